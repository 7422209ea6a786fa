/*
 * Clickable text span that, when tapped, logs a button-click analytics event and swaps the host
 * fragment's container for a PrivacyPolicy fragment whose arguments carry a page title and URL.
 * The span's value picks the privacy page or the terms page. Both paths use the host's parent
 * fragment manager and add to the same back stack. Drawing colours the text app blue and
 * underlines it.
 */
package com.altetia.userAction

import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.altetia.R
import com.altetia.dashboard.privacyPolicy.PrivacyPolicy
import com.altetia.others.AnalyticsLogger

class PrivacyTermsClickableSpan(
    private val value: String,
    private val fragment: BusinessFinderFragment
) : ClickableSpan() {

    // Any value other than "Privacy Policy" opens the terms & conditions page
    override fun onClick(widget: View) {
        // The comparison is exact and case-sensitive, so a value such as "privacy policy" goes to
        // the terms branch.
        if (value == "Privacy Policy") {
            AnalyticsLogger.logEvent(
                "button_click",
                mapOf("button_click" to "Privacy Policy - Pre-Login Side Menu")
            )
            val privacyPolicyFragment = PrivacyPolicy()
            val bundle = Bundle()
            bundle.putString("title", "Privacy Policy")
            bundle.putString("URL", "https://www.app-vendor.example/app-privacy")
            privacyPolicyFragment.arguments = bundle
            // Adding the transaction to the "sideNav" back stack lets Back pop the policy page and
            // restore the host fragment.
            fragment.parentFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, privacyPolicyFragment)
                .addToBackStack("sideNav")
                .commit()
        } else {
            val privacyPolicyFragment = PrivacyPolicy()
            val bundle = Bundle()
            bundle.putString("title", "Terms & Conditions")
            bundle.putString("URL", "https://www.app-vendor.example/mobile-app-agreement")
            AnalyticsLogger.logEvent(
                "button_click",
                mapOf("button_click" to "Terms & Conditions - Pre-Login Side Menu")
            )
            privacyPolicyFragment.arguments = bundle
            fragment.parentFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, privacyPolicyFragment)
                .addToBackStack("sideNav")
                .commit()
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // requireContext throws IllegalStateException if the host fragment is not attached when
        // the span is drawn.
        ds.color = ContextCompat.getColor(fragment.requireContext(), R.color.app_blue)
        ds.isUnderlineText = true
    }
}
