/*
 * Groups a list of time slots under one heading title, kept in list order.
 */
package com.altetia.dashboard.native_appointment.beans

data class TimeSection(
    val title: String,
    val slots: List<TimeSlotDetailed>
)
