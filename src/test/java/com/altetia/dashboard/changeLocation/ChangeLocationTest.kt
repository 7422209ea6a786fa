/*
 * Checks the side menu's "Select Location" list and what picking a row does to the session stored
 * in SharedPref. locations() opens the list and keys its rows by store name, and stillDowntown()
 * asserts that location 101, its store name and the old token are kept and that the list is still
 * on screen. The first test picks Midtown three times: cancelled, confirmed with the tenant id
 * forced to "0" so the token request is refused, and confirmed normally, which renews the token
 * and reloads the dashboard. The second test picks the current location and expects only an
 * information dialog.
 */
package com.altetia.dashboard.changeLocation

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.altetia.AppRun
import com.altetia.R
import com.altetia.dashboard.DashboardActivity
import com.altetia.dashboard.DashboardFragment
import com.altetia.localDb.sharedPref.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ChangeLocationTest {
    /**
     * The getter reads AppRun.current on every access instead of holding the activity from
     * construction.
     */
    private val dashboard get() = AppRun.current as DashboardActivity

    /** Opens "Select Location" and waits for the business's locations: name to row. */
    private fun locations(): Map<String, View> {
        AppRun.sideMenu("Select Location")
        val list = AppRun.view<RecyclerView>(R.id.rcvChangeBusiness)!!
        // The seeded business has three locations. The wait's result is not asserted, so a short
        // list shows up later in the callers' key checks and getValue lookups.
        AppRun.waitFor { list.childCount == 3 }
        return (0 until list.childCount).map { list.getChildAt(it) }
            .associateBy { it.findViewById<TextView>(R.id.tvStorename).text.toString() }
    }

    /** Still at Downtown, with the session it had, on the location list. */
    private fun stillDowntown(token: String) {
        assertEquals("101", SharedPref.get()["busLocId"])
        assertEquals("Maple & Stone Downtown", SharedPref.get()["busStoreName"])
        // An unchanged token proves that no new session was issued.
        assertEquals(token, SharedPref.get()["token", ""])
        assertTrue(dashboard.supportFragmentManager.findFragmentById(R.id.fragment_container) is ChangeBusinessFragment)
    }

    @Test
    fun pickingAnotherLocationAsksThenRenewsTheSessionAndReloadsTheDashboard() {
        AppRun.toDashboard()
        // The token from before any pick; it is used to tell a renewed session from the old one.
        val token = SharedPref.get()["token", ""]
        val rows = locations()
        assertEquals(setOf("Maple & Stone Downtown", "Maple & Stone Midtown", "Maple & Stone Uptown"), rows.keys)
        val midtown = rows.getValue("Maple & Stone Midtown")
        assertEquals("350 Fifth Avenue, Floor 3, New York, NY, 10118", midtown.findViewById<TextView>(R.id.tvAddress).text.toString())

        midtown.findViewById<View>(R.id.cvChangeLocation).performClick()
        AppRun.clickText("Cancel")
        // Cancel must close the dialog and leave location, name and token as they were.
        assertNull(AppRun.dialog())
        stillDowntown(token)
        // a refused token request keeps the location, so it can be picked again
        val tenant = SharedPref.get().getStringValue("busTenId")
        // Overwriting the tenant id makes the token request fail; the real value is saved first
        // and restored after the check so that the last pick can succeed.
        SharedPref.get().save("busTenId", "0")
        midtown.findViewById<View>(R.id.cvChangeLocation).performClick()
        AppRun.clickText("Yes")
        // The dialog closing is the only sign waited on that the refused request has finished.
        assertTrue(AppRun.waitFor { AppRun.dialog() == null })
        stillDowntown(token)
        SharedPref.get().save("busTenId", tenant)

        midtown.findViewById<View>(R.id.cvChangeLocation).performClick()
        AppRun.clickText("Yes")
        // A changed token signals that the switch went through; the location's id, name, type and
        // toolbar title are checked after it.
        assertTrue(AppRun.waitFor { SharedPref.get()["token", ""] != token })
        assertEquals("102", SharedPref.get()["busLocId"])
        assertEquals("Maple & Stone Midtown", SharedPref.get()["busStoreName"])
        assertEquals("Day Spa", SharedPref.get()["busType"])
        assertEquals("Maple & Stone Midtown", dashboard.tvToolbarSingleBusiness.text)
        assertTrue(dashboard.supportFragmentManager.findFragmentById(R.id.fragment_container) is DashboardFragment)
    }

    @Test
    fun pickingTheCurrentLocationOnlySaysSo() {
        AppRun.toDashboard()
        val token = SharedPref.get()["token", ""]
        locations().getValue("Maple & Stone Downtown").findViewById<View>(R.id.cvChangeLocation).performClick()
        // waitFor(500) { false } never succeeds, so it acts as a fixed 500 ms pause that gives the
        // dialog time to appear.
        AppRun.waitFor(500) { false }
        assertEquals("You're already located on the selected location!",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_message_dialog).text.toString())
        // Token and location stay unchanged, and the location list remains in the container.
        assertEquals(token, SharedPref.get()["token", ""])
        assertEquals("101", SharedPref.get()["busLocId"])
        assertTrue(dashboard.supportFragmentManager.findFragmentById(R.id.fragment_container) is ChangeBusinessFragment)
    }
}
