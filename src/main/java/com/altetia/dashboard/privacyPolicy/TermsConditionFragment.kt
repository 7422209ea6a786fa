/*
 * Binds its views in onCreateView, then in onViewCreated reads the arguments, logs a screen view
 * and starts loading the page. Unlike PrivacyPolicy, it uses the WebView declared in its layout
 * and does not touch the back stack when closed.
 */
package com.altetia.dashboard.privacyPolicy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment

import com.altetia.R
import com.altetia.dashboard.DashboardActivity
import com.altetia.databinding.FragmentTermsConditionBinding
import com.altetia.others.AnalyticsLogger

/**
 * The terms and privacy pages of the dashboard side menu. The "title" argument heads the page and
 * the "URL" argument is loaded in its WebView. Close returns to the home tab.
 */
class TermsConditionFragment : Fragment() {
    /**
     * Reassigned on each onCreateView, so it always refers to the current view.
     */
    private lateinit var binding: FragmentTermsConditionBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentTermsConditionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no title, the header is blank and the logged screen name is just " Screen".
        val title = arguments?.getString("title") ?: ""
        // With no URL nothing loads, and the progress bar stays visible because only
        // onPageFinished hides it.
        val url = arguments?.getString("URL")

        binding.tvCustomText.text = title
        // The as? cast makes close do nothing when the host is not a DashboardActivity.
        binding.closeScreen.setOnClickListener {
            (activity as? DashboardActivity)?.bottomNav?.selectedItemId = R.id.homeFragment
        }
        AnalyticsLogger.logScreenView("$title Screen", "TermsConditionFragment")

        // Setting a client keeps navigation inside this WebView. onPageFinished can run more than
        // once, and hiding a bar that is already gone has no effect.
        binding.wbPrivacyPolicy.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                binding.progressBar.visibility = View.GONE
            }
        }
        // The bar is shown before loadUrl, so a finish callback always hides a visible bar.
        binding.progressBar.visibility = View.VISIBLE
        url?.let { binding.wbPrivacyPolicy.loadUrl(it) }
    }
}
