/*
 * Tests remember me. With the box ticked, a login saves the email and password in the Room table
 * under location 101. After logout, tapping the email field offers them, and picking one fills
 * both fields and ticks the box. Logging in with the box unticked deletes the saved pair.
 */
package com.altetia.userAction.login

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.altetia.AppRun
import com.altetia.R
import com.altetia.dashboard.DashboardActivity
import com.altetia.dashboard.PromoDemoActivity
import com.altetia.localDb.roomDb.RoomAppDb
import com.altetia.userAction.UserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RememberMeTest {
    @Test
    fun rememberedCredentialsAreOfferedAfterLogoutAndDroppedWhenUnticked() {
        AppRun.toBusinessFinder()
        assertTrue(AppRun.findBusiness())
        // Ticked before logIn so this login saves the credentials.
        AppRun.view<CheckBox>(R.id.cbRemember)!!.isChecked = true
        assertTrue(AppRun.logIn() is PromoDemoActivity)
        val creds = RoomAppDb.getAppDatabase(AppRun.current)!!.rememberMeDao()
        // Exactly one pair is saved for location 101.
        assertEquals(listOf(AppRun.CLIENT_EMAIL to AppRun.CLIENT_PASSWORD),
            creds.getAllCredentialsInfo("101").map { it.userEmail to it.userPassword })

        // The promotions screen must be closed to reach the dashboard, where logout is.
        AppRun.closePromotions()
        assertTrue(AppRun.follow() is DashboardActivity)
        assertTrue(AppRun.logOut() is UserActivity)
        assertTrue(AppRun.waitFor { AppRun.view<View>(R.id.btLogin)?.isShown == true })

        // The email field offers the stored credentials; picking one fills both fields.
        AppRun.click(R.id.etEmail)
        // Picks the stored email from the suggestions the email field offers.
        AppRun.clickText(AppRun.CLIENT_EMAIL)
        assertEquals(AppRun.CLIENT_EMAIL, AppRun.view<EditText>(R.id.etEmail)!!.text.toString())
        assertEquals(AppRun.CLIENT_PASSWORD, AppRun.view<EditText>(R.id.etPassword)!!.text.toString())
        val remember = AppRun.view<CheckBox>(R.id.cbRemember)!!
        assertTrue(remember.isChecked)

        // Unticking and logging in again must remove the saved pair.
        remember.isChecked = false
        AppRun.click(R.id.btLogin)
        assertTrue(AppRun.follow() is PromoDemoActivity)
        assertTrue(creds.getAllCredentialsInfo("101").isEmpty())
    }
}
