/*
 * Holds the weekday legend row of a month header, so the header binder can label its children.
 */
package com.altetia.dashboard.native_appointment.Fragments

import android.view.View
import android.widget.LinearLayout
import com.kizitonwose.calendar.view.ViewContainer
import com.altetia.databinding.CalendarHeaderBinding

internal class CalendarMonthViewContainer(view: View) : ViewContainer(view) {
    val legendLayout: LinearLayout = CalendarHeaderBinding.bind(view).root
}
