package com.altetia.dashboard.privacyPolicy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.altetia.R
import com.altetia.dashboard.DashboardActivity
import com.altetia.others.AnalyticsLogger

/**
 * The terms and privacy pages of the dashboard side menu. The "title" argument heads the page and
 * the "URL" argument is loaded in its WebView. Close returns to the home tab.
 */
class TermsConditionFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_terms_condition, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = arguments?.getString("title") ?: ""
        val url = arguments?.getString("URL")
        val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)

        view.findViewById<TextView>(R.id.tvCustomText).text = title
        view.findViewById<ImageView>(R.id.closeScreen).setOnClickListener {
            (activity as? DashboardActivity)?.bottomNav?.selectedItemId = R.id.homeFragment
        }
        AnalyticsLogger.logScreenView("$title Screen", "TermsConditionFragment")

        val webView = view.findViewById<WebView>(R.id.wbPrivacyPolicy)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                progressBar.visibility = View.GONE
            }
        }
        progressBar.visibility = View.VISIBLE
        url?.let { webView.loadUrl(it) }
    }
}
