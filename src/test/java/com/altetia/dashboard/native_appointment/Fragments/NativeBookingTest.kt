/*
 * Walks the native booking flow on DashboardActivity: the rebook list, then service choice,
 * provider choice, date and time, review and confirmation. The helpers all look at the fragment in
 * fragment_container. on() waits until that fragment is of the given class and puts the class name
 * in the failure message. all() collects the shown views with an id in that fragment, and warned()
 * reports whether the validation box is visible. At most screens Next is pressed once before any
 * choice, to see the warning, and then the choice is made. The last part opens the any-provider
 * screen directly, with two services passed as JSON.
 */
package com.altetia.dashboard.native_appointment.Fragments

import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.altetia.AppRun
import com.altetia.R
import com.altetia.dashboard.DashboardActivity
import com.altetia.dashboard.DashboardFragment
import com.altetia.dashboard.my_apt.MyAppointments
import com.altetia.dashboard.native_appointment.beans.getDummyData
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import kotlin.reflect.KClass

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = MyAppointments.TALL)
class NativeBookingTest {
    /**
     * A getter, so each use reads AppRun.current afresh.
     */
    private val activity get() = AppRun.current as DashboardActivity
    private fun top(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
    private fun on(screen: KClass<*>) = assertTrue(screen.simpleName, AppRun.waitFor { screen.isInstance(top()) })
    /**
     * requireView() throws while the fragment has no view, so this is only called after on() has
     * seen the screen.
     */
    private fun all(id: Int) = MyAppointments.shown(id, top()!!.requireView())
    private fun warned() = AppRun.view<View>(R.id.llWarningBox)!!.isShown

    /** Taps the clickable item (list row or calendar cell) that holds [v]. */
    private fun tapItem(v: View) {
        var item = v
        // Climbs until a view has a click listener or is a direct child of a RecyclerView, which
        // is the row itself; for example, a tvDay label climbs to its calendar cell.
        while (!item.hasOnClickListeners() && item.parent !is RecyclerView) item = item.parent as View
        MyAppointments.tap(item)
    }

    @Test
    fun bookingWalksFromRebookThroughServiceProviderAndTimeToTheConfirmation() {
        AppRun.toDashboard()
        // the side menu opens the web booking (checkBooking is false): the native flow starts here in its place
        activity.supportFragmentManager.beginTransaction().replace(R.id.fragment_container, ReBookFragment()).commit()
        on(ReBookFragment::class)
        val booked = AppRun.view<RecyclerView>(R.id.rvBookedAppointment)!!
        // The list starts with two booked appointments; See more grows it to four.
        assertEquals(2, booked.adapter!!.itemCount)
        AppRun.click(R.id.tvSeeMore)
        assertTrue(AppRun.waitFor { booked.adapter!!.itemCount == 4 })
        MyAppointments.tap(all(R.id.btnMoreInfo).first())
        on(ReBookDetailFragment::class)
        assertEquals("$ 45.0", AppRun.view<TextView>(R.id.tvTotalAmount)!!.text)
        AppRun.click(R.id.back)
        on(ReBookFragment::class)

        AppRun.click(R.id.individual)
        on(ServiceSelectionFragment::class)
        AppRun.click(R.id.btnNext)
        assertTrue(warned())
        val services = all(R.id.layoutService)
        // The first and second services are picked, Next is refused with the one-service toast,
        // and the second is tapped again to unselect it.
        MyAppointments.tap(services[0])
        MyAppointments.tap(all(R.id.layoutService)[1])
        AppRun.click(R.id.btnNext)
        assertEquals("You can select up to one service per appointment", ShadowToast.getTextOfLatestToast())
        MyAppointments.tap(all(R.id.layoutService)[1])
        AppRun.click(R.id.btnNext)
        on(SelectProviderFragment::class)

        // a specific provider, taken from the details of one
        MyAppointments.tap(all(R.id.llSpecificProvider).first())
        on(SpecificProviderFragment::class)
        AppRun.click(R.id.btnNext)
        assertTrue(warned())
        MyAppointments.tap(all(R.id.tvDetails).first())
        on(ProviderDetailsFragment::class)
        AppRun.click(R.id.btnSelectProvider)
        on(SpecificProviderFragment::class)
        AppRun.click(R.id.btnNext)
        on(SelectProviderFragment::class)
        // The provider chosen on the details screen now shows on the provider summary.
        assertEquals(listOf("John"), all(R.id.tvSelectedProvider).map { (it as TextView).text.toString() })
        AppRun.click(R.id.btnNext)
        on(SelectDateTimeFragment::class)

        AppRun.click(R.id.btnNext)
        assertTrue(warned())
        AppRun.click(R.id.ivFilter)
        on(FilterFragment::class)
        AppRun.click(R.id.rbMorning)
        AppRun.click(R.id.btnApply)
        on(SelectDateTimeFragment::class)
        // The badge marks an active filter once Morning is applied.
        assertTrue(AppRun.view<View>(R.id.vFilterBadge)!!.isShown)
        // ivCalendar toggles between the month calendar and the week strip, so two taps return to
        // the week view.
        AppRun.click(R.id.ivCalendar)
        assertTrue(AppRun.view<View>(R.id.calendarView)!!.isShown)
        AppRun.click(R.id.ivCalendar)
        assertTrue(AppRun.view<View>(R.id.weekCalendarView)!!.isShown)
        // Wednesdays have no times; the next date offered is two days on
        val wednesday = LocalDate.now().with(TemporalAdjusters.nextOrSame(DayOfWeek.WEDNESDAY))
        // tvDay holds short weekday names; the first "Wed" cell is the Wednesday the test expects
        // to be empty.
        tapItem(all(R.id.tvDay).first { (it as TextView).text == "Wed" })
        assertTrue(AppRun.view<View>(R.id.llNoAvailableTimes)!!.isShown)
        // The expected date is two days after that Wednesday; if it is the 10th, the 12th is
        // expected. The pattern has no locale, so the month name follows the default one.
        assertEquals("The next available date is ${wednesday.plusDays(2).format(DateTimeFormatter.ofPattern("MMMM dd, yyyy"))}.",
            AppRun.view<TextView>(R.id.tvNextAvailable)!!.text)
        AppRun.click(R.id.btnJumpToNext)
        tapItem(all(R.id.tvTime).first())
        AppRun.click(R.id.btnNext)
        on(ReviewFragment::class)
        // editing the date and time goes back to that screen
        AppRun.click(R.id.tvEditDateTime)
        on(SelectDateTimeFragment::class)
        tapItem(all(R.id.tvTime).first())
        AppRun.click(R.id.btnNext)
        on(ReviewFragment::class)

        AppRun.click(R.id.btnConfirm)
        // Confirming without notes brings up the warning; once a note is typed, the second confirm
        // goes through.
        assertTrue(warned())
        AppRun.type(R.id.addnotes, "A quiet room, please")
        AppRun.click(R.id.btnConfirm)
        on(ConfirmationFragment::class)
        // the booking screens are gone: Back leads to the service list the booking started from
        val stack = activity.supportFragmentManager.let { fm -> (0 until fm.backStackEntryCount).map { fm.getBackStackEntryAt(it).name } }
        assertEquals(listOf(null, "booking"), stack)
        AppRun.click(R.id.btnAddICal)
        val calendar = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, calendar.action)
        // The add-to-calendar button starts a VIEW intent on the calendar's time URI.
        assertEquals(CalendarContract.CONTENT_URI.buildUpon().appendPath("time").build(), calendar.data)
        AppRun.click(R.id.btnConfirm)
        on(DashboardFragment::class)

        // several services choose one kind of provider for all: the one-service limit keeps this screen
        // closed to the service list, so it is opened with two
        val two = Gson().toJson(getDummyData().take(2))
        activity.supportFragmentManager.beginTransaction().replace(R.id.fragment_container,
            SelectAnyProviderFragment().apply { arguments = Bundle().apply { putString("selected_services", two) } }).commit()
        on(SelectAnyProviderFragment::class)
        AppRun.click(R.id.btnNext)
        assertTrue(warned())
        AppRun.click(R.id.llAnyProvider)
        AppRun.click(R.id.btnNext)
        on(SelectDateTimeFragment::class)
    }
}
