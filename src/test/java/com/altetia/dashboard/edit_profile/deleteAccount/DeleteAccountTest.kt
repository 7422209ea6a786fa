/*
 * Walks the delete-account flow for a client that only this test uses: the profile screen's delete
 * link, then a form asking again for email and password. It checks the field error for a blank
 * email and the dialog for a wrong password. It then checks that the right credentials bring a
 * confirmation, a return to UserActivity with no stored user id, and a refused login afterwards.
 */
package com.altetia.dashboard.edit_profile.deleteAccount

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.altetia.AppRun
import com.altetia.R
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.userAction.UserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Delete account, as the seed's client Lee Gone (no other test uses her). */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {
    private val email = "lee.gone@example.com"
    private val password = "Foggy-Day51"

    /**
     * Null unless the latest dialog is still showing, so the message of a dismissed dialog is
     * never read again.
     */
    private fun dialogMessage() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(R.id.tv_message_dialog)?.text?.toString()

    private fun submit(user: String, secret: String) {
        AppRun.view<EditText>(R.id.etEmail)!!.setText(user)
        AppRun.view<EditText>(R.id.etPassword)!!.setText(secret)
        AppRun.click(R.id.customButtonRelativeLayout3)
    }

    @Test
    fun aWrongPasswordIsRefusedAndTheRightOneRemovesTheClientAndSignsOut() {
        AppRun.toDashboard(email = email, password = password)
        AppRun.click(R.id.ivHome)
        AppRun.waitFor { AppRun.view<View>(R.id.tvDeleteA) != null }
        AppRun.click(R.id.tvDeleteA)
        // This first click on the button leads on to the email and password form; submit() then
        // fills the form and sends it with the same button.
        AppRun.click(R.id.customButtonRelativeLayout3)

        submit("", password)
        // A blank email is caught on the field itself, as its error text, with no dialog.
        assertEquals("Please provide email", AppRun.view<EditText>(R.id.etEmail)!!.error)
        submit(email, "Sunny-Day42")
        AppRun.waitFor { dialogMessage() != null }
        assertEquals("Only an authorized user can delete their account.", dialogMessage())
        // The dialog is closed through OK before the next attempt, so the next message read comes
        // from a new dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok).performClick()

        submit(email, password)
        AppRun.waitFor { dialogMessage() != null }
        assertEquals("Your account will be deleted within the next 24 hours.", dialogMessage())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok).performClick()
        // After the confirmation, the next activity is UserActivity, where the login button shows.
        assertTrue(AppRun.follow() is UserActivity)
        AppRun.waitFor { AppRun.view<View>(R.id.btLogin)?.isShown == true }
        // The stored user id has been cleared.
        assertNull(SharedPref.get()["user_id"])

        // the account is gone: logging in with it is refused
        assertNull(AppRun.logIn(email, password))
        // logIn gives null when the login fails, and the error dialog reports invalid credentials.
        assertEquals("Invalid UserName or Password", dialogMessage())
    }
}
