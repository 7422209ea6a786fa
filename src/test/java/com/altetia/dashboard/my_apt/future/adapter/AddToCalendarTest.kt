/*
 * Tests the add-to-calendar action on an upcoming day. PhoneCalendar, a small ContentProvider
 * registered under the calendar authority, plays the phone's calendar: it answers a calendar query
 * with one calendar id and keeps each inserted event in a list for the test to inspect. The first
 * tap is made without calendar permission and must only request it. After both permissions are
 * granted, a tap must insert one event per service, with its start, a 30-minute length and the
 * calendar id. A further tap must find the events already present and insert nothing.
 */
package com.altetia.dashboard.my_apt.future.adapter

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract.AUTHORITY
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import android.view.View
import com.altetia.AppRun
import com.altetia.R
import com.altetia.dashboard.my_apt.MyAppointments
import com.altetia.dashboard.my_apt.MyAppointments.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.ZoneId

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = MyAppointments.TALL)
class AddToCalendarTest {
    /** The phone's calendar provider, which Robolectric lacks: one primary calendar and the events put in it. */
    class PhoneCalendar : ContentProvider() {
        /**
         * Inserted rows in insertion order; insert hands back an id equal to the list size after
         * adding, so the first event gets 1 and the second 2.
         */
        val events = ArrayList<ContentValues>()

        override fun onCreate() = true

        /**
         * A Calendars query yields a single row holding 3, whatever columns were asked for. Any
         * other query is treated as a duplicate lookup: args[0] is matched against the title and
         * args[1] against the start, and each match is returned with the projected columns.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
            val rows = MatrixCursor(projection)
            if (uri == Calendars.CONTENT_URI) rows.addRow(arrayOf(3L))
            else events.filter { it.getAsString(Events.TITLE) == args!![0] && it.getAsString(Events.DTSTART) == args[1] }
                .forEach { e -> rows.addRow(projection!!.map { e.get(it) }) }
            return rows
        }

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            events.add(values!!)
            return ContentUris.withAppendedId(uri, events.size.toLong())
        }

        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun addToCalendarPutsEachServiceOfTheDayInThePhoneCalendarOnce() {
        // setupContentProvider creates the provider and registers it under
        // CalendarContract.AUTHORITY, so the app's calendar queries and inserts reach this
        // instance.
        val calendar = Robolectric.setupContentProvider(PhoneCalendar::class.java, AUTHORITY)
        AppRun.toDashboard()
        MyAppointments.open()
        val add = MyAppointments.day("Balayage").findViewById<View>(R.id.tvAddAllAppointment)

        // without calendar access the app asks for it and adds nothing
        tap(add)
        // Both calendar permissions are requested together, read before write.
        assertEquals(listOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR),
            shadowOf(AppRun.current).lastRequestedPermission.requestedPermissions.toList())
        assertTrue(calendar.events.isEmpty())

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        tap(add)
        // apt-5004: Balayage at 10:00 for 150 min, then Signature Facial; each a 30-minute event
        val start = LocalDate.now().plusDays(12).atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // The facial starts after the 150-minute balayage: 150 × 60,000 = 9,000,000 ms after the
        // first start.
        assertEquals(listOf("Balayage" to start, "Signature Facial" to start + 150 * 60_000),
            calendar.events.map { it.getAsString(Events.TITLE) to it.getAsLong(Events.DTSTART) })
        // Each event spans 30 × 60,000 = 1,800,000 ms, even the 150-minute balayage.
        assertEquals(listOf(30 * 60_000L, 30 * 60_000L), calendar.events.map { it.getAsLong(Events.DTEND) - it.getAsLong(Events.DTSTART) })
        // 3 is the id PhoneCalendar returns for the calendar query.
        assertEquals(listOf(3L, 3L), calendar.events.map { it.getAsLong(Events.CALENDAR_ID) })
        assertEquals("Event added", ShadowToast.getTextOfLatestToast())

        // a second tap adds nothing twice
        tap(add)
        // Still two events: the title-and-start lookup finds both, so neither is inserted again.
        assertEquals(2, calendar.events.size)
        assertEquals("Balayage, Signature Facial \n already added in calendar.", MyAppointments.dialog())
    }
}
