/*
 * Tests the login screen after a business has been found. A good login stores the user name, user
 * id and a session id, replaces the guest token, later stores an FCM token, and opens
 * PromoDemoActivity. A malformed email is refused in a dialog and a short password on its field,
 * both before any request. A wrong password reaches the server, whose message shows under an
 * "Alert" title, and no user id is stored.
 */
package com.altetia.userAction

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.altetia.AppRun
import com.altetia.R
import com.altetia.dashboard.PromoDemoActivity
import com.altetia.localDb.sharedPref.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Test
    fun logInStoresTheSessionAndOpensThePromotions() {
        AppRun.toBusinessFinder()
        assertTrue(AppRun.findBusiness())
        // Kept to prove the login replaced the token found by the business finder.
        val guestToken = SharedPref.get().getStringValue("token")
        val next = AppRun.logIn()
        assertTrue(next is PromoDemoActivity)
        val prefs = SharedPref.get()
        assertEquals(AppRun.CLIENT_EMAIL, prefs.getStringValue("user_name"))
        assertEquals("1001", prefs.getStringValue("user_id"))
        assertFalse(prefs.getStringValue("session_id").isNullOrEmpty())
        assertNotEquals(guestToken, prefs.getStringValue("token"))
        // The FCM token arrives some time after login, hence the wait.
        assertTrue(AppRun.waitFor { !prefs.getStringValue("fcm_token").isNullOrEmpty() })
    }

    @Test
    fun badInputIsRefusedAndAWrongPasswordShowsTheServersMessage() {
        AppRun.toBusinessFinder()
        assertTrue(AppRun.findBusiness())
        val email = AppRun.view<EditText>(R.id.etEmail)!!
        val password = AppRun.view<EditText>(R.id.etPassword)!!

        // Nothing after the @, so the format check refuses it.
        email.setText("jane.doe@")
        password.setText(AppRun.CLIENT_PASSWORD)
        AppRun.click(R.id.btLogin)
        assertEquals("Invalid email format. Please enter a valid email address.", message())
        // Dismissed so the next message() reads the next dialog.
        AppRun.dialog()!!.dismiss()

        email.setText(AppRun.CLIENT_EMAIL)
        password.setText("Sun")
        AppRun.click(R.id.btLogin)
        // Too short: refused on the field, with no dialog.
        assertEquals("Please provide valid password", password.error.toString())

        // Well formed but wrong, so it goes to the server.
        password.setText("Rainy-Day42")
        AppRun.click(R.id.btLogin)
        assertTrue(AppRun.waitFor { message() == "Invalid UserName or Password" })
        assertEquals("Alert", AppRun.dialog()!!.findViewById<TextView>(R.id.tv).text.toString())
        assertTrue(AppRun.view<View>(R.id.btLogin)!!.isShown)
        assertTrue(SharedPref.get().getStringValue("user_id").isNullOrEmpty())
    }

    /**
     * Yields "null" when no dialog is showing.
     */
    private fun message() = AppRun.dialog()?.findViewById<TextView>(R.id.tv_message_dialog)?.text.toString()
}
