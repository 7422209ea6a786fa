/*
 * Gson model of a business-hours response. It holds a list of per-weekday entries, each with start
 * and end time strings, an enabled flag, a numeric weekday value and display text.
 */
package com.altetia.dashboard.business_hour.bean

import com.google.gson.annotations.SerializedName

data class BusinessHoursBean(
    @SerializedName("businessHours")
    val businessHours : List<BusinessHour>
){
    data class BusinessHour(
        @SerializedName("endTime")
        val endTime : String,
        @SerializedName("isEnabled")
        val isEnabled : Boolean,
        @SerializedName("startTime")
        val startTime : String,
        @SerializedName("weekdayName")
        val weekdayName : Int,
        @SerializedName("weekdayNameDisplay")
        val weekdayNameDisplay : String
    )
}
