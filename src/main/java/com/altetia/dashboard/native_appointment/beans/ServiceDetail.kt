/*
 * Carries a service name, provider name and price already formatted as text.
 */
package com.altetia.dashboard.native_appointment.beans

data class ServiceDetail(
    val serviceName: String,
    val providerName: String,
    val price: String
)
