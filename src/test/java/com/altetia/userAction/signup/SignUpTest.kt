/*
 * Tests sign-up from the login screen's link. The email step leads to a password step with a
 * confirmation, then to a details form with names, phone, a birthday picker, a gender spinner and
 * a terms box; success leads back to login, where the new account logs in. An email that already
 * has an account is sent to the Forgot Password code screen instead. Password format and match are
 * checked in dialogs, a missing first name on its field and unticked terms in a toast, and the
 * consent text holds two links. New addresses use System.nanoTime so none is already registered.
 */
package com.altetia.userAction.signup

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.altetia.AppRun
import com.altetia.R
import com.altetia.dashboard.PromoDemoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    /**
     * Passes the password rules, where the all-lowercase "breezyday7" below does not.
     */
    private val password = "Breezy-Day7"

    /** Login screen → "Sign up now" → the email step with [email]. */
    private fun enterEmail(email: String) {
        AppRun.toBusinessFinder()
        assertTrue(AppRun.findBusiness())
        AppRun.click(R.id.tvDontHaveAcc)
        AppRun.waitFor { AppRun.view<View>(R.id.tvContinue)?.isShown == true }
        AppRun.type(R.id.etEmail, email)
        AppRun.click(R.id.tvContinue)
    }

    /**
     * Password and confirmation are separate, so a mismatch can be tried.
     */
    private fun setPasswords(password: String, confirm: String) {
        AppRun.view<EditText>(R.id.etPassword)!!.setText(password)
        AppRun.view<EditText>(R.id.etConfirmPassword)!!.setText(confirm)
        AppRun.click(R.id.tvContinue)
    }

    /**
     * Yields "null" when no dialog is showing.
     */
    private fun message() = AppRun.dialog()?.findViewById<TextView>(R.id.tv_message_dialog)?.text.toString()

    @Test
    fun aNewAccountIsRegisteredAndLogsIn() {
        val email = "new.client.${System.nanoTime()}@example.com"
        enterEmail(email)
        assertTrue(AppRun.waitFor { AppRun.view<View>(R.id.etConfirmPassword)?.isShown == true })
        setPasswords(password, password)
        assertTrue(AppRun.waitFor { AppRun.view<View>(R.id.etFName)?.isShown == true })
        // The email from the first step is carried into the form.
        assertEquals(email, AppRun.view<EditText>(R.id.etEmail)!!.text.toString())
        AppRun.type(R.id.etFName, "Robin")
        AppRun.type(R.id.etLName, "Hale")
        AppRun.type(R.id.etPhone, "4155550123")
        AppRun.click(R.id.tvBirthday)
        (AppRun.dialog() as DatePickerDialog).apply { updateDate(1990, 2, 5) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Gives the field time to take the chosen date.
        AppRun.waitFor(300) { false }
        assertEquals("05 March 1990", AppRun.view<TextView>(R.id.tvBirthday)!!.text.toString())
        // Picks the third entry of the gender list.
        AppRun.view<Spinner>(R.id.spGender)!!.setSelection(2)
        AppRun.view<CheckBox>(R.id.cbTerms)!!.isChecked = true
        AppRun.click(R.id.tvContinue)
        assertTrue(AppRun.waitFor { AppRun.dialog()?.findViewById<TextView>(R.id.tv)?.text == "Registration Successful" })
        AppRun.dialog()!!.findViewById<View>(R.id.btOK).performClick()
        assertTrue(AppRun.waitFor { AppRun.view<View>(R.id.btLogin)?.isShown == true })
        assertTrue(AppRun.logIn(email, password) is PromoDemoActivity)
    }

    @Test
    fun passwordRulesAndTermsAreEnforcedAndAUsedEmailGoesToTheReset() {
        enterEmail(AppRun.CLIENT_EMAIL)
        // The address has an account: the reset code is sent and its screen opens.
        assertTrue(AppRun.waitFor { AppRun.view<View>(R.id.etOtp)?.isShown == true })
        // The screen's title shows the reset flow serves an address that already has an account.
        assertEquals("Forgot Password", AppRun.view<TextView>(R.id.screen)!!.text.toString())

        AppRun.back()
        // Waits until the email step is back and the password step is gone.
        AppRun.waitFor { AppRun.view<View>(R.id.tvContinue)?.isShown == true && AppRun.view<View>(R.id.etConfirmPassword) == null }
        AppRun.view<EditText>(R.id.etEmail)!!.setText("new.client.${System.nanoTime()}@example.com")
        AppRun.click(R.id.tvContinue)
        assertTrue(AppRun.waitFor { AppRun.view<View>(R.id.etConfirmPassword)?.isShown == true })
        // A new address gets the password step with no code field.
        assertTrue(AppRun.view<View>(R.id.etOtp)?.isShown != true)

        setPasswords("breezyday7", "breezyday7")
        // The password check comes before the match check.
        assertEquals("Please enter valid password", message())
        AppRun.dialog()!!.dismiss()
        setPasswords(password, "Breezy-Day8")
        // A valid password with a different confirmation fails the match.
        assertEquals("Password and Confirm Password does not match", message())
        AppRun.dialog()!!.dismiss()
        setPasswords(password, password)
        assertTrue(AppRun.waitFor { AppRun.view<View>(R.id.etFName)?.isShown == true })

        AppRun.click(R.id.tvContinue)
        // An empty form is stopped at the first name, on its field.
        assertEquals("Please enter first name", AppRun.view<EditText>(R.id.etFName)!!.error.toString())
        AppRun.type(R.id.etFName, "Robin")
        AppRun.type(R.id.etLName, "Hale")
        AppRun.type(R.id.etPhone, "4155550123")
        AppRun.click(R.id.tvContinue)
        // With the details filled but terms unticked, the refusal comes as a toast, not a dialog.
        assertEquals("Please accept our Privacy Policies and Terms & Conditions", ShadowToast.getTextOfLatestToast())

        // The consent's links open the privacy policy and the terms.
        val consent = AppRun.view<TextView>(R.id.tvTerm)!!
        val text = consent.text as Spanned
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        // The two clickable spans, trimmed, in text order.
        assertEquals(listOf("Privacy Policies", "Terms & Conditions"), links.map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)).trim() })
        // The second link opens a screen titled with the terms.
        links[1].onClick(consent)
        assertTrue(AppRun.waitFor { AppRun.view<TextView>(R.id.tvCustomText)?.text?.toString() == "Terms & Conditions" })
    }
}
