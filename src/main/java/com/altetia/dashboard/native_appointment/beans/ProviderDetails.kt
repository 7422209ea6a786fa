/*
 * Provider record with integer price and duration, plus mutable isSelected, selectedProvider and
 * showError fields that default to false, 0 and false.
 */
package com.altetia.dashboard.native_appointment.beans

data class ProviderDetails(
    val id: String, // Provider ID
    val name: String, // Provider name
    val price: Int,
    val duration: Int,
    var isSelected: Boolean = false,
    var selectedProvider: Int = 0,
    var showError: Boolean = false

)
