/*
 * Gson deserializes this as a list whose entries each pair a display name with an id string.
 */
package com.altetia.dashboard.my_apt.future.bean

import com.google.gson.annotations.SerializedName

class CancelAptBean : ArrayList<CancelAptBean.CancelAptBeanItem>(){
    data class CancelAptBeanItem(
        @SerializedName("displayName")
        val displayName: String,
        @SerializedName("id")
        val id: String
    )
}
