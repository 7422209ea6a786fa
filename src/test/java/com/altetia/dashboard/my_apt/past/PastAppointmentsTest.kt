/*
 * Checks the past tab of the appointments screen. After switching to the second tab and waiting
 * for rows, it compares service names, times and staff lines with the seed visits in order. It
 * then checks that the month headers and the day lines follow the visit dates, newest first.
 * Expected dates are derived from today's date, so the test holds on any run day.
 */
package com.altetia.dashboard.my_apt.past

import com.altetia.AppRun
import com.altetia.R
import com.altetia.dashboard.my_apt.MyAppointments
import com.altetia.dashboard.my_apt.MyAppointments.screen
import com.altetia.dashboard.my_apt.MyAppointments.texts
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = MyAppointments.TALL)
class PastAppointmentsTest {
    @Test
    fun pastTabListsTheVisitsOfThisLocationByMonthNewestFirst() {
        AppRun.toDashboard()
        MyAppointments.open()
        // Tab 1 is the past tab; tapping its view goes through the same click path as a user's
        // tap.
        MyAppointments.tap(AppRun.view<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.view)
        AppRun.waitFor { texts(R.id.tvServiceName, screen(1)).isNotEmpty() }

        // the seed's visits at this location, two 9 days ago, 40 and 130 days ago; the one at location 102 is left out
        val past = screen(1)
        assertEquals(listOf("Women's Haircut w/ Maria", "Signature Facial w/ Aisha", "Deep Tissue Massage 90 min w/ David", "Brow Shaping w/ Aisha"),
            texts(R.id.tvServiceName, past))
        assertEquals(listOf("11:00 AM", "09:00 AM", "03:30 PM", "05:00 PM"), texts(R.id.tvTime, past))
        assertEquals(listOf("Jane Doe with Maria Lopez", "Jane Doe with Aisha Khan", "Jane Doe with David Chen", "Jane Doe with Aisha Khan"),
            texts(R.id.clientname, past))
        // Four rows give three dates because the two visits of 9 days ago share one header; the
        // others are 40 and 130 days back.
        fun days(pattern: String) = listOf(9L, 40L, 130L).map {
            LocalDate.now().minusDays(it).format(DateTimeFormatter.ofPattern(pattern, Locale.US))
        }
        assertEquals(days("MMMM yyyy"), texts(R.id.tvHeaderDate, past))
        // each month's day line is its own newest visit's
        assertEquals(days("EEEE dd"), texts(R.id.tvServiceDate, past))
    }
}
