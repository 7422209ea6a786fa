/*
 * Checks the dashboard after login against the business the server describes. It covers the
 * toolbar name and color, the branding images, the timezone, the side-menu size, the social
 * buttons, and the bottom tabs swapping fragments in fragment_container. The dashboard and shown
 * helpers read the current activity on every call, so they follow whichever screen AppRun last
 * started. Another test logs in at a location marked off and checks the dialog and sign-out that
 * follow.
 */
package com.altetia.dashboard

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.altetia.AppRun
import com.altetia.R
import com.altetia.dashboard.business_hour.BusinessHourFragment
import com.altetia.dashboard.edit_profile.EditProfileFragment
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.ui.dashboard.promos.PromosFragment
import com.altetia.userAction.UserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DashboardHomeTest {
    /**
     * A getter, not a stored value: it casts AppRun.current on every read and throws if the
     * current screen is not the dashboard.
     */
    private val dashboard get() = AppRun.current as DashboardActivity
    /**
     * The fragment now in the dashboard's container, or null if none is attached.
     */
    private fun shown() = dashboard.supportFragmentManager.findFragmentById(R.id.fragment_container)

    @Test
    fun dashboardShowsTheBusinessAsItsSettingsBrandingAndInfoSay() {
        assertTrue(AppRun.toDashboard() is DashboardActivity)
        assertEquals("Maple & Stone Downtown", dashboard.tvToolbarSingleBusiness.text)
        assertEquals(Color.parseColor("#179BC4"), (dashboard.toolBar.background as ColorDrawable).color)
        // The background and logo arrive after setup, so the test waits until both are bitmaps
        // instead of checking at once.
        assertTrue(AppRun.waitFor {
            AppRun.view<View>(R.id.ll)!!.background is BitmapDrawable &&
                AppRun.view<ImageView>(R.id.ivBrandingLogo)!!.drawable is BitmapDrawable
        })
        assertEquals("UTC", SharedPref.get()["locationtimezone"])

        // Every setting of the business is on: all twelve entries, points shown; social links that have a value.
        AppRun.click(R.id.ivMenu)
        assertEquals(12, AppRun.view<RecyclerView>(R.id.rvSideMenu)!!.adapter!!.itemCount)
        assertEquals(View.VISIBLE, AppRun.view<View>(R.id.tvLoyaltyPoints)!!.visibility)
        val social = listOf(R.id.facebook, R.id.insta, R.id.pinterest, R.id.twitter, R.id.youtube)
        // Compared position by position, so the expected visibilities must stay in the same order
        // as the social id list.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE),
            social.map { AppRun.view<View>(it)!!.visibility })

        // AppRun.click runs the looper for 300 ms after each tap, and the test expects the
        // fragment swap to be done by then.
        AppRun.click(R.id.hourFragment)
        assertTrue(shown() is BusinessHourFragment)
        AppRun.click(R.id.promotionFragment)
        assertTrue(shown() is PromosFragment)
        AppRun.click(R.id.homeFragment)
        assertTrue(shown() is DashboardFragment)
    }

    @Test
    fun drawerHeaderShowsTheClientOnceTheProfileHasLoaded() {
        AppRun.toDashboard()
        // ivHome opens the profile editor. The drawer header is only checked after that screen has
        // saved loyalty_points.
        AppRun.click(R.id.ivHome)
        assertTrue(shown() is EditProfileFragment)
        assertTrue(AppRun.waitFor { SharedPref.get()["loyalty_points"] != null })
        AppRun.click(R.id.homeFragment)
        AppRun.click(R.id.ivMenu)
        // The drawer is opened after returning home, so its header is expected to show the
        // client's name and the points the profile load saved.
        assertEquals("Jane Doe", AppRun.view<TextView>(R.id.tvUserName)!!.text.toString())
        assertEquals(SharedPref.get()["loyalty_points"], AppRun.view<TextView>(R.id.tvLoyaltyPoints)!!.text.toString())
    }

    @Test
    fun aLocationTurnedOffInTheAppSaysSoAndSignsOutWithoutItsPushToken() {
        // The stand-in's Uptown location (found by this number) is turned off in its branding.
        AppRun.toDashboard("4155550104")
        // This dialog comes after a plain login at the disabled location, with no tap or token
        // change first.
        assertTrue(AppRun.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_ok_error_dialog) != null })
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("The Logged in location is currently disabled. Please re-verify business by providing phone number.",
            dialog.findViewById<TextView>(R.id.tv_message_dialog).text.toString())
        dialog.findViewById<View>(R.id.tv_ok_error_dialog).performClick()
        assertTrue(AppRun.follow() is UserActivity)
        assertNull(SharedPref.get()["user_id"])
        // Besides the user id, the saved push token is cleared as well.
        assertNull(SharedPref.get()["fcm_token"])
    }
}
