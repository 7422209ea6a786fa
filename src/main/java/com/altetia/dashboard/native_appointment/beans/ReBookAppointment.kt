package com.altetia.dashboard.native_appointment.beans

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// Data class for booking details
@Parcelize
data class ReBookAppointment(
    val id: String,
    val dateTime: String,
    val services: List<ReBookService>,
    val totalAmount: Double,
) : Parcelable
