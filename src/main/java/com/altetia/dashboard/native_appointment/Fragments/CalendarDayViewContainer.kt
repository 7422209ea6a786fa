/*
 * Turns taps on a month-grid day cell into a date selection on the owning SelectDateTimeFragment.
 * Each accepted tap clears the fragment's error state and repaints only the old and new dates.
 */
package com.altetia.dashboard.native_appointment.Fragments

import android.view.View
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.view.ViewContainer
import com.altetia.databinding.ItemCalendarMonthlyViewBinding
import java.time.LocalDate

class CalendarDayViewContainer(
    fragment: SelectDateTimeFragment, view: View,
) : ViewContainer(view) {
    /**
     * The month binder sets this on every bind, so a tap before the first bind would throw.
     */
    lateinit var day: CalendarDay
    val calendarBinding = ItemCalendarMonthlyViewBinding.bind(view)
    init {
        view.setOnClickListener {
            if (day.position == DayPosition.MonthDate) {
                val today = LocalDate.now()
                // Past dates and days from other months are ignored, so neither can become the
                // selection.
                if (day.date < today) return@setOnClickListener

                if (fragment.selectedDate != day.date) {
                    val oldDate = fragment.selectedDate
                    fragment.selectedDate = day.date
                    fragment.isErrorState = false
                    fragment.binding.llWarningBox.visibility = View.GONE
                    fragment.updateAdapterError(false)
                    fragment.binding.calendarView.notifyDateChanged(day.date)
                    oldDate?.let { fragment.binding.calendarView.notifyDateChanged(it) }
                    fragment.updateNoAvailableState()
                }
            }
        }
    }
}
