/*
 * Named section that holds an ordered list of multi-provider time slots.
 */
package com.altetia.dashboard.native_appointment.beans

data class MultiProviderTimeSection(
    val title: String,
    val slots: List<MultiProviderTimeSlot>
)
