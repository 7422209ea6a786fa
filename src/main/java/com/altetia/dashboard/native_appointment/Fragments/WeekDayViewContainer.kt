/*
 * Holds one day cell of the week strip. A tap stores the bound date as the fragment's selection,
 * clears the error state, and redraws the whole strip so the old highlight disappears.
 */
package com.altetia.dashboard.native_appointment.Fragments

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.kizitonwose.calendar.view.ViewContainer
import com.altetia.R
import java.time.LocalDate

class WeekDayViewContainer(
    fragment: SelectDateTimeFragment, view: View,
) : ViewContainer(view) {
    val tvDate: TextView = view.findViewById(R.id.tvDate)
    val tvDay: TextView = view.findViewById(R.id.tvDay)
    val llDayDate = view.findViewById<LinearLayout>(R.id.llDayDate)
    var boundDate: LocalDate? = null
    init {
        view.setOnClickListener {
            // boundDate stays null until the week binder has bound a date, so early taps do
            // nothing.
            val date = boundDate ?: return@setOnClickListener
            fragment.selectedDate = date
            fragment.isErrorState = false
            fragment.binding.llWarningBox.visibility = View.GONE
            fragment.updateAdapterError(false)
            fragment.binding.weekCalendarView.notifyCalendarChanged()
            fragment.updateNoAvailableState()
        }
    }
}
