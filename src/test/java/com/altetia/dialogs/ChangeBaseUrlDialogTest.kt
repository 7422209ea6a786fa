/*
 * Drives ChangeBaseUrlDialog directly, with a callback that counts saves, to check switching
 * between the default directory URL and a custom one. An address that fails validation is refused,
 * and a valid custom one is then saved. A reopened dialog must show the custom choice restored,
 * and switching back to default must restore the default address. The state passes between dialog
 * instances through SharedPref, under rds_url, url_type and default_rds_url.
 */
package com.altetia.dialogs

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.altetia.AppRun
import com.altetia.R
import com.altetia.localDb.sharedPref.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ChangeBaseUrlDialogTest {
    /**
     * Incremented by the dialog's save callback; each test instance starts at 0.
     */
    private var saves = 0

    /** Nothing in the app opens the dialog: it is shown over the onboarding screen. */
    private fun dialog() = ChangeBaseUrlDialog(AppRun.current) { saves++ }.also { it.show() }

    @Test
    fun switchesBetweenTheDefaultAndACheckedCustomUrl() {
        AppRun.launch()
        AppRun.follow()
        // Read before any change, so that later checks can confirm the default address itself is
        // never overwritten.
        val default = SharedPref.get()["default_rds_url", ""]
        var d = dialog()
        assertEquals("Default url( $default ) ", d.findViewById<RadioButton>(R.id.cbDefault).text.toString())
        assertEquals(View.GONE, d.findViewById<View>(R.id.etCustomUrl).visibility)
        // Checking the custom option reveals the URL field, which starts hidden.
        d.findViewById<RadioButton>(R.id.cbCustom).isChecked = true
        assertEquals(View.VISIBLE, d.findViewById<View>(R.id.etCustomUrl).visibility)

        // An address with an IP host fails the check: nothing is saved.
        d.findViewById<EditText>(R.id.etCustomUrl).setText("http://127.0.0.1:8080/")
        d.findViewById<View>(R.id.btnSave).performClick()
        assertEquals("Please enter the valid url e.g. https://example.com",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_message_dialog).text.toString())
        assertEquals(0, saves)
        // The refused save leaves the url type at default.
        assertEquals("default", SharedPref.get()["url_type"])

        // on_boarding is set before the valid save and checked after it, to confirm the save keeps
        // it.
        SharedPref.get().save("on_boarding", true)
        d = dialog()
        d.findViewById<RadioButton>(R.id.cbCustom).isChecked = true
        d.findViewById<EditText>(R.id.etCustomUrl).setText("https://directory.example.test/rds.api")
        d.findViewById<View>(R.id.btnSave).performClick()
        // A valid save closes the dialog and calls the callback once.
        assertFalse(d.isShowing)
        assertEquals(1, saves)
        assertEquals("https://directory.example.test/rds.api", SharedPref.get()["rds_url"])
        assertEquals("custom", SharedPref.get()["url_type"])
        assertEquals(default, SharedPref.get()["default_rds_url"])
        assertEquals(true, SharedPref.get()["on_boarding"])

        d = dialog()
        // A new dialog restores the custom choice and its URL from SharedPref.
        assertTrue(d.findViewById<RadioButton>(R.id.cbCustom).isChecked)
        assertEquals("https://directory.example.test/rds.api", d.findViewById<EditText>(R.id.etCustomUrl).text.toString())
        d.findViewById<RadioButton>(R.id.cbDefault).isChecked = true
        d.findViewById<View>(R.id.btnSave).performClick()
        assertEquals(2, saves)
        // Choosing default again writes the stored default address back to rds_url.
        assertEquals(default, SharedPref.get()["rds_url"])
        assertEquals("default", SharedPref.get()["url_type"])
    }
}
