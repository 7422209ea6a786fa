/*
 * Checks that each legal page opens with the expected title and web address. The pages are reached
 * from the links on the business finder, from the finder's side menu and from the dashboard side
 * menu. page() waits for the page's web view and returns the screen title with the URL last loaded
 * by the Robolectric shadow. clickLink() fires the one ClickableSpan in a TextView's text, as a
 * tap on the link would.
 */
package com.altetia.dashboard.privacyPolicy

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.altetia.AppRun
import com.altetia.R
import com.altetia.dashboard.DashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LegalPagesTest {
    /** The open legal page: its title and the address its WebView loaded. */
    private fun page(): Pair<String, String?> {
        AppRun.waitFor { AppRun.view<View>(R.id.wbPrivacyPolicy) != null }
        val holder = AppRun.view<View>(R.id.wbPrivacyPolicy)!!
        // The id may be on the WebView itself or on a container whose first child is the WebView;
        // both layouts are handled.
        val web = holder as? WebView ?: (holder as ViewGroup).getChildAt(0) as WebView
        return AppRun.view<TextView>(R.id.tvCustomText)!!.text.toString() to shadowOf(web).lastLoadedUrl
    }

    private fun clickLink(id: Int) {
        val text = AppRun.view<TextView>(id)!!
        (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java).single().onClick(text)
        // The condition is never met, so the wait serves as a pause of 300 that lets the page open
        // before page() looks for it.
        AppRun.waitFor(300) { false }
    }

    @Test
    fun linksAndTheSideMenuOpenTheLegalPages() {
        AppRun.toBusinessFinder()
        clickLink(R.id.policy)
        assertEquals("Privacy Policy" to "https://www.app-vendor.example/app-privacy", page())
        AppRun.back()
        clickLink(R.id.terms)
        assertEquals("Terms & Conditions" to "https://www.app-vendor.example/mobile-app-agreement", page())
        AppRun.back()

        assertTrue(AppRun.findBusiness())
        AppRun.sideMenu("Privacy Policy")
        // The finder's links and the side menu load different addresses under the same title, so
        // each path is checked on its own.
        assertEquals("Privacy Policy" to "https://www.vendor.example/privacy-policy", page())
    }

    @Test
    fun theDashboardMenuOpensTheLegalPages() {
        assertTrue(AppRun.toDashboard() is DashboardActivity)
        AppRun.sideMenu("Terms & Conditions")
        assertEquals("Terms & Conditions" to "https://www.vendor.example/mobile-app-agreement", page())
        AppRun.sideMenu("Privacy Policy")
        assertEquals("Privacy Policy" to "https://www.vendor.example/privacy-policy", page())
    }
}
