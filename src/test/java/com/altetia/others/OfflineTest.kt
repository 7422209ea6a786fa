/*
 * Tests the app with the network removed and restored through the ConnectivityManager shadow.
 * networkGone clears the active network after keeping the original in online. networkBack restores
 * it, marks it as Wi-Fi and by default sends a sticky connectivity broadcast. A NoInternetDialog
 * must show while offline and close once the network returns, and dashboard data loads only after
 * that.
 */
package com.altetia.others

import android.Manifest
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import com.altetia.AppRun
import com.altetia.R
import com.altetia.base.InternetConnectionDialog
import com.altetia.dashboard.DashboardActivity
import com.altetia.dialogs.NoInternetDialog
import com.altetia.localDb.sharedPref.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class OfflineTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val connectivity get() = app.getSystemService(ConnectivityManager::class.java)
    /**
     * Lazy, so the first read fixes its value; it must happen while the network is still up, or
     * networkBack would restore null.
     */
    private val online by lazy { connectivity.activeNetworkInfo }

    /** Takes the network away; receivers registering from now on get the sticky broadcast and find it gone. */
    private fun networkGone() {
        // Reading online here captures the live network before it is cleared.
        online
        shadowOf(connectivity).setActiveNetworkInfo(null)
    }

    private fun networkBack(broadcast: Boolean = true) {
        shadowOf(connectivity).setActiveNetworkInfo(online)
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // Wi-Fi transport is attached to the restored network, so a check of its capabilities sees
        // a working connection.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        // With broadcast false the app gets no notice; only a direct check, such as retry, can see
        // the network is back.
        if (broadcast) app.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        AppRun.waitFor(300) { false }
    }

    /**
     * Dismissed dialogs stay in the shown list, so only those still showing count.
     */
    private fun dialogs() = ShadowDialog.getShownDialogs().filter { it is NoInternetDialog && it.isShowing }

    @Test
    fun dashboardOpenedOfflineShowsTheDialogAndLoadsWhenTheNetworkReturns() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        AppRun.toBusinessFinder()
        AppRun.findBusiness()
        AppRun.logIn()
        AppRun.closePromotions()
        // The network goes after login, before the dashboard is followed, so the dashboard opens
        // offline.
        networkGone()
        assertTrue(AppRun.follow() is DashboardActivity)
        assertTrue(dialogs().isNotEmpty())
        // A full second passes and no service data may have been stored.
        AppRun.waitFor(1000) { false }
        assertNull(SharedPref.get()["canViewServices"])
        // A call made while offline asks for the network first and goes nowhere.
        AppRun.click(R.id.locationFragment)
        assertTrue(ShadowDialog.getLatestDialog() is InternetConnectionDialog)
        // Nothing was started: the tap went no further than the dialog.
        assertNull(shadowOf(app).nextStartedActivity)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.retry).performClick()

        networkBack()
        // The broadcast alone must close every NoInternetDialog.
        assertTrue(dialogs().isEmpty())
        // Both values arrive only after the dashboard loads again.
        assertTrue(AppRun.waitFor { SharedPref.get()["canViewServices"] == true && SharedPref.get()["locationtimezone"] != null })
    }

    @Test
    fun retryKeepsTheDialogWhileOfflineAndClosesItOnceOnline() {
        // Removed before launch, so the very first screen opens offline.
        networkGone()
        AppRun.launch()
        val first = dialogs().single()
        // Retry while still offline closes this dialog and shows a new one instead of keeping it.
        first.findViewById<View>(R.id.retry).performClick()
        val second = dialogs().single()
        assertNotSame(first, second)
        assertFalse(first.isShowing)

        // No broadcast, so closing the dialog below depends on retry checking the network itself.
        networkBack(broadcast = false)
        second.findViewById<View>(R.id.retry).performClick()
        assertEquals(0, dialogs().size)
    }
}
