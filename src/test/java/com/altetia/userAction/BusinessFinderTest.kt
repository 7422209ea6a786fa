/*
 * Tests the business finder. A phone number with one active location saves the tenant and location
 * ids, store name, base URL, a token and the branding colours, stores a row in the Room user table
 * and opens the login screen with the business's custom text. A number with several locations
 * offers them in a picker dialog, and the picked one is saved. A malformed number gets a field
 * error; an unknown one gets a sorry dialog and the finder stays open.
 */
package com.altetia.userAction

import android.view.View
import android.widget.EditText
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
class BusinessFinderTest {
    private val prefs get() = SharedPref.get()

    @Test
    fun oneActiveLocationIsSavedBrandedAndOpensTheLogin() {
        AppRun.toBusinessFinder()
        // findBusiness's Boolean result is asserted, so a failed lookup stops the test here.
        assertTrue(AppRun.findBusiness(AppRun.PHONE_ONE_LOCATION))
        assertEquals("7001", prefs.getStringValue("busTenId"))
        assertEquals("101", prefs.getStringValue("busLocId"))
        assertEquals("Maple & Stone Downtown", prefs.getStringValue("busStoreName"))
        // The base URL ends in a slash, so paths are appended to it directly.
        assertTrue(prefs.getStringValue("baseURL").endsWith("/cluster1/clientapp/"))
        // A token is stored before anyone logs in.
        assertFalse(prefs.getStringValue("token").isNullOrEmpty())
        // The branding's "#FFF" is stored in full.
        assertEquals("#FFFFFF", prefs.getStringValue("ButtonTextColor"))
        assertEquals("#2E7D5B", prefs.getStringValue("ButtonColor"))
        // single with a predicate fails when location 101 has no saved row or more than one.
        val saved = RoomAppDb.getAppDatabase(AppRun.current)!!.userDao().getAllUserInfo().single { it.locationId == "101" }
        // Stored as bare digits, unlike the masked text the field shows.
        assertEquals("6502530000", saved.phone)
        assertTrue(AppRun.waitFor { AppRun.view<TextView>(R.id.tvCustomText)?.text.toString() == "Relax. Restore. Return." })
    }

    @Test
    fun severalLocationsAreOfferedInAPicker() {
        AppRun.toBusinessFinder()
        AppRun.type(R.id.etPhoneNumber, AppRun.PHONE_TWO_LOCATIONS)
        AppRun.click(R.id.btContinue)
        assertTrue(AppRun.waitFor { AppRun.dialog()?.findViewById<View>(R.id.rcvMT) != null })
        // Waits until the picker has bound the row; clickText then fails if it never appeared.
        AppRun.waitFor { AppRun.dialog()?.let { AppRun.findText(it.window!!.decorView, "Maple & Stone Midtown") } != null }
        AppRun.clickText("Maple & Stone Midtown")
        assertTrue(AppRun.waitFor { AppRun.view<View>(R.id.btLogin)?.isShown == true })
        assertEquals("102", prefs.getStringValue("busLocId"))
        assertEquals("Maple & Stone Midtown", prefs.getStringValue("busStoreName"))
    }

    @Test
    fun anInvalidNumberIsRefusedAndAnUnknownOneGetsTheSorryDialog() {
        AppRun.toBusinessFinder()
        AppRun.type(R.id.etPhoneNumber, "650253")
        val phone = AppRun.view<EditText>(R.id.etPhoneNumber)!!
        // The country's prefix stays in front and the digits take its mask.
        assertEquals("+1 650-253", phone.text.toString())
        AppRun.click(R.id.btContinue)
        // A number this short is refused on the field itself, before any lookup.
        assertEquals("Please enter valid phone number", phone.error.toString())

        // Cleared so the next number is not appended to the short one.
        phone.setText("")
        AppRun.type(R.id.etPhoneNumber, AppRun.PHONE_NO_LOCATION)
        AppRun.click(R.id.btContinue)
        assertTrue(AppRun.waitFor { AppRun.dialog()?.findViewById<TextView>(R.id.tv)?.text == "We’re sorry!" })
        assertEquals(AppRun.current.getString(R.string.business_finder_2), AppRun.dialog()!!.findViewById<TextView>(R.id.textTv).text.toString())
        // The sorry dialog leaves the finder's continue button on screen.
        assertTrue(AppRun.view<View>(R.id.btContinue)!!.isShown)
    }
}
