package com.altetia.dashboard.privacyPolicy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment

import com.altetia.databinding.FragmentPrivacyPolicyBinding
import com.altetia.others.AnalyticsLogger

/**
 * The terms and privacy pages shown before login. The "title" argument heads the page and the "URL"
 * argument is loaded in a WebView made in code, as the booking screen does. Close pops the page
 * off the back stack it was added to.
 */
class PrivacyPolicy : Fragment() {
    private lateinit var binding: FragmentPrivacyPolicyBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentPrivacyPolicyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = arguments?.getString("title") ?: ""
        val url = arguments?.getString("URL")

        binding.tvCustomText.text = title
        binding.closeScreen.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }
        AnalyticsLogger.logScreenView("$title Screen", "PrivacyPolicy")

        val webView = WebView(requireContext())
        binding.wbPrivacyPolicy.addView(webView)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                binding.progressBar.visibility = View.GONE
            }
        }
        binding.progressBar.visibility = View.VISIBLE
        url?.let { webView.loadUrl(it) }
    }
}
