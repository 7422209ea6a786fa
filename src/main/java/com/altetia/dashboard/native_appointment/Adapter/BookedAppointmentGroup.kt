/*
 * Makes a month label and its appointments Parcelable by hand. writeToParcel writes the month, a
 * count, then each appointment inline, and the Parcel constructor reads them back in that same
 * order.
 */
package com.altetia.dashboard.native_appointment.Adapter

import android.os.Parcel
import android.os.Parcelable

import com.altetia.dashboard.native_appointment.beans.ReBookAppointment
import kotlinx.parcelize.parcelableCreator

data class BookedAppointmentGroup(
    val month: String,
    val appointments: List<ReBookAppointment>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        mutableListOf<ReBookAppointment>().apply {
            // The written count drives the loop, e.g. 2 means two inline ReBookAppointment records
            // follow the month.
            val size = parcel.readInt()
            repeat(size) {
                add(parcelableCreator<ReBookAppointment>().createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(month)
        parcel.writeInt(appointments.size)
        // Appointments are written inline with no type tag, so reading uses
        // ReBookAppointment's CREATOR directly.
        appointments.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    /**
     * The name CREATOR lets Android's unparceling find this factory.
     */
    companion object CREATOR : Parcelable.Creator<BookedAppointmentGroup> {
        override fun createFromParcel(parcel: Parcel) = BookedAppointmentGroup(parcel)
        override fun newArray(size: Int) = arrayOfNulls<BookedAppointmentGroup>(size)
    }
}
