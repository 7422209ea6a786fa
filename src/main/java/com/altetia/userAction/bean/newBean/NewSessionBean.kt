/*
 * Gson maps a session response into this class: bearer token, display and user names, and role and
 * permission string lists.
 */
package com.altetia.userAction.bean.newBean

import com.google.gson.annotations.SerializedName

data class NewSessionBean(
    @SerializedName("bearerToken")
    val bearerToken: String,
    @SerializedName("displayName")
    val displayName: String,
    @SerializedName("permissions")
    val permissions: List<String>,
    @SerializedName("responseStatus")
    val responseStatus: ResponseStatus,
    @SerializedName("roles")
    val roles: List<String>,
    @SerializedName("userName")
    val userName: String
) {
    /**
     * Has no fields, so Gson skips the contents of the status object.
     */
    class ResponseStatus
}
