/*
 * Add-on record with integer price and duration, plus a mutable required flag that defaults to
 * false.
 */
package com.altetia.dashboard.native_appointment.beans

data class Addon(
    val id: String,
    val name: String,
    val price: Int,
    val duration: Int,
    var isRequired: Boolean = false
)
