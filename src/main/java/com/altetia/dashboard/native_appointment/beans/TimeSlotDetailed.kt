/*
 * Holds the display strings for one bookable slot: time, provider name and price.
 */
package com.altetia.dashboard.native_appointment.beans

data class TimeSlotDetailed(
    val time: String,
    val providerName: String,
    val price: String,
)
