/*
 * Slot with text time and total, a provider count, its services, and a mutable expanded flag.
 */
package com.altetia.dashboard.native_appointment.beans

data class MultiProviderTimeSlot(
    val time: String,
    val providerCount: Int,
    val totalPrice: String,
    val services: List<ServiceDetail>,
    var isExpanded: Boolean = false
)
