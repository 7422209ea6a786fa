/*
 * Checks what happens when a logged-in user's session is no longer accepted. After reaching the
 * dashboard the test overwrites the saved token. A side-menu action then brings up the
 * session-expired dialog, and confirming it returns to login.
 */
package com.altetia.base

import android.view.View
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

@RunWith(RobolectricTestRunner::class)
class ForcedSignOutTest {
    @Test
    fun anExpiredSessionShowsItsDialogAndSignsOut() {
        AppRun.toDashboard()
        // The back end no longer knows the session.
        SharedPref.get().save("token", "expired")
        // This entry is expected to reach the server with the overwritten token and bring up the
        // error dialog waited for below.
        AppRun.sideMenu("Select Location")
        AppRun.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_ok_error_dialog) != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Session Expired!", dialog.findViewById<TextView>(R.id.tv_message_dialog).text.toString())

        dialog.findViewById<View>(R.id.tv_ok_error_dialog).performClick()
        assertTrue(AppRun.follow() is UserActivity)
        val prefs = SharedPref.get()
        // Only the user id is cleared. The business ids, search marker and home image stay, so the
        // login form of the same business shows, not the business finder.
        assertNull(prefs["user_id"])
        assertEquals("7001", prefs["busTenId"])
        assertEquals("101", prefs["busLocId"])
        assertEquals("searched_business", prefs["searched_business"])
        assertEquals("home-7001", prefs["HomeScreenImage"])
        assertTrue(AppRun.waitFor { AppRun.view<View>(R.id.btLogin)?.isShown == true })
    }
}
