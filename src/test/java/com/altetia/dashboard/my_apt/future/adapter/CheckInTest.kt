package com.altetia.dashboard.my_apt.future.adapter

import android.view.View
import android.widget.TextView
import com.altetia.AppRun
import com.altetia.R
import com.altetia.dashboard.my_apt.MyAppointments
import com.altetia.dashboard.my_apt.MyAppointments.dialog
import com.altetia.dashboard.my_apt.MyAppointments.row
import com.altetia.dashboard.my_apt.MyAppointments.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Instant
import java.time.ZoneOffset
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = MyAppointments.TALL)
class CheckInTest {
    private fun checkIn(service: String) = row(service).findViewById<View>(R.id.rlCheckIn)
    private fun status(service: String) = row(service).findViewById<TextView>(R.id.tvCheckedIn)

    @Test
    fun checkInIsOfferedInsideTheWindowAndTheBusinessMarksIt() {
        AppRun.toDashboard()
        MyAppointments.open()

        // check-in opens 60 min before the start: apt-5001's facial starts in 40 min (the first
        // "Signature Facial" listed), its brow shaping 60 min later, apt-5002's haircut in 5 h
        assertTrue(checkIn("Signature Facial").isShown)
        assertFalse(checkIn("Brow Shaping").isShown)
        assertFalse(checkIn("Men's Haircut").isShown)

        MyAppointments.tap(checkIn("Signature Facial"))
        assertTrue(AppRun.waitFor { dialog() != null })
        assertEquals("You have Checked In successfully!", dialog())
        assertTrue(status("Signature Facial").isShown)
        assertFalse(checkIn("Signature Facial").isShown)

        // the list loaded anew shows what the business keeps
        MyAppointments.open()
        assertTrue(AppRun.waitFor { texts(R.id.tvCheckedIn).isNotEmpty() })
        assertEquals("Checked In", status("Signature Facial").text)
        assertFalse(checkIn("Signature Facial").isShown)
        assertFalse(status("Brow Shaping").isShown)
    }

    @Test
    fun timesStayInTheLocationsZoneAndTheBusinessRefusesAnEarlyCheckIn() {
        AppRun.toDashboard()
        val zone = TimeZone.getDefault()
        try {
            // the phone is 4 h ahead of the location, whose wall-clock times it reads as its own
            val offset = zone.toZoneId().rules.getOffset(Instant.now()).totalSeconds + 4 * 3600
            TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(offset)))
            MyAppointments.open()

            // apt-5004 still shows 10:00 location time
            assertEquals(listOf("10:00 AM", "12:30 PM"), texts(R.id.tvTime, MyAppointments.day("Balayage")))
            // apt-5002, 5 h away, reads as less than an hour away: offered, and refused by the business
            assertTrue(checkIn("Men's Haircut").isShown)
            MyAppointments.tap(checkIn("Men's Haircut"))
            assertTrue(AppRun.waitFor { dialog() != null })
            assertEquals("Sorry! It's too early to check-in for your appointment. Please wait until 15 min before your " +
                "appointment start time before try again.", dialog())
            assertTrue(checkIn("Men's Haircut").isShown)
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
