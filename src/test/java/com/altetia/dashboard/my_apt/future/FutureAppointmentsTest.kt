/*
 * Robolectric tests of the future-appointments screen. Each test first drives the app to the
 * dashboard through AppRun and opens the list with MyAppointments. They then read the texts shown
 * under view ids to check four things: the day sections with their month and weekday headers,
 * pull-to-refresh, the detail screen of one appointment, and the empty state for a client with no
 * bookings. Expected dates come from LocalDate.now(), so the checks hold on whatever day the test
 * runs. The last test calls the date converter directly, after saving a location zone in
 * SharedPref.
 */
package com.altetia.dashboard.my_apt.future

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.altetia.AppRun
import com.altetia.R
import com.altetia.dashboard.my_apt.MyAppointments
import com.altetia.dashboard.my_apt.MyAppointments.screen
import com.altetia.dashboard.my_apt.MyAppointments.texts
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.DateTimeConvertor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = MyAppointments.TALL)
class FutureAppointmentsTest {
    @Test
    fun futureAppointmentsListByDayWithTheirDetails() {
        AppRun.toDashboard()
        MyAppointments.open()

        // apt-5004, in 12 days from 10:00 location time: Balayage (150 min), then Signature Facial
        val date = LocalDate.now().plusDays(12)
        // Locale.US fixes the month and weekday names, so the expected text does not depend on the
        // machine's locale.
        val month = date.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US))
        val weekday = date.format(DateTimeFormatter.ofPattern("EEEE, ", Locale.US))
        // The section is the view holding the Balayage row, and texts(id, section) reads only
        // inside it, so rows of other days cannot leak into these lists.
        val section = MyAppointments.day("Balayage")
        assertEquals(listOf("Balayage", "Signature Facial"), texts(R.id.tvServiceName, section))
        assertEquals(listOf("10:00 AM", "12:30 PM"), texts(R.id.tvTime, section))
        assertEquals(listOf("Jane Doe with Tom Berg", "Jane Doe with Aisha Khan"), texts(R.id.clientname, section))
        var header = section
        // The month and weekday labels sit above the service rows, so the loop climbs parents
        // until it reaches a view that contains tvServiceDate.
        while (header.findViewById<View>(R.id.tvServiceDate) == null) header = header.parent as View
        assertEquals(month, texts(R.id.tvHeaderDate, header).single())
        assertTrue(texts(R.id.tvServiceDate, header).single().startsWith(weekday))
        // one section per day
        val days = texts(R.id.tvServiceDate)
        // The list equals its distinct() copy only when no date line repeats; two sections for the
        // same day would fail here.
        assertEquals(days.distinct(), days)

        // pulling the list down loads it again
        val list = screen(0).findViewById<RecyclerView>(R.id.rvFutureAppointments)
        // A reload is detected by identity: the test takes a different adapter instance as proof
        // that the list was loaded again.
        val before = list.adapter
        val swipe = screen(0).findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        MyAppointments.pull(swipe)
        assertTrue(AppRun.waitFor { list.adapter !== before })
        // Once the reload has finished, the refresh spinner must be off.
        assertFalse(swipe.isRefreshing)

        MyAppointments.tap(MyAppointments.row("Balayage"))
        // The detail screen is recognised by its back button appearing.
        assertTrue(AppRun.waitFor { screen().findViewById<View>(R.id.back) != null })
        assertEquals(listOf("Balayage", "Signature Facial"), texts(R.id.tvServiceName, screen()))
        assertEquals(listOf(month), texts(R.id.tvHeaderDate, screen()))
        assertTrue(texts(R.id.tvServiceDate, screen()).single().startsWith(weekday))
    }

    @Test
    fun aClientWithoutAppointmentsIsToldSo() {
        AppRun.toBusinessFinder()
        AppRun.findBusiness()
        AppRun.logIn("ray.young@example.com", "Misty-Day28")
        AppRun.closePromotions()
        AppRun.follow()
        // The login, promotions and follow steps set the current client; the wait lets the
        // permission flag reach SharedPref before the list is opened.
        AppRun.waitFor { SharedPref.get()["canViewFutureAppointments"] != null }
        MyAppointments.open()

        assertEquals(listOf("No Future Appointments were found."), texts(R.id.tvNoData))
        assertTrue(texts(R.id.tvServiceName).isEmpty())
        // The past tab, screen(1), fills in on its own, so its empty message is awaited before it
        // is compared.
        assertTrue(AppRun.waitFor { texts(R.id.tvNoData, screen(1)).isNotEmpty() })
        assertEquals(listOf("No Past Appointments were found"), texts(R.id.tvNoData, screen(1)))
    }

    @Test
    fun serverTimesInUtcShowInTheLocationsZone() {
        // The converter works from the zone saved under locationtimezone: 15:00 UTC in January,
        // five hours later than Eastern, becomes 10:00 and keeps the seven-digit fraction.
        SharedPref.get().save("locationtimezone", "Eastern Standard Time")
        assertEquals("2026-01-15T10:00:00.0000000", DateTimeConvertor.convertDateTime("2026-01-15T15:00:00.0000000"))
    }
}
