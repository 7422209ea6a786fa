/*
 * Gson model of one holiday: its display name and its date, both as strings.
 */
package com.altetia.dashboard.business_hour.bean

import com.google.gson.annotations.SerializedName

data class HolidaysBean (
    @SerializedName("displayName")
    val displayName : String,
    @SerializedName("holidayDate")
    val holidayDate : String
)
