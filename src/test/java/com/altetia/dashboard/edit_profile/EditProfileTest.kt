/*
 * Exercises the profile screen, opened from the toolbar's home icon, while logged in as a
 * dedicated seeded client. Small helpers read field text and checkbox states. enter() sets a
 * field, fires the keyboard's Done action and pauses, and this is how every edit here is
 * submitted. The first test checks the loaded profile, edits the last name and three checkboxes,
 * and reopens the screen to see the changes kept. The second test checks validation messages. The
 * third logs in with remember-me and checks that an email change renames the remembered credential
 * in the Room database and that an email already in use is refused.
 */
package com.altetia.dashboard.edit_profile

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.altetia.AppRun
import com.altetia.R
import com.altetia.localDb.roomDb.RoomAppDb
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.Cons
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Edit profile and loyalty points, as the seed's client Kim Park (only these tests change her). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class EditProfileTest {
    private val email = "kim.park@example.com"
    private val password = "Windy-Day33"

    private fun text(id: Int) = AppRun.view<TextView>(id)!!.text.toString()
    private fun checked(id: Int) = AppRun.view<CheckBox>(id)!!.isChecked

    /** The toolbar's profile icon, then the client's stored profile. */
    private fun openProfile() {
        AppRun.click(R.id.ivHome)
        // Waits until the first name is filled as the sign that the profile has loaded;
        // waitFor(500) { false } never succeeds, so it is a fixed 500 ms pause on top.
        AppRun.waitFor { AppRun.view<TextView>(R.id.etFName)?.text?.isNotEmpty() == true }
        AppRun.waitFor(500) { false }
    }

    /** Replaces a field's text and presses the keyboard's Done. */
    private fun enter(id: Int, value: String) {
        AppRun.view<EditText>(id)!!.setText(value)
        // Pressing Done on the field is the step these tests use to run the field's validation and
        // save.
        AppRun.view<EditText>(id)!!.onEditorAction(EditorInfo.IME_ACTION_DONE)
        AppRun.waitFor(500) { false }
    }

    @Test
    fun theStoredProfileAndPointsShowAndAChangeIsSavedAndShownAgain() {
        AppRun.toDashboard(email = email, password = password)
        openProfile()
        assertEquals(listOf("Kim", "Park", email, "+1 (650) 253-4444", "September 2 1982"),
            listOf(text(R.id.etFName), text(R.id.etLName), text(R.id.etEmail), text(R.id.etPhone), text(R.id.tvBirthday)))
        assertEquals("Others", AppRun.view<Spinner>(R.id.tvGender)!!.selectedItem.toString())
        // Order: notification, email, text marketing, text personal info.
        assertEquals(listOf(false, true, false, true),
            listOf(checked(R.id.cbNotification), checked(R.id.cbEmail), checked(R.id.cbTextMarketing), checked(R.id.cbTextPersonalInfo)))
        // The points value and its label share one TextView, split by a newline.
        assertEquals("40\nPoints", text(R.id.tvLoyaltyPoints))
        assertTrue(AppRun.view<View>(R.id.tvLoyaltyPoints)!!.isShown)
        // The stored image value must include this client's photo folder.
        assertTrue(SharedPref.get().get(Cons.USER_IMAGE, "").contains("/storage/Client/7001/client-photo-1001/"))

        enter(R.id.etLName, "Park-Lee")
        // Each click toggles a box, so false, true, false becomes true, false, true; the fourth
        // box is not touched and stays true.
        for (box in listOf(R.id.cbNotification, R.id.cbEmail, R.id.cbTextMarketing)) AppRun.click(box)
        AppRun.waitFor { ShadowToast.getTextOfLatestToast() == "Profile Updated" }
        // An extra fixed pause after the toast, before the screen is closed and reopened.
        AppRun.waitFor(500) { false }
        AppRun.click(R.id.closeScreen)
        openProfile()
        assertEquals("Park-Lee", text(R.id.etLName))
        assertEquals(listOf(true, false, true, true),
            listOf(checked(R.id.cbNotification), checked(R.id.cbEmail), checked(R.id.cbTextMarketing), checked(R.id.cbTextPersonalInfo)))
        // The new last name is also written to SharedPref under last_name.
        assertEquals("Park-Lee", SharedPref.get()["last_name"])
    }

    @Test
    fun anEmptyNameAnInvalidEmailOrPhoneIsNotSaved() {
        AppRun.toDashboard(email = email, password = password)
        openProfile()
        // Each invalid value is entered in turn and must raise its own toast message.
        for ((id, value, message) in listOf(
            Triple(R.id.etFName, "", "Please enter first name"),
            Triple(R.id.etLName, "", "Please enter last name"),
            Triple(R.id.etEmail, "kim.park@", "Please enter valid email"),
            Triple(R.id.etPhone, "+1 650555", "Please enter valid mobile number"))) {
            enter(id, value)
            assertEquals(message, ShadowToast.getTextOfLatestToast())
        }
        AppRun.click(R.id.closeScreen)
        openProfile()
        // After reopening, the stored values are unchanged, so none of the invalid edits was
        // saved.
        assertEquals(listOf("Kim", email, "+1 (650) 253-4444"), listOf(text(R.id.etFName), text(R.id.etEmail), text(R.id.etPhone)))
    }

    @Test
    fun aNewEmailRenamesTheRememberedLoginAndOneInUseIsRefused() {
        // logged in with "remember me" ticked
        AppRun.toBusinessFinder()
        // Logs in through the business finder instead of toDashboard so that the remember-me box
        // can be ticked before login.
        AppRun.findBusiness()
        AppRun.click(R.id.cbRemember)
        AppRun.logIn(email, password)
        AppRun.closePromotions()
        AppRun.follow()
        val remembered = RoomAppDb.getAppDatabase(AppRun.current)!!.rememberMeDao()
        openProfile()
        enter(R.id.etEmail, "kim.park@example.org")
        AppRun.waitFor { ShadowToast.getTextOfLatestToast() == "Profile Updated" }
        // isCredentialExist gives a count under location 101: 1 for the new email, 0 for the old
        // one, so the row was renamed rather than added.
        assertEquals(1, remembered.isCredentialExist("101", "kim.park@example.org"))
        assertEquals(0, remembered.isCredentialExist("101", email))

        // CLIENT_EMAIL belongs to another seeded client, so this email is taken.
        enter(R.id.etEmail, AppRun.CLIENT_EMAIL)
        AppRun.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("This email address is already in use",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_message_dialog).text.toString())
        // After the refusal, the field keeps the last accepted email and the remembered credential
        // still matches it.
        assertEquals("kim.park@example.org", text(R.id.etEmail))
        assertEquals(1, remembered.isCredentialExist("101", "kim.park@example.org"))

        ShadowDialog.getLatestDialog().dismiss()
        // The dialog and the toast are cleared so that the final wait can only succeed on a new
        // "Profile Updated" toast.
        ShadowToast.reset()
        // Switches back to the original email, which the other tests in this class log in with,
        // and waits for its confirmation.
        enter(R.id.etEmail, email)
        assertTrue(AppRun.waitFor { ShadowToast.getTextOfLatestToast() == "Profile Updated" })
    }
}
