/*
 * Shows a web flow in a WebView built at runtime for one of three modes (appointment booking,
 * products or gift card), chosen by the string argument. onCreateView reads that argument into otp
 * and sets the title. onViewCreated checks that a WebView can be created, builds it and calls
 * getTheStashID. When the stash ID response arrives, a URL is built for the mode and passed to
 * showPDFFile, which sets the session cookie and loads the page. After each page finishes, the
 * injected script reports clicked link or button text back through AndroidInterface to
 * NavigateToApp, which opens a calendar app.
 */
package com.altetia.dashboard.book_apt

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.altetia.R
import com.altetia.base.BaseFragment
import com.altetia.base.Error_401_Helper
import com.altetia.dashboard.DashboardActivity
import com.altetia.dashboard.book_apt.productBean.StashIDBean
import com.altetia.databinding.FragmentBookAptBinding
import com.altetia.dialogs.alertDialog
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.AnalyticsLogger
import com.altetia.others.Cons
import com.altetia.others.ErrorUtils
import com.altetia.others.Toaster
import com.altetia.others.UserTracker
import com.altetia.retrofit.RetrofitApi
import com.altetia.retrofit.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap
import java.util.Locale

class BookAppointmentFragment : BaseFragment(), View.OnClickListener {

    /**
     * Set in onCreateView from otp, which runs before onViewCreated reads it into the header text.
     */
    private lateinit var title: String

    // Reports the text of every clicked link or button to AndroidInterface
    val js = """
(function() {
    document.addEventListener('click', function(e) {
        var el = e.target.closest('a, button');
        if(!el) return;
        AndroidInterface.onItemClicked(el.innerText || '');
        console.log('CLICK TEXT:', el.innerText);
    }, true);
})();
""".trimIndent()

    /**
     * Inflated on first access and kept for the life of the fragment instance, so onCreateView
     * returns the same root each time it runs.
     */
    private val binding by lazy {
        FragmentBookAptBinding.inflate(layoutInflater)
    }
    /**
     * Created in onViewCreated and added as a child of the binding.webView container; lateinit, so
     * teardown checks isInitialized first.
     */
    private lateinit var webView: WebView
    /**
     * Filled from the stash ID response before any page is loaded.
     */
    private var stashID: String = ""
    /**
     * Read once when the fragment is constructed; the gift card branch uses these fields, while
     * the booking branch reads the preferences again at response time.
     */
    val tenantID: String = SharedPref.get().get("busTenId").toString()
    val locationID: String = SharedPref.get().get("busLocId").toString()


    companion object {
        private const val EXTRA_DATA = "extra.data"

        // The stored string is compared with Cons.BOOK_APT and Cons.BUY_PRODUCT, and any other
        // value selects the gift card flow.
        fun bookAppointment  (bookAppointment: String) = BookAppointmentFragment().apply {
            arguments = Bundle().apply { putString(EXTRA_DATA, bookAppointment) }
        }

        // Stores the literal "new_user", so the flow it selects depends on how that string
        // compares with the Cons values.
        fun bookAppointment () = BookAppointmentFragment().apply {
            arguments = Bundle().apply { putString(EXTRA_DATA, "new_user") }
        }
    }

    /**
     * onCreateView has already set otp by this point, so the logged screen name matches the title
     * shown.
     */
    override fun onResume() {
        super.onResume()
        when (otp) {
            Cons.BOOK_APT -> {
                AnalyticsLogger.logScreenView("Book Appointment Screen", "BookAppointmentFragment")
                AnalyticsLogger.logEvent("screen_name", mapOf("screen_name" to "Book Appointment Screen"))
            }
            Cons.BUY_PRODUCT -> {
                AnalyticsLogger.logScreenView("Buy Products Screen", "BookAppointmentFragment")
                AnalyticsLogger.logEvent("screen_name", mapOf("screen_name" to "Buy Products Screen"))
            }
            else -> {
                AnalyticsLogger.logScreenView("Buy A Gift Card Screen", "BookAppointmentFragment")
                AnalyticsLogger.logEvent("screen_name", mapOf("screen_name" to "Buy A Gift Card Screen"))
            }
        }
    }

    /**
     * Null when the fragment has no arguments, which sends every when/if chain to its gift card
     * branch.
     */
    private var otp: String? = null

    private val TAG = "BookAppointmentFragment"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        otp = arguments?.getString(EXTRA_DATA)

        title = when (otp) {
            Cons.BOOK_APT -> "Book Appointment"
            Cons.BUY_PRODUCT -> "Buy Products"
            else -> "Buy Gift Card"
        }
        return binding.root
    }


    /**
     * Constructing a WebView throws when the system WebView package is missing or disabled; the
     * test instance is discarded at once.
     */
    fun isWebViewAvailable(context: Context): Boolean {
        return try {
            // Try to create a WebView instance
            WebView(context)
            true // If no exception is thrown, WebView is available
        } catch (e: Exception) {
            false // If an exception is thrown, WebView is not available
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvCustomText.text = title

        binding.closeScreen.setOnClickListener {
            (activity as? DashboardActivity)?.bottomNav?.selectedItemId = R.id.homeFragment
        }

        // Without a WebView, show a dialog that leads back home
        if (!isWebViewAvailable(requireContext())){
            // The return below skips creating the WebView and the stash ID request, so nothing
            // loads until the user leaves through the dialog.
            alertDialog(
                requireContext(),
                "WebView not Found",
                "Please enable Android System WebView"
            ) {
                (activity as? DashboardActivity)?.bottomNav?.selectedItemId = R.id.homeFragment
            }.noBusinessDialog()
            return
        }

        //  Create WebView dynamically (only if available)
        if (::webView.isInitialized) {
            binding.webView.removeView(webView)
            webView.destroy()
        }
        webView = WebView(requireContext())
        binding.webView.addView(webView)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Overview mode with a wide viewport scales the page to the screen width, and
        // LOAD_NO_CACHE makes every load fetch fresh content.
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        try {
            // parseColor throws on a malformed value such as "blue"; the catch logs it and the
            // progress bar keeps its default tint, while a value like "#FF5722" tints it.
            if (!SharedPref.get().get("AccentColor", "").isNullOrEmpty()) {
                val color = Color.parseColor(SharedPref.get().get("AccentColor") as String?)
                binding.progressBar.indeterminateTintList = ColorStateList.valueOf(color)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Exception = $e")
        }

        // Fetch the stash ID, then load the matching page
        getTheStashID()

    }

    /**
     * Teardown happens here rather than in onDestroyView; the lazy binding stays reachable, so the
     * container can still be accessed.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Clear WebView when it's no longer needed
        try {
            if (::webView.isInitialized) {
                webView.clearCache(true)
                webView.clearHistory()
                binding.webView.removeView(webView)
                webView.destroy()
            }
        } catch (e: Exception) {
            Log.e(TAG, "Exception = $e")
        }
    }


    /**
     * Loads any URL, not only documents: it enables JavaScript and DOM storage, registers the
     * click bridge, attaches the client, sets the session cookie and then loads the page.
     */
    private fun showPDFFile(url: String) {
        Log.i("CompleteURL", "ProductsURL: $url")
        binding.progressBar.visibility = View.VISIBLE

        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true

        // Methods marked @JavascriptInterface are called by WebView on a background thread, not
        // the main thread, so NavigateToApp runs on that thread.
        class WebAppInterface {
            @JavascriptInterface
            fun onItemClicked(text: String) {
                // Normalises the clicked text, so "  Add to Outlook " becomes "add to outlook"
                // before keyword matching.
                val value = text.lowercase().trim()
                NavigateToApp(value)
            }
        }
        // The name must match the AndroidInterface object the injected js calls.
        webView.addJavascriptInterface(WebAppInterface(), "AndroidInterface")

        webView.webViewClient = object : WebViewClient() {
            private var checkOnPageStartedCalled = false
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                checkOnPageStartedCalled = true
            }

            // Each page load resets the JavaScript context, so the click listener is injected
            // again after every page finishes, including navigations inside the site.
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                binding.progressBar.visibility = View.GONE
                view.evaluateJavascript(js, null)
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                // Hides the spinner on a load error so it does not spin forever.
                binding.progressBar.visibility = View.GONE
            }
        }

        // Skips loading when the fragment is no longer attached to an activity.
        activity?.let {
            try {
                val cookieManager = CookieManager.getInstance()
                val cookie = SharedPref.get().get("session_id", "")
                val baseURL = SharedPref.get().get("baseURL", "") as String
                // Sends the stored session_id as the ss-id cookie for the base URL, so pages on
                // that host see the logged-in session; third-party cookies are also allowed for
                // this WebView.
                cookieManager.setCookie(baseURL, "ss-id=$cookie")
                cookieManager.setAcceptThirdPartyCookies(webView, true)
                webView.loadUrl(url)
            } catch (e: Exception) {
                Log.d("TAG", "showPDFFile error: ${e.message}")
            }
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imBack -> {
            }
        }
    }

    // Hitting the fetch api to 'stash_id'
    private fun getTheStashID() {
        // The request body is a map holding only the stored token.
        val data = HashMap<String, Any?>()
        data["Token"] = SharedPref.get().get("token")
        val call =
            RetrofitClient.getUserDetails().create(RetrofitApi::class.java).getStashID(data)

        // On Android, Retrofit delivers these callbacks on the main thread, so the views can be
        // touched directly.
        call.enqueue(object : Callback<JsonObject> {
            @SuppressLint("NewApi")
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                val statusCode = response.code()

                // Only an exact 200 counts as success; a 201, for example, matches neither the 401
                // nor the 402..499 checks and ends in the generic error toast.
                if (response.code() == 200 && response.isSuccessful) {
                    UserTracker.logUserInfo(
                        TAG, "getTheStashID()", UserTracker.ApiInfo(
                            response.code(), response.body().toString()
                        )
                    )
                    // Gson maps the JSON body onto StashIDBean; its stashId is appended to the
                    // booking and gift card URLs built below.
                    val stashIDData = Gson().fromJson(response.body(), StashIDBean::class.java)
                    stashID = stashIDData.stashId
                    Log.d("StashID", "Stash ID: ${response.body()}")

                    // Accessing the SharedPreference
                    val url = SharedPref.get().get("onlineWebViewURL", "")
                    val tenantID = SharedPref.get().get("busTenId", "")
                    val locationID = SharedPref.get().get("busLocId", "")

                    //Complete URL
                    val fullUrl =
                        "${url}OnlineBookingApp?tenantId=$tenantID&locationId=$locationID&stashId=${stashIDData.stashId}"

                    Log.d("dfsdfsfsdfsf", "dfsdfsfdss: $fullUrl")

                // otp picks which URL is loaded: the booking URL, a stored product URL or a gift
                // card URL.
                if (otp == Cons.BOOK_APT) {
                    Log.i("CompleteURL", "ProductsURL: $fullUrl")
                    println("ProductsURL: $fullUrl")
                    showPDFFile(fullUrl)
                } else if (otp == Cons.BUY_PRODUCT) {
                    // Hides the spinner here; showPDFFile shows it again if a page is loaded.
                    binding.progressBar.visibility = View.GONE
                    // A non-empty stored product URL is loaded only if isValidUrl accepts it, so a
                    // non-empty but invalid value loads nothing; an empty value loads the fixed
                    // default site.
                    if (!SharedPref.get().get("product_url", "").isNullOrEmpty()) {
                        if (!SharedPref.get().get("product_url", "").isNullOrEmpty()) {
                            if (isValidUrl(SharedPref.get().get("product_url", "") as String)) {
                                showPDFFile(SharedPref.get().get("product_url", "") as String)
                            }
                        }
                    } else {
                        showPDFFile("https://www.salon-software.example/")
                    }
                } else {
                    // A stored gift URL gets "&locationId=...&stashId=..." appended, so it must
                    // already contain a query string.
                    if (!SharedPref.get().get(Cons.BUY_GIFT, "").isNullOrEmpty()) {
                        showPDFFile("${SharedPref.get().get(Cons.BUY_GIFT, "")}&locationId=${this@BookAppointmentFragment.locationID}&stashId=${stashIDData.stashId}")
                    } else {
                        val url = SharedPref.get().get("onlineWebViewURL", "")
                        val tenantID = this@BookAppointmentFragment.tenantID
                        val locationID = this@BookAppointmentFragment.locationID

                        //Complete URL
                        val completeURL =
                            "${url}CustomerPortal/egift?tenantId=${tenantID}&locationId=${locationID}&stashId=${stashIDData.stashId}"
                        Log.i("CompleteURL", "ProductsURL: $completeURL")
                        System.out.println("ProductsURL: $completeURL")
                        showPDFFile(completeURL)
                        Log.i("EGiftApp", "Complete URL: $completeURL")
                        io.belvadex.shipbooksdk.Log.d("Complete URL: ", completeURL)
                    }
                }
                } else if (statusCode in 402..499) {
                    UserTracker.logUserInfo(
                        TAG, "getTheStashID()", UserTracker.ApiInfo(
                            response.code(), null, "Session Expired!"
                        )
                    )
                    ErrorUtils.parseError(response.errorBody()?.string())
                } else if (statusCode == 401) { //Kick the user if unauthorised
                    UserTracker.logUserInfo(
                        TAG, "getTheStashID()", UserTracker.ApiInfo(
                            response.code(), null, "Session Expired!"
                        )
                    )
                    // Called only while the fragment is attached, since the helper needs the
                    // activity.
                    activity?.let { Error_401_Helper().unAuthenticated(it, "Session Expired!", true) }
                } else {
                    UserTracker.logUserInfo(
                        TAG, "getTheStashID()", UserTracker.ApiInfo(
                            response.code(), null, "Branding API Error #somethingWentWrong"
                        )
                    )
                    Toaster.somethingWentWrong()
                }
            }

            // Covers network failures and errors while building or reading the response; the
            // spinner is hidden and a generic error toast is shown.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                UserTracker.logUserInfo(
                    TAG,
                    "getTheStashID() => onFailure => ${t.message}"
                )
                t.stackTrace
                binding.progressBar.visibility = View.GONE
                Toaster.somethingWentWrong()
            }
        })
    }

    /**
     * Patterns.WEB_URL must match the whole string; lowercasing with Locale.ROOT keeps the result
     * the same on devices with locale-specific case rules.
     */
    private fun isValidUrl(url: String): Boolean {
        return Patterns.WEB_URL.matcher(url.lowercase(Locale.ROOT)).matches()
    }

    /**
     * Clearing the stored gift and product URLs means the next visit uses the default URLs unless
     * they are stored again first.
     */
    override fun onDestroyView() {
        SharedPref.get().save(Cons.BUY_GIFT, "")
        SharedPref.get().save("product_url", "")
        super.onDestroyView()
    }

    /**
     * Keywords are checked in order, so text containing both "outlook" and "google" opens Outlook;
     * text that matches none of them does nothing.
     */
    private fun NavigateToApp(value: String) {
        Log.e("WebViewPopup", "All Data from the url = $value")

        when {
            value.contains("outlook") -> {
                Log.d("WebViewPopup", "Clicked text:outlook $value")
                openOutlookCalendar()
            }
            value.contains("icalendar") -> {
                Log.d("WebViewPopup", "Clicked text:icalendar $value")
                openPhoneCalendar()
            }
            value.contains("google") -> {
                Log.d("WebViewPopup", "Clicked text:google $value")
                openGoogleCalendar()
            }
        }
    }

    /**
     * The "time" path on CalendarContract.CONTENT_URI opens a calendar view, and setPackage limits
     * the intent to Google Calendar; if that app is missing, the exception is caught and logged.
     */
    fun openGoogleCalendar() {
        try {
            val builder = CalendarContract.CONTENT_URI.buildUpon()
                .appendPath("time")
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = builder.build()
                setPackage("com.google.android.calendar")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            activity?.startActivity(intent)
        } catch (e: Exception) {
            Log.e("CalendarNav", "Error opening Google Calendar: ${e.message}")
        }
    }

    /**
     * Tries the ms-outlook scheme first; if no app handles it, the Outlook web calendar is opened
     * in a browser.
     */
    fun openOutlookCalendar() {
        val outlookCalendarIntent = Intent(Intent.ACTION_VIEW)
        outlookCalendarIntent.data =
            Uri.parse("ms-outlook://calendar") // Use a specific URI for the Outlook calendar
        try {
            startActivity(outlookCalendarIntent)
        } catch (ex: Exception) {
            // If Outlook is not installed, open the Outlook web app
            val webIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://outlook.office.com/calendar")
            )
            try {
                startActivity(webIntent)
            } catch (exWeb: Exception) {
                // Handle the case where neither Outlook nor a web browser is available
                exWeb.printStackTrace()
            }
        }
    }

    /**
     * Same calendar intent without a package, so any installed calendar app can handle it; on
     * failure the web calendar opens instead.
     */
    fun openPhoneCalendar() {
        try {
            val builder = CalendarContract.CONTENT_URI.buildUpon()
                .appendPath("time")
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = builder.build()
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            }
            activity?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            activity?.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://calendar.google.com/")
                )
            )
        }
    }
}
