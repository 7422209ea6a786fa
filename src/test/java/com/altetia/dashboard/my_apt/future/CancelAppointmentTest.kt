/*
 * Cancels appointments from the future tab of My appointments, opened with the MyAppointments
 * helpers on a tall screen so that every row is laid out. It checks the refusal within 24 hours,
 * then the cancel screen for a day that has two services. That part covers the reason spinner, two
 * validation toasts, and a successful cancel that removes only the ticked service from the list.
 * It ends by recreating the activity while the cancel screen shows and expects a new
 * DashboardActivity to take its place.
 */
package com.altetia.dashboard.my_apt.future

import android.view.View
import android.widget.Spinner
import com.altetia.AppRun
import com.altetia.R
import com.altetia.dashboard.DashboardActivity
import com.altetia.dashboard.my_apt.MyAppointments
import com.altetia.dashboard.my_apt.MyAppointments.dialog
import com.altetia.dashboard.my_apt.MyAppointments.screen
import com.altetia.dashboard.my_apt.MyAppointments.tap
import com.altetia.dashboard.my_apt.MyAppointments.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = MyAppointments.TALL)
class CancelAppointmentTest {
    /**
     * Climbs from the service's row up to its day section, which holds a single cancel link for
     * the whole day.
     */
    private fun cancelLink(service: String) = MyAppointments.day(service).findViewById<View>(R.id.tvCancelAllAppointment)

    @Test
    fun cancelTakesTheChosenServiceOffTheFutureList() {
        AppRun.toDashboard()
        MyAppointments.open()

        // the business lets clients cancel, but not within 24 h: today's appointments can't be
        assertTrue(cancelLink("Men's Haircut").isShown)
        tap(cancelLink("Men's Haircut"))
        assertEquals("You cannot cancel an appointment within 24 hours of the appointment. Please contact the business to cancel.",
            dialog())
        // OK closes the alert before the next day is tried.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btOK).performClick()

        // apt-5005 and apt-5003, in 3 days: only the second one's service is cancelled
        tap(cancelLink("Swedish Massage 60 min"))
        val reasons = listOf("", "Schedule conflict", "Feeling unwell", "Booked by mistake", "Other")
        // A function, not a value, so each call finds the spinner on the screen shown at that
        // moment.
        fun spinner() = screen().findViewById<Spinner>(R.id.spinner)
        // Waits until the reasons are loaded: five entries, the first an empty placeholder.
        assertTrue(AppRun.waitFor { spinner()?.adapter?.count == reasons.size })
        assertEquals(reasons, (0 until reasons.size).map { spinner().getItemAtPosition(it) })
        // Both services of that day are listed, in the order that their checkboxes follow.
        assertEquals(listOf("Women's Haircut", "Swedish Massage 60 min"), texts(R.id.tvDispname, screen()))
        tap(screen().findViewById(R.id.buttonCancel))
        assertEquals("Please select at least one appointment", ShadowToast.getTextOfLatestToast())
        // Index 1 ticks the second service, the massage.
        tap(MyAppointments.shown(R.id.cbSelect, screen())[1])
        tap(screen().findViewById(R.id.buttonCancel))
        // Even with a service ticked, the placeholder at position 0 counts as no reason.
        assertEquals("Select cancellation reason", ShadowToast.getTextOfLatestToast())
        // Position 2 is "Feeling unwell".
        spinner().setSelection(2)
        AppRun.waitFor(300) { false }
        tap(screen().findViewById(R.id.buttonCancel))

        assertTrue(AppRun.waitFor { dialog() == "You have successfully cancelled your booked appointment!" })
        // The haircut is still listed and the massage is gone, so only the ticked service was
        // cancelled.
        assertTrue(AppRun.waitFor { texts(R.id.tvServiceName).contains("Women's Haircut") && !texts(R.id.tvServiceName).contains("Swedish Massage 60 min") })

        // a rotation while the cancel screen shows: the framework makes it again
        ShadowDialog.getLatestDialog().dismiss()
        tap(cancelLink("Women's Haircut"))
        assertTrue(AppRun.waitFor { AppRun.view<View>(R.id.buttonCancel) != null })
        val shown = AppRun.current
        AppRun.recreate()
        // A different instance shows the activity was rebuilt, and it is still a
        // DashboardActivity.
        assertTrue(AppRun.current is DashboardActivity && AppRun.current !== shown)
    }
}
