/*
 * Holds nullable check-in fields: service name, appointment id, id and start date-time.
 */
package com.altetia.dashboard.my_apt.future.bean

data class CheckInRequireBean(
    val serviceDisplayName: String?,
    val appointmentId: String?,
    val id: String?,
    val startDateTime: String?
)
