/*
 * Walks the app through AppRun to the dashboard's hours screen and checks its two pager pages
 * against the seeded business: page 0 lists one row per weekday with its times, page 1 lists the
 * coming holidays. The first test also leaves through the close button and expects the dashboard
 * fragment back. The second test first switches the stored location to Midtown from the side menu,
 * then expects the holiday page to show only its empty-state text. The tall h1600dp screen matters
 * because the asserted child counts only count rows that were laid out.
 */
package com.altetia.dashboard.business_hour

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.altetia.AppRun
import com.altetia.R
import com.altetia.dashboard.texts
import com.altetia.dashboard.DashboardActivity
import com.altetia.dashboard.DashboardFragment
import com.altetia.localDb.sharedPref.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The hours tab shows the week's opening hours and the coming holidays. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class BusinessHoursTest {
    @Test
    fun hoursTabShowsTheWeekAndTheComingHolidays() {
        val dashboard = AppRun.toDashboard() as DashboardActivity
        AppRun.click(R.id.hourFragment)
        val pager = AppRun.view<ViewPager>(R.id.viewPager)!!
        val hours = pager.getChildAt(0).findViewById<RecyclerView>(R.id.rvBusinessHour)
        // The count is polled rather than read once, and the wait's result is asserted, so a list
        // that never fills fails here and not in the text comparisons below.
        assertTrue(AppRun.waitFor { hours.childCount == 7 })
        assertEquals(listOf("Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"),
            texts(hours, R.id.tvDayBusinessHours))
        // Sunday shows "Closed" instead of a range; every other day is in 12-hour form with AM/PM,
        // and Wednesday and Thursday close later.
        assertEquals(listOf("Closed", "09:00 AM - 06:00 PM", "09:00 AM - 06:00 PM", "09:00 AM - 08:00 PM",
            "09:00 AM - 08:00 PM", "09:00 AM - 06:00 PM", "10:00 AM - 04:00 PM"), texts(hours, R.id.tvTimeBusinessHours))
        // With rows present, the empty-state text must stay GONE.
        assertEquals(View.GONE, pager.getChildAt(0).findViewById<View>(R.id.tvNoDataBusinessHour).visibility)

        pager.currentItem = 1
        val holidays = pager.getChildAt(1).findViewById<RecyclerView>(R.id.rvHolidays)
        // At least four, not exactly four, because a title may repeat; the set comparison below
        // then demands exactly these four distinct titles.
        assertTrue(AppRun.waitFor { holidays.childCount >= 4 })
        assertEquals(setOf("New Year's Day", "Independence Day", "Christmas Eve", "Christmas Day"), texts(holidays, R.id.title).toSet())
        // the coming year's, soonest first, as the device shows a date
        val dates = texts(holidays, R.id.date).map { LocalDate.parse(it, DateTimeFormatter.ofPattern("EEE, MM/dd/yyyy", Locale.US)) }
        assertEquals(dates.sorted(), dates)
        // Only the first date is checked against today, since the previous assertion already
        // proved the list ascending, so no later date can be earlier.
        assertTrue(dates.first() >= LocalDate.now())
        assertEquals(View.GONE, pager.getChildAt(1).findViewById<View>(R.id.tvHolidayClosed).visibility)

        AppRun.click(R.id.closeScreen)
        // Closing the screen must put DashboardFragment back into fragment_container.
        assertTrue(dashboard.supportFragmentManager.findFragmentById(R.id.fragment_container) is DashboardFragment)
    }

    @Test
    fun aLocationWithoutComingHolidaysSaysSo() {
        AppRun.toDashboard()
        // Midtown is the location this test expects to have no coming holidays, so the stored
        // location is switched to it before the hours tab is opened.
        AppRun.sideMenu("Select Location")
        val locations = AppRun.view<RecyclerView>(R.id.rcvChangeBusiness)!!
        // Rows are matched by store name, not by position, because the order of the locations is
        // not asserted.
        AppRun.waitFor { texts(locations, R.id.tvStorename).contains("Maple & Stone Midtown") }
        (0 until locations.childCount).map { locations.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvStorename).text == "Maple & Stone Midtown" }
            .findViewById<View>(R.id.cvChangeLocation).performClick()
        AppRun.clickText("Yes")
        // Success means two things together: busLocId holds Midtown's 102, and the bottom
        // navigation shows again once the dashboard has come back.
        assertTrue(AppRun.waitFor { SharedPref.get()["busLocId"] == "102" && AppRun.view<View>(R.id.bottom_navigation)!!.isShown })

        AppRun.click(R.id.hourFragment)
        val pager = AppRun.view<ViewPager>(R.id.viewPager)!!
        pager.currentItem = 1
        val none = pager.getChildAt(1).findViewById<TextView>(R.id.tvHolidayClosed)
        assertTrue(AppRun.waitFor { none.visibility == View.VISIBLE })
        assertEquals("No holidays", none.text.toString())
        // Besides the "No holidays" text, the holiday list must hold no rows at all.
        assertEquals(0, pager.getChildAt(1).findViewById<RecyclerView>(R.id.rvHolidays).childCount)
    }
}
