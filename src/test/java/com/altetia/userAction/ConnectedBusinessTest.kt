/*
 * Tests the list of saved businesses opened from the side menu. Each test finds a first business,
 * then uses its login screen's locator to find a second one, which becomes current. Tapping a row
 * switches back to that business's login, while selecting or deleting the current location shows
 * an error dialog instead. Once another business is current, the old one can be deleted after a
 * confirmation, leaving only location 101 in the Room table.
 */
package com.altetia.userAction

import android.view.View
import android.widget.TextView
import com.altetia.AppRun
import com.altetia.R
import com.altetia.localDb.roomDb.RoomAppDb
import com.altetia.localDb.sharedPref.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConnectedBusinessTest {
    private fun openConnectedBusinesses() {
        AppRun.sideMenu("Connected Businesses")
        // Waits until the first business's row is bound; the result is not asserted.
        AppRun.waitFor { AppRun.view<View>(R.id.rcvChangeBusiness)?.let { AppRun.findText(it, "Maple & Stone Downtown") } != null }
    }

    /** Finds the first business, then opens the business locator of its login screen. */
    private fun openTheLocatorOfTheFirstBusiness() {
        AppRun.toBusinessFinder()
        assertTrue(AppRun.findBusiness(AppRun.PHONE_ONE_LOCATION))
        // rlBL opens the locator from the login screen.
        AppRun.click(R.id.rlBL)
        AppRun.waitFor { AppRun.view<View>(R.id.etPhoneNumber) != null }
    }

    /**
     * Yields the text "null" when no dialog is showing, so the asserts compare plain strings.
     */
    private fun errorMessage() = AppRun.dialog()?.findViewById<TextView>(R.id.tv_message_dialog)?.text.toString()

    @Test
    fun switchingToAnotherSavedBusinessOpensItsLogin() {
        // The login screen's business locator finds the second location, which becomes current.
        openTheLocatorOfTheFirstBusiness()
        AppRun.type(R.id.etPhoneNumber, AppRun.PHONE_TWO_LOCATIONS)
        AppRun.click(R.id.btContinue)
        AppRun.waitFor { AppRun.dialog()?.let { AppRun.findText(it.window!!.decorView, "Maple & Stone Midtown") } != null }
        AppRun.clickText("Maple & Stone Midtown")
        // Both must hold: the login screen is back and location 102 is current.
        assertTrue(AppRun.waitFor { AppRun.view<View>(R.id.btLogin)?.isShown == true && SharedPref.get().getStringValue("busLocId") == "102" })

        openConnectedBusinesses()
        // The search is limited to the list, so matching text elsewhere on screen is not tapped.
        AppRun.clickText("Maple & Stone Downtown", AppRun.view(R.id.rcvChangeBusiness)!!)
        assertTrue(AppRun.waitFor { AppRun.view<View>(R.id.btLogin)?.isShown == true && SharedPref.get().getStringValue("busLocId") == "101" })
        assertEquals("Maple & Stone Downtown", SharedPref.get().getStringValue("busStoreName"))
        // Logging in to the switched business goes on to the promotions screen.
        assertTrue(AppRun.logIn() is com.altetia.dashboard.PromoDemoActivity)
    }

    @Test
    fun theCurrentBusinessIsKeptAnotherCanBeDeleted() {
        // The login screen's business locator finds a business of another tenant, which becomes current.
        openTheLocatorOfTheFirstBusiness()
        // This number belongs to another tenant, whose id replaces the first one's.
        assertTrue(AppRun.findBusiness("4155550199"))
        assertEquals("8002", SharedPref.get().getStringValue("busTenId"))
        openConnectedBusinesses()
        var list = AppRun.view<View>(R.id.rcvChangeBusiness)!!

        AppRun.clickText("Harbor Nails Sausalito", list)
        // Selecting the current row says "location"; deleting it, below, says "business".
        assertEquals("Harbor Nails Sausalito is the currently selected location.", errorMessage())
        AppRun.dialog()!!.findViewById<View>(R.id.tv_ok_error_dialog).performClick()
        deleteRow(list, "Harbor Nails Sausalito")
        assertEquals("Harbor Nails Sausalito is the currently selected business.", errorMessage())
        AppRun.dialog()!!.findViewById<View>(R.id.tv_ok_error_dialog).performClick()

        // Back to the first business; the other one can now be deleted.
        AppRun.clickText("Maple & Stone Downtown", list)
        // Switching back to the first business makes the other one deletable.
        assertTrue(AppRun.waitFor { AppRun.view<View>(R.id.btLogin)?.isShown == true && SharedPref.get().getStringValue("busTenId") == "7001" })
        openConnectedBusinesses()
        // Fetched again, since the list was reopened after the switch.
        list = AppRun.view(R.id.rcvChangeBusiness)!!
        deleteRow(list, "Harbor Nails Sausalito")
        assertEquals("Are you sure, you want to delete this location?", AppRun.dialog()!!.findViewById<TextView>(R.id.textTv).text.toString())
        AppRun.dialog()!!.findViewById<View>(R.id.btOK).performClick()
        AppRun.waitFor(500) { false }
        // After confirming, the Room table keeps only location 101.
        assertEquals(listOf("101"), RoomAppDb.getAppDatabase(AppRun.current)!!.userDao().getAllUserInfo().map { it.locationId })
        // The deleted name must no longer appear in the list.
        assertFalse(AppRun.findText(list, "Harbor Nails Sausalito") != null)
    }

    /**
     * Walks up from the name's text view to the row card with id cvChangeLocation; the name must
     * sit inside such a card.
     */
    private fun deleteRow(list: View, storeName: String) {
        var row = AppRun.findText(list, storeName)!!
        while (row.id != R.id.cvChangeLocation) row = row.parent as View
        row.findViewById<View>(R.id.ivDeleteLocation).performClick()
        // Gives the dialog or the list 300 ms to react.
        AppRun.waitFor(300) { false }
    }
}
