/*
 * Checks the side menu's Logout entry: its confirm dialog, what a confirmed logout clears and
 * keeps in shared preferences, and the sign-out dialog when the server refuses the call. Buttons
 * are found by id in the most recent dialog. btn_print_timesheet confirms and btn_cancel_timesheet
 * cancels.
 */
package com.altetia.dashboard

import android.view.View
import android.widget.TextView
import com.altetia.AppRun
import com.altetia.R
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.userAction.UserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    /**
     * Looks only in the latest dialog and throws if no dialog has been shown yet.
     */
    private fun dialogButton(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id)

    @Test
    fun logOutRemovesThePushTokenAndTheSessionAndReturnsToTheLogin() {
        AppRun.toDashboard()
        AppRun.sideMenu("Logout")
        dialogButton(R.id.btn_cancel_timesheet).performClick()
        // Cancel only dismisses the dialog; the dashboard stays current.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(AppRun.current is DashboardActivity)

        AppRun.sideMenu("Logout")
        dialogButton(R.id.btn_print_timesheet).performClick()
        assertTrue(AppRun.follow() is UserActivity)
        val prefs = SharedPref.get()
        assertNull(prefs["user_id"])
        assertNull(prefs["session_id"])
        assertNull(prefs["fcm_token"])
        // The business id, accent color and home image stay after logout, while the user, session
        // and push token are removed.
        assertEquals("101", prefs["busLocId"])
        assertEquals("#179BC4", prefs["AccentColor"])
        assertEquals("home-7001", prefs["HomeScreenImage"])
        // The business and its token stay: the login form of the same business opens.
        assertTrue(AppRun.waitFor { AppRun.view<View>(R.id.btLogin)?.isShown == true })
    }

    @Test
    fun logOutTheServerRefusesEndsInTheSignOutDialog() {
        AppRun.toDashboard()
        // With an invalid token the test expects the generic server message, not the
        // session-expired one, and the app still ends signed out on the login screen.
        SharedPref.get().save("token", "no-longer-valid")
        AppRun.sideMenu("Logout")
        dialogButton(R.id.btn_print_timesheet).performClick()
        AppRun.waitFor { ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok_error_dialog) != null }
        assertEquals("Server not responding. Please try again later!",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_message_dialog).text.toString())
        dialogButton(R.id.tv_ok_error_dialog).performClick()
        assertTrue(AppRun.follow() is UserActivity)
        assertNull(SharedPref.get()["user_id"])
    }
}
