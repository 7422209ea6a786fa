/*
 * Tests the forgot password flow. forgotPassword opens it from the login screen and sends an
 * email; submit then fills the code, the new password and its confirmation, so it must run only
 * once the code screen shows. With the code the server issued, a success dialog leads back to
 * login, where only the new password works. A wrong code clears the fields and shows an error, and
 * an unknown email is sent to the sign-up password step, which has no code field.
 */
package com.altetia.userAction.signup

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.altetia.AppRun
import com.altetia.R
import com.altetia.dashboard.PromoDemoActivity
import com.altetia.userAction.UserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Resets the stand-in's second client (sam.reed@example.com), which no other test uses. */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordTest {
    private val email = "sam.reed@example.com"

    /** Login screen → "Forgot password" → [address] → Continue. */
    private fun forgotPassword(address: String) {
        AppRun.toBusinessFinder()
        assertTrue(AppRun.findBusiness())
        AppRun.click(R.id.tvForgotPassword)
        AppRun.waitFor { AppRun.view<View>(R.id.tvContinue)?.isShown == true }
        AppRun.type(R.id.etEmail, address)
        AppRun.click(R.id.tvContinue)
    }

    /**
     * The same password goes into both fields, so the match check passes and only the code
     * decides.
     */
    private fun submit(code: String, password: String) {
        AppRun.view<EditText>(R.id.etOtp)!!.setText(code)
        AppRun.view<EditText>(R.id.etPassword)!!.setText(password)
        AppRun.view<EditText>(R.id.etConfirmPassword)!!.setText(password)
        AppRun.click(R.id.tvContinue)
    }

    @Test
    fun theCodeSetsANewPasswordAndOnlyItLogsIn() {
        forgotPassword(email)
        assertTrue(AppRun.waitFor { AppRun.view<View>(R.id.etOtp)?.isShown == true })
        // resetCode gives the code the server issued for this email.
        submit(AppRun.server.resetCode(email), "Windy-Day33")
        // The title spans two lines.
        assertTrue(AppRun.waitFor { AppRun.dialog()?.findViewById<TextView>(R.id.tv)?.text == "Reset Password\nSuccessful" })
        AppRun.dialog()!!.findViewById<View>(R.id.btOK).performClick()
        assertTrue(AppRun.follow() is UserActivity)
        assertTrue(AppRun.waitFor { AppRun.view<View>(R.id.btLogin)?.isShown == true })

        AppRun.type(R.id.etEmail, email)
        // Not the new password, so the server refuses it.
        AppRun.type(R.id.etPassword, "Rainy-Day17")
        AppRun.click(R.id.btLogin)
        assertTrue(AppRun.waitFor { AppRun.dialog()?.findViewById<TextView>(R.id.tv_message_dialog)?.text == "Invalid UserName or Password" })
        AppRun.dialog()!!.dismiss()
        // Cleared so logIn starts from empty fields.
        AppRun.view<EditText>(R.id.etEmail)!!.setText("")
        AppRun.view<EditText>(R.id.etPassword)!!.setText("")
        assertTrue(AppRun.logIn(email, "Windy-Day33") is PromoDemoActivity)
    }

    @Test
    fun aWrongCodeIsRefusedAndAnUnknownEmailIsSentToSignUp() {
        forgotPassword(email)
        assertTrue(AppRun.waitFor { AppRun.view<View>(R.id.etOtp)?.isShown == true })
        // "000000" unless it happens to be the real code, then "999999", so the code submitted is
        // always wrong.
        submit("000000".takeIf { it != AppRun.server.resetCode(email) } ?: "999999", "Windy-Day44")
        assertTrue(AppRun.waitFor { AppRun.dialog()?.findViewById<TextView>(R.id.tv_message_dialog)?.text == "Invalid OTP!" })
        // A refused code clears the code and password fields.
        assertEquals("", AppRun.view<EditText>(R.id.etOtp)!!.text.toString())
        assertEquals("", AppRun.view<EditText>(R.id.etPassword)!!.text.toString())
        AppRun.dialog()!!.findViewById<View>(R.id.tv_ok_error_dialog).performClick()

        AppRun.back()
        // Back returns to the email step; the wait ends once the code field is gone.
        AppRun.waitFor { AppRun.view<View>(R.id.tvContinue)?.isShown == true && AppRun.view<View>(R.id.etOtp) == null }
        // nanoTime gives an address no earlier run has used.
        AppRun.view<EditText>(R.id.etEmail)!!.setText("nobody.${System.nanoTime()}@example.com")
        AppRun.click(R.id.tvContinue)
        assertTrue(AppRun.waitFor { AppRun.dialog()?.findViewById<TextView>(R.id.tv)?.text == "We’re sorry!" })
        // OK on the sorry dialog leads to sign-up.
        AppRun.dialog()!!.findViewById<View>(R.id.btOK).performClick()
        // The sign-up password step: no code field.
        assertTrue(AppRun.waitFor { AppRun.view<View>(R.id.etConfirmPassword)?.isShown == true })
        assertTrue(AppRun.view<View>(R.id.etOtp)?.isShown != true)
    }
}
