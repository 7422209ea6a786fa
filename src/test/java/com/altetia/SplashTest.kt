/*
 * Drives the app from a cold launch through the splash screen and checks where it routes next and
 * what it stores. Each test starts with AppRun.launch, which builds Splash, then calls
 * AppRun.follow, which starts the activity the splash asked for. Remote-config values set before
 * launch decide whether an update dialog appears and whether it can be skipped. The dialog is read
 * from Robolectric's latest-dialog record, and shared preferences are read afterwards to check the
 * saved RDS urls and the remembered skip flag.
 */
package com.altetia

import android.view.View
import com.altetia.dashboard.DashboardActivity
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.onboarding.onboardingActivity
import com.altetia.userAction.UserActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The update check, the launch config and the routing after the splash. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    /**
     * Runs after every test, failed ones too, and calls FirebaseRemoteConfig.resetConsole; several
     * tests below set console values before launching.
     */
    @After
    fun console() = FirebaseRemoteConfig.resetConsole()

    /**
     * Null unless the most recent dialog is still showing, so a dialog dismissed earlier does not
     * count as an update prompt.
     */
    private fun updateDialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    @Test
    fun launchSavesTheServedServerUrlAndRoutesTheFirstRunToOnboarding() {
        AppRun.launch()
        assertTrue(AppRun.follow() is onboardingActivity)
        // AppRun.launch points the launch config at AppRun.server, so on a first run both RDS keys
        // hold the server's url with rds.api appended.
        val rds = "${AppRun.server.url()}rds.api"
        assertEquals(rds, SharedPref.get().getStringValue("rds_url"))
        assertEquals(rds, SharedPref.get().getStringValue("default_rds_url"))
        assertNull(updateDialog())
    }

    @Test
    fun routesALoggedInUserToTheDashboardAndALoggedOutOneToLogin() {
        // toDashboard leaves a logged-in session in shared preferences, and the test expects the
        // next launch to route past onboarding to the dashboard.
        AppRun.toDashboard()
        AppRun.launch()
        assertTrue(AppRun.follow() is DashboardActivity)
        // After logOut the next launch is expected to route to UserActivity, not to onboarding.
        AppRun.logOut()
        AppRun.launch()
        assertTrue(AppRun.follow() is UserActivity)
    }

    @Test
    fun aNewerOptionalVersionOffersUpdateAndSkipIsRemembered() {
        // With no is_update_required value, the test expects this version to be offered as an
        // optional update.
        FirebaseRemoteConfig.setConsoleValue("latest_version_android", "1.0.1")
        AppRun.launch()
        AppRun.waitFor { updateDialog() != null }
        // Cancelling lets the splash go on, and the test expects "force update" to be saved as
        // true. The next launch then shows no prompt.
        updateDialog()!!.findViewById<View>(R.id.btnCancel).performClick()
        assertTrue(AppRun.follow() is onboardingActivity)
        assertTrue(SharedPref.get().getBooleanValue("force update"))

        // The next launch does not offer the skipped update again and goes on.
        AppRun.launch()
        assertTrue(AppRun.follow() is onboardingActivity)
        assertNull(updateDialog())
    }

    @Test
    fun aRequiredUpdateHasNoSkipAndKeepsPrompting() {
        FirebaseRemoteConfig.setConsoleValue("latest_version_android", "1.1")
        FirebaseRemoteConfig.setConsoleValue("is_update_required", "true")
        // The skip flag is preset to true so the test can check that a required update still
        // prompts and that tapping update sets the flag back to false.
        SharedPref.get().save("force update", true)
        AppRun.launch()
        AppRun.waitFor { updateDialog() != null }
        val dialog = updateDialog()!!
        // GONE, not INVISIBLE, means the skip button takes no room in the dialog.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.btnCancel).visibility)
        dialog.findViewById<View>(R.id.buttonYes).performClick()
        assertEquals("market://details?id=com.altetia", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
        assertFalse(SharedPref.get().getBooleanValue("force update"))
        AppRun.launch()
        AppRun.waitFor { updateDialog() != null }
        assertTrue(updateDialog()!!.isShowing)
        // Under a required update the splash starts no next screen, so follow gives up after 2 s
        // and returns null.
        assertNull(AppRun.follow(2000))
    }

    @Test
    fun anOlderPublishedVersionIsNoUpdate() {
        // A published version below the installed one shows no dialog, and the first run goes on
        // to onboarding.
        FirebaseRemoteConfig.setConsoleValue("latest_version_android", "0.9.9")
        AppRun.launch()
        assertTrue(AppRun.follow() is onboardingActivity)
        assertNull(updateDialog())
    }
}
