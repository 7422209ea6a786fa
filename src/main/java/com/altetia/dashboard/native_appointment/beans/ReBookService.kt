/*
 * Holds a rebookable service's id, title, image, duration and amount; @Parcelize makes it
 * parcelable.
 */
package com.altetia.dashboard.native_appointment.beans

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReBookService(
    val id: String,
    val title: String,
    val imageUrl: String,
    val duration: Int,
    val amount: Double
) : Parcelable
