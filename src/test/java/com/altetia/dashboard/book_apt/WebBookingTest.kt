/*
 * Checks the side-menu entries that open pages in the dashboard's WebView: booking, gift card and
 * products. page waits until Robolectric records the WebView's loaded url. Each url is then
 * fetched directly from AppRun.server to check that it answers 200. Taps inside a page are made by
 * calling the page's JavaScript bridge through reflection. Started activities are read from
 * Robolectric's queue to see where each tap leads.
 */
package com.altetia.dashboard.book_apt

import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.TextView
import com.altetia.AppRun
import com.altetia.R
import com.altetia.dashboard.DashboardActivity
import com.altetia.dashboard.DashboardFragment
import com.altetia.localDb.sharedPref.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class WebBookingTest {
    /**
     * A getter, so it uses the server url of the current run.
     */
    private val cluster get() = AppRun.server.url() + "cluster1"

    /** Opens the side-menu entry and waits for the page its WebView loads. */
    private fun page(entry: String): String {
        AppRun.sideMenu(entry)
        // The WebView is the first child of the webView container, not the container itself.
        val web = AppRun.view<android.view.ViewGroup>(R.id.webView)!!.getChildAt(0) as WebView
        // After the 15 s timeout lastLoadedUrl can still be null if nothing loaded.
        AppRun.waitFor { shadowOf(web).lastLoadedUrl != null }
        return shadowOf(web).lastLoadedUrl
    }

    private fun title() = AppRun.view<TextView>(R.id.tvCustomText)!!.text.toString()

    /**
     * Opens a plain HTTP connection, returns only the status code and disconnects. The url must
     * point at a reachable server such as AppRun.server.
     */
    private fun status(url: String) = (URL(url).openConnection() as HttpURLConnection).run { responseCode.also { disconnect() } }

    private fun clickInPage(text: String) {
        val web = AppRun.view<android.view.ViewGroup>(R.id.webView)!!.getChildAt(0) as WebView
        // Fetches the object the app registered under the name AndroidInterface and calls its
        // onItemClicked with the text, as the page's script would.
        val bridge = shadowOf(web).getJavascriptInterface("AndroidInterface")
        bridge.javaClass.getMethod("onItemClicked", String::class.java).invoke(bridge, text)
    }

    private fun started() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun bookingPageOpensWithTheStashAndSessionAndOffersCalendars() {
        AppRun.toDashboard()
        val url = page("Book appointment")
        assertEquals("Book Appointment", title())
        // The stash id at the end is not known to the test, so only the prefix up to it is
        // checked.
        assertTrue(url, url.startsWith("$cluster/OnlineBookingApp?tenantId=7001&locationId=101&stashId="))
        assertEquals(200, status(url))
        val prefs = SharedPref.get()
        // The WebView's cookie for the saved baseURL must be ss-id set to the saved session_id.
        assertEquals("ss-id=" + prefs["session_id"], CookieManager.getInstance().getCookie(prefs["baseURL", ""]))

        clickInPage("Add to Google calendar")
        // Each calendar text starts a different intent, one by package and two by data url, while
        // the business's own name starts nothing.
        assertEquals("com.google.android.calendar", started().`package`)
        clickInPage("Add to iCalendar")
        assertEquals("content://com.android.calendar/time", started().dataString)
        clickInPage("Add to Outlook")
        assertEquals("ms-outlook://calendar", started().dataString)
        clickInPage("Maple & Stone")
        assertNull(started())
    }

    @Test
    fun giftCardPageOpensTheBusinessEgiftUrl() {
        AppRun.toDashboard()
        val url = page("Buy gift card")
        assertEquals("Buy Gift Card", title())
        assertTrue(url, url.startsWith("$cluster/CustomerPortal/egift?tenantId=7001&locationId=101&stashId="))
        assertEquals(200, status(url))
    }

    @Test
    fun productsPageOpensTheBusinessShop() {
        AppRun.toDashboard()
        // The products url is the cluster path alone, with no tenant, location or stash query.
        assertEquals("$cluster/Products", page("Buy products"))
        assertEquals("Buy Products", title())
        // closeScreen is expected to put the home DashboardFragment back in the container.
        AppRun.click(R.id.closeScreen)
        assertTrue((AppRun.current as DashboardActivity).supportFragmentManager
            .findFragmentById(R.id.fragment_container) is DashboardFragment)
    }

    @Test
    fun bookingWithAnExpiredSessionGetsNoStashAndSignsOut() {
        AppRun.toDashboard()
        // With an expired token the test expects no stash, the session-expired dialog, and a
        // WebView that never loads a url.
        SharedPref.get().save("token", "expired")
        AppRun.sideMenu("Book appointment")
        val web = AppRun.view<android.view.ViewGroup>(R.id.webView)!!.getChildAt(0) as WebView
        AppRun.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_ok_error_dialog) != null }
        assertEquals("Session Expired!", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_message_dialog).text.toString())
        assertNull(shadowOf(web).lastLoadedUrl)
    }
}
