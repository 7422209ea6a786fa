/*
 * Drives a phone-number lookup that links the device user to a business location, then loads that
 * location's branding and hands off to the login screen. The continue button sends the country
 * code and number to the RDS lookup. The reply's active entries either go straight to saving
 * (exactly one) or fill a full-screen picker dialog, whose adapter reports the user's choice
 * through onItemClick. Both paths wipe SharedPref except rds_url, url_type and default_rds_url,
 * then store busTenId, busLocId, baseURL and busStoreName, record a UserEntity through Room, and
 * call tokenSessionForBranding. That call must come after the saves, because brandingSetup builds
 * its URL from those stored keys before replacing the container with LoginFragment.
 */
package com.altetia.userAction

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteConstraintException
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.altetia.R
import com.altetia.base.App
import com.altetia.base.BaseFragment
import com.altetia.base.BitMapImageHolder
import com.altetia.base.Error_401_Helper
import com.altetia.base.InternetConnectionDialog
import com.altetia.base.LogEnums
import com.altetia.base.MyLogs
import com.altetia.databinding.FragmentBusinessFinderBinding
import com.altetia.dialogs.alertDialog
import com.altetia.localDb.roomDb.RoomAppDb
import com.altetia.localDb.roomDb.dao.UserDao
import com.altetia.localDb.roomDb.entity.UserEntity
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.AnalyticsLogger
import com.altetia.others.ChangeLocationCallBack
import com.altetia.others.Cons
import com.altetia.others.CountryCodeWithMaskText
import com.altetia.others.MyUtil
import com.altetia.others.UserTracker
import com.altetia.retrofit.RetrofitApi
import com.altetia.retrofit.RetrofitClient
import com.altetia.userAction.bean.BusinessBrandingModel
import com.altetia.userAction.bean.SessionTokenBean
import com.altetia.userAction.bean.newBean.RDSQ17BeansItem
import com.altetia.userAction.login.LoginFragment
import com.altetia.userAction.selectNewTennet.SelectNewTennet
import com.altetia.userAction.selectNewTennet.TennetListAdapter

import java.util.ArrayList
import java.util.HashMap
import java.util.regex.Pattern

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The view is inflated in onCreateView but bound in onViewCreated. Every Retrofit callback in this
 * class toggles binding.progressBar and binding.btContinue as a pair, so one shows while a request
 * is pending and the other once it ends.
 */
class BusinessFinderFragment : BaseFragment() {
    private val TAG: String = "BusinessFinderFragment"
    /**
     * Assigned in onViewCreated from the already inflated view; any method that reads it must run
     * after that point.
     */
    private lateinit var binding: FragmentBusinessFinderBinding
    /**
     * Room DAO fetched in onViewCreated. It stays null when there is no context or the database
     * getter returns null, and the safe calls on it then skip the insert.
     */
    private var businessDao: UserDao? = null
    private var mTenAdapter: TennetListAdapter? = null
    /**
     * Holds the active locations of the latest lookup. It is cleared on each non-empty 200 reply
     * before being refilled, and the same list object is handed to the picker adapter.
     */
    private val listdata = ArrayList<SelectNewTennet>()
    /**
     * Picker dialog. It is created in onViewCreated and replaced in getTheConnectedBusinessList,
     * and tokenSessionForBranding dismisses it if it is still showing.
     */
    private var cusDialog: Dialog? = null
    /**
     * Country-code and mask helper for the phone field, built in onViewCreated. validateFields
     * tolerates it being null, while the continue button handler dereferences it with !!.
     */
    private var ccHelper: CountryCodeWithMaskText? = null
    /**
     * Assigned in onCreateView and reassigned from the activity when the picker opens. The code
     * also writes through SharedPref.get(), and both handles are used for the same keys.
     */
    lateinit var sharedPref: SharedPref
    /**
     * Activity-scoped view model holding a logo bitmap. It is initialised only in the textt branch
     * of onViewCreated and read only there.
     */
    lateinit var imageHolder: BitMapImageHolder
    private var backPressTime: Long = 0
    private var toast: Toast? = null
    /**
     * Read from the arguments in onCreateView. True shows the back button and the branded logo;
     * false locks the drawer and disables the menu icon.
     */
    private var textt: Boolean = false

    companion object {
        /**
         * Argument key under which newInstance stores its flag.
         */
        private const val EXTRA_DATA = "extra.data"

        @SuppressLint("SuspiciousIndentation")
        fun newInstance(text: Boolean): BusinessFinderFragment {
            val args = Bundle().apply {
                putSerializable(EXTRA_DATA, text)
            }
            return BusinessFinderFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Click callback passed to TennetListAdapter; it acts only when a row is given and the Boolean
     * is false.
     */
    private val onItemClick = object : ChangeLocationCallBack<SelectNewTennet?, Boolean>() {
        override fun onSuccess(m: SelectNewTennet?, t: Boolean) {
            if (m != null && !t) {
                UserTracker.logUserInfo(TAG, "onItemClick", UserTracker.ApiInfo(200, m.toString()))
                // Saved before the id check, so searched_business is set even when the row is
                // rejected below.
                sharedPref.save("searched_business", m.storeName)

                // The test runs on the toString() form of each id, so it fires only when that text
                // is empty.
                if (m.tenantId
                        .toString().isNullOrEmpty() || m.locationId
                        .toString().isNullOrEmpty()
                ) {
                    activity?.let {
                        Error_401_Helper().ServicenotAvailable(
                            it, "Server not responding. Please try again later!", true
                        )
                    }

                    // A rejected row still leaves a busLocId ("2" when the location id text is
                    // empty, the id otherwise) and a busStoreName behind. The return then skips
                    // the Room insert, the preference reset and the branding request.
                    if (m.locationId.toString().isNullOrEmpty()) {
                        sharedPref.save("busLocId", "2")
                        sharedPref.save("busLocId", "2")
                    } else {
                        sharedPref.save("busLocId", m.locationId.toString())
                        sharedPref.save("busLocId", m.locationId.toString())
                    }
                    sharedPref.save("busStoreName", m.storeName.toString())
                    return
                }
                // Both URLs come from clusterUrl: a cluster value X becomes X/clientapp/ for the
                // API base and X/ for the web view.
                val userEntity = UserEntity(
                    m.storeName.toString(),
                    m.tenantId.toString(),
                    m.locationId.toString(),
                    m.address1,
                    m.address2,
                    m.city,
                    m.state,
                    m.zipCode,
                    m.phone.toString(),
                    m.clusterUrl + "/clientapp/",
                    m.clusterUrl + "/"
                )

                businessDao?.insertUser(userEntity)
                // These three values are read before clearAll so they can be written back. Every
                // other key, including any saved token and branding, is dropped by the reset.
                val currentURL = SharedPref.get().getStringValue("default_rds_url")
                val token = SharedPref.get().get("rds_url")
                val urlType = SharedPref.get().getStringValue("url_type")

                sharedPref.clearAll()

                sharedPref.save("rds_url", token)
                sharedPref.save("url_type", urlType)
                sharedPref.save("default_rds_url", currentURL)
                // brandingSetup later builds its request from busTenId, busLocId and baseURL, so
                // these saves must happen before tokenSessionForBranding is called.
                sharedPref.save("busTenId", m.tenantId.toString())
                sharedPref.save("busLocId", m.locationId.toString())
                sharedPref.save("baseURL", m.clusterUrl + "/clientapp/")
                sharedPref.save("onlineWebViewURL", m.clusterUrl + "/")
                SharedPref.get().save("busStoreName", m.storeName.toString())
                // Shows the continue button again; tokenSessionForBranding then dismisses the
                // still-open picker and shows the loader.
                binding.progressBar.visibility = View.GONE
                binding.btContinue.visibility = View.VISIBLE
                tokenSessionForBranding(
                    m.locationId.toString(),
                    m.tenantId.toString(),
                    binding.btContinue,
                    binding.progressBar,
                    m.clusterUrl + "/clientapp/"
                )
            }
        }

        // An adapter-reported failure shows the server-down helper and leaves the dialog and
        // button state as they were.
        override fun onError(error: String?) {
            super.onError(error)
            UserTracker.logUserInfo(TAG, "onItemClick => onError => $error")
            activity?.let {
                Error_401_Helper().ServicenotAvailable(
                    it, "Sorry for the inconvenience, Server is down!", true
                )
            }
        }
    }

    /**
     * Re-runs validateFields after each edit so the button state tracks the current text.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            validateFields()
        }
    }

    /**
     * Logs the screen view on every resume, including when the user returns from another screen.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsLogger.logScreenView("Add Phone Number Screen", "BusinessFinderFragment")
        AnalyticsLogger.logEvent(
            "screen_name",
            mapOf("screen_name" to "Add Phone Number Screen")
        )
    }

    /**
     * Only inflates the view and reads the arguments; binding and listeners are set up in
     * onViewCreated once the view exists.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val v: View
        val view = inflater.inflate(R.layout.fragment_business_finder, container, false)
        textt = arguments?.getBoolean(EXTRA_DATA) ?: false
        v = view

        // Must be set here, because the picker callback and brandingSetup write through this
        // instance.
        sharedPref = SharedPref(context)
        return v
    }

    /**
     * Enable The button or disable it according to the input field text.
     */
    private fun validateFields() {
        val phoneNumber = binding.etPhoneNumber.text.toString().trim()

        val prefix = ccHelper?.currentPrefix ?: ""

        val isValid = phoneNumber.length > prefix.length

        binding.btContinue.isEnabled = isValid
        // Half opacity marks the disabled state; full opacity marks the enabled one.
        binding.btContinue.alpha = if (isValid) 1.0f else 0.5f
    }

    /**
     * Fetches the login background image. The storage URL is formed from baseURL, busTenId
     * (defaulting to Cons.TENNET_ID), the image id and user_id. A successful reply is decoded into
     * a bitmap for the layout, and a non-success reply falls back to the bundled gradient. A
     * transport failure only logs, leaving the current background in place.
     */
    private fun getBusinessLoginBackGround(ll: LinearLayout, loginBGid: Any?) {
        val currentURL = SharedPref.get().get("baseURL", "")
        val tennetId = SharedPref.get().get("busTenId", Cons.TENNET_ID)
        val user_id = SharedPref.get().get("user_id", "")
        val url = "${currentURL}storage/Login/Screen/${tennetId}/${loginBGid}/Formated?ClientId=${user_id}&MimeType=image/png "
        val iVoid = RetrofitClient.getUserDetails().create(RetrofitApi::class.java)

        iVoid.getPromosbackgroundImage(url).enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                if (response.isSuccessful) {
                    UserTracker.logUserInfo(
                        TAG,
                        "getBusinessLoginBackGround()",
                        UserTracker.ApiInfo(response.code(), response.body().toString())
                    )
                    // use closes the response body once the stream has been decoded.
                    val bitmap = response.body()?.use { BitmapFactory.decodeStream(it.byteStream()) }
                    ll.background = BitmapDrawable(bitmap)
                } else {
                    UserTracker.logUserInfo(
                        TAG,
                        "getBusinessLoginBackGround()",
                        UserTracker.ApiInfo(response.code(), errorMessage = "Branding API Error #somethingWentWrong")
                    )
                    ll.setBackgroundResource(R.drawable.bg_app_gradient)
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                UserTracker.logUserInfo(TAG, "getBusinessLoginBackGround() => onFailure => ${t.message}")
                Log.d("onFailure", "getBusinessLoginBackGround: ${t.message}")
            }
        })
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentBusinessFinderBinding.bind(view)

        // Branding picks the background. Type 0 with branding enabled and an image id loads the
        // remote image. Type 1 with branding enabled draws a top-to-bottom gradient from the two
        // stored colours. Any other case, or a missing colour, uses the bundled gradient.
        if (SharedPref.get().get("LoginScreenBackgroundType") == 0 && SharedPref.get()
                .get("IsEnabled") == true && SharedPref.get()
                .get("LoginScreenBackgroundImage") != null
        ) {
            getBusinessLoginBackGround(
                binding.ll, SharedPref.get().get("LoginScreenBackgroundImage")
            )
        } else if (SharedPref.get()
                .get("LoginScreenBackgroundType") == 1 && SharedPref.get()
                .get("IsEnabled") == true
        ) {
            val startColor =
                SharedPref.get().getStringValue("LoginScreenBackgroundStartColor")
            val endColor = SharedPref.get().getStringValue("LoginScreenBackgroundEndColor")
            // Color.parseColor throws IllegalArgumentException on text it cannot parse. These two
            // keys are written by saveProcessedColor as either the branded value or its default.
            if (!startColor.isNullOrEmpty() && !endColor.isNullOrEmpty()) {
                val colors = intArrayOf(
                    Color.parseColor(SharedPref.get().getStringValue("LoginScreenBackgroundStartColor")),
                    Color.parseColor(SharedPref.get().getStringValue("LoginScreenBackgroundEndColor"))
                )
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, colors
                )
                binding.ll.background = gradientDrawable
            } else {
                binding.ll.setBackgroundResource(R.drawable.bg_app_gradient)
            }
        } else {
            binding.ll.setBackgroundResource(R.drawable.bg_app_gradient)
        }
        // The button starts disabled and dimmed; validateFields enables it once the text grows
        // past the prefix.
        binding.btContinue.alpha = 0.5f
        binding.btContinue.isEnabled = false
        binding.etPhoneNumber.addTextChangedListener(textWatcher)

        builVersion()
        // With textt true, the screen gets a back button that pops the back stack, a tinted and
        // enabled menu icon, and the logo from the shared holder when one is loaded. Otherwise the
        // menu icon is turned black and disabled, the drawer is locked closed, the toolbar title
        // is cleared and hidden, and the bundled logo is shown.
        if (textt) {
        binding.backButton.visibility = View.VISIBLE
        binding.back.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }
            activity?.let {
                // Scoped to the activity's ViewModelStore, so this is the same holder instance
                // that other fragments of the activity receive.
                imageHolder =
                    ViewModelProvider(it as ViewModelStoreOwner)[BitMapImageHolder::class.java]
            }
        if (SharedPref.get().get("AccentTextColor", "").isNullOrEmpty() == false) {
            (activity as UserActivity?)?.ivMenu?.setColorFilter(
                Color.parseColor(
                    SharedPref.get().get("AccentTextColor") as String
                )
            )
        }
        (activity as UserActivity?)?.ivMenu?.isClickable = true
        (activity as UserActivity?)?.ivMenu?.isEnabled = true

            if (imageHolder.bitmapImageLOGO != null)
 {
    binding.ivLogo.background = BitmapDrawable(imageHolder.bitmapImageLOGO)
}
else {
    binding.ivLogo.setImageResource(R.drawable.mego_logo)
}
        } else {
        (activity as UserActivity?)?.ivMenu?.setColorFilter(
            ContextCompat.getColor(
                requireContext(), R.color.black
            )
        )
        (activity as UserActivity?)?.ivMenu?.isClickable = false
        (activity as UserActivity?)?.ivMenu?.isEnabled = false

        (activity as UserActivity).drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        (activity as UserActivity?)?.tvToolbarSingleBusiness?.setText("")
        (activity as UserActivity?)?.tvToolbarSingleBusiness?.visibility = View.GONE

        binding.ivLogo.setImageResource(R.drawable.mego_logo)
        }
        // Tints the back label with the stored button colour when branding saved one.
        if (SharedPref.get().get("ButtonColor", "").isNullOrEmpty() == false) {
            binding.back.setTextColor(Color.parseColor(SharedPref.get().get("ButtonColor") as String))
        }

        (activity as UserActivity?)?.ivHome?.setColorFilter(
            ContextCompat.getColor(
                requireContext(), R.color.black
            )
        )
        (activity as UserActivity?)?.ivHome?.isClickable = false
        (activity as UserActivity?)?.ivHome?.visibility = View.GONE
        (activity as UserActivity?)?.ivHome?.isEnabled = false

        // Builds two tappable links, one on binding.policy and one on binding.terms.
        privacy_policy_term_condition("Privacy Policy")

        privacy_policy_term_condition("Terms of Service")

        cusDialog = Dialog(requireContext())
        // DAO taken from the app database; the check below and both insert paths use it.
        businessDao = context?.let { RoomAppDb.getAppDatabase(it)?.userDao() }
        // When the DAO returns a non-null result and no busStoreName is saved, this pops every
        // back-stack entry (a null name with flag 1, POP_BACK_STACK_INCLUSIVE).
        if (businessDao?.getAllUserInfo() != null && SharedPref.get()
                .get("busStoreName", "")
                .isNullOrEmpty()
        ) activity?.supportFragmentManager?.popBackStack(null, 1)

        (activity as UserActivity?)?.spToolbarBusiness?.visibility = View.GONE
        if (SharedPref.get().get("busStoreName", "").length <= 0)
            (activity as UserActivity?)?.ivHome?.visibility = View.GONE
        (activity as UserActivity?)?.ivHome?.setOnClickListener {
            // The home icon routes by busStoreName: with a saved business it opens LoginFragment,
            // otherwise a fresh finder. Both routes first pop the sideNav entry inclusively.
            if (SharedPref.get().get("busStoreName", "").length > 0) {
                activity?.supportFragmentManager?.popBackStack("sideNav", 1)
                activity?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.fragment_container, LoginFragment())?.commit()
            } else {
                activity?.supportFragmentManager?.popBackStack("sideNav", 1)
                activity?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.fragment_container, BusinessFinderFragment())?.commit()
            }
        }
        // The helper pairs the picker with the phone field; validateFields and the continue
        // handler read its prefix, number and validation result.
        ccHelper = CountryCodeWithMaskText(binding.countryCodePicker, binding.etPhoneNumber, false)
        ccHelper?.countryChangeListener()

        // A stored ButtonColor means branding colours were saved; the button text then takes the
        // stored ButtonTextColor, which brandingSetup writes alongside it.
        if (!sharedPref.get("ButtonColor", "").isNullOrEmpty()) {
            binding.btContinue.setTextColor(
                Color.parseColor(
                    SharedPref.get().get(
                        "ButtonTextColor"
                    ) as String
                )
            )
        }
        // The helper's validation runs first. Only a valid number reaches the analytics, keyboard
        // hiding and rds_url check, and only a URL that passes isValidURL disables the button and
        // starts the lookup. Disabling the button blocks further taps until a reply re-enables it.
        binding.btContinue.setOnClickListener {
            var enternedNumber = ccHelper!!.getPhoneNumberOnly()
            Log.d("PhoneNumber", enternedNumber)
            if (!ccHelper!!.validation(enternedNumber)) {
                binding.etPhoneNumber.error = "Please enter valid phone number"
            } else {
                try {
                    // Log the event with the button name
                    AnalyticsLogger.logEvent(
                        "button_click",
                        mapOf("button_click" to "Continue Button - Add Phone Screen")
                    )
                    AnalyticsLogger.logEvent(
                        "phone_number",
                        mapOf("phone_number" to enternedNumber)
                    )
                    AnalyticsLogger.logEvent(
                        "country_code",
                        mapOf("country_code" to binding.countryCodePicker.selectedCountryCode)
                    )

                    // Hides the keyboard before any dialog or progress state appears.
                    MyUtil.hideKeyboard(binding.btContinue)
                    // The lookup base comes from rds_url. A value that fails isValidURL shows the
                    // helper message instead of calling the server.
                    if (isValidURL(SharedPref.get().get("rds_url", "").toString())) {
                        binding.btContinue.isEnabled = false
                        val selectedCountryNameCode = binding.countryCodePicker.selectedCountryCode
                        // Passes the picker's selectedCountryCode; callBusinessExist prefixes it
                        // with + and joins it to the number.
                        callBusinessExist(enternedNumber, selectedCountryNameCode)
                    } else {
                        activity?.let {
                            Error_401_Helper().ServicenotAvailable(
                                it,
                                "Please enter the valid url e.g. https://example.com",
                                true
                            )
                        }
                    }
                } catch (e: Exception) {

                    // Any exception thrown in this block is only logged.
                    Log.e("In business finder", "onError: " + e.message)
                }
            }
        }
    }

    /**
     * Turns one label inside an HTML string resource into a tappable span. "Privacy Policy" uses
     * binding.policy and R.string.privacyLinkK; any other value uses binding.terms and
     * R.string.privacyLink. The label must occur verbatim in the rendered text, otherwise indexOf
     * returns -1 and setSpan rejects the negative start.
     */
    private fun privacy_policy_term_condition(testCase: String) {
        var text = binding.policy
        var resStr = R.string.privacyLinkK

        if (testCase == "Privacy Policy") {
            text = binding.policy
            resStr = R.string.privacyLinkK
        } else {
            text = binding.terms
            resStr = R.string.privacyLink
        }

        // Load the complete HTML string from the resources
        val fullHtmlString = HtmlCompat.fromHtml(
            getString(resStr),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        // Create a SpannableString for further modifications
        val spannableString = SpannableString(fullHtmlString)

        // Find the start and end indices of the link text
        val startIndex = fullHtmlString.indexOf(testCase)
        // For "Privacy Policy" (14 characters) found at index 20, the span covers 20 to 34. It is
        // exclusive at both ends, so text inserted at the edges is not part of the link.
        val endIndex = startIndex + testCase.length

        // Make the link text clickable
        spannableString.setSpan(
            PrivacyTermsClickableSpan(testCase, this),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Set the SpannableString to the TextView
        text.text = spannableString

        // Enable link movement method
        text.movementMethod = LinkMovementMethod.getInstance()

        // Remove the highlight color when a link is clicked
        text.highlightColor = ContextCompat.getColor(
            requireContext(), R.color.transparent
        )
    }

    /**
     * Shows "Version " plus versionName from the package manager. The empty click listener and the
     * long-click listener returning true make the label consume taps.
     */
    fun builVersion() {
        val packageInfo = requireContext().packageManager.getPackageInfo(
            requireContext().packageName, PackageManager.GET_ACTIVITIES
        )
        binding.version.text = "Version " + packageInfo.versionName
        binding.version.setOnClickListener { }
        binding.version.setOnLongClickListener { true }
    }

    /**
     * Looks up businesses for the entered number. The request carries a token from
     * MyUtil.generateAuthToken, built from the device's ANDROID_ID with "-android" appended and
     * the full number; for example, code "12" and number "345678" give "+12345678". A 200 reply
     * with a non-empty array is parsed and filtered. Every other outcome shows the no-business
     * dialog and restores the button.
     */
    private fun callBusinessExist(
        enternedNumber: String, selectedCountryNameCode: String
    ) {
        binding.progressBar.visibility = View.VISIBLE
        binding.btContinue.visibility = View.GONE

        val auth =
            "/RedirectAPI/LocationWithMeGoByPhone?PhoneNumber=${selectedCountryNameCode + enternedNumber}"
        val activity = activity

        val androidId =
            Settings.Secure.getString(activity?.contentResolver, Settings.Secure.ANDROID_ID) + "-android"
        val token =
            MyUtil.generateAuthToken(androidId, "+$selectedCountryNameCode$enternedNumber")
        // The lookup uses the RDS base stored under rds_url, the same value isValidURL checked in
        // the click handler.
        RetrofitClient.getRDSApi(sharedPref.getStringValue("rds_url")).findBusiness(
            token, androidId, "+$selectedCountryNameCode$enternedNumber"
        ).enqueue(object : Callback<JsonArray?> {
            @SuppressLint("SuspiciousIndentation")
            override fun onResponse(call: Call<JsonArray?>, response: Response<JsonArray?>) {
                UserTracker.logUserInfo(
                    TAG, "callBusinessExist()",
                    UserTracker.ApiInfo(
                        response.code(),
                        "+$selectedCountryNameCode$enternedNumber"
                    )
                )
                // Keeps the progress state while the reply is processed; each branch below decides
                // when to restore the button.
                binding.progressBar.visibility = View.VISIBLE
                binding.btContinue.visibility = View.GONE
                if (response.code() == 200) {
                    if (response.body()!!.size() > 0) {
                        UserTracker.logUserInfo(
                            TAG,
                            "callBusinessExist()",
                            UserTracker.ApiInfo(
                                response.code(),
                                "rds Response: ${response.body().toString()}"
                            )
                        )
                        listdata.clear()
                        Log.e("RDS response", "rds Response: ${response.body().toString()}")

                        // Each element is turned back into JSON text and parsed by Gson into
                        // RDSQ17BeansItem. Only entries whose status is exactly "Active" are kept.
                        val allList = response.body()
                        if (allList != null) {
                            val dataElements = allList.map {
                                val gem = Gson()
                                gem.fromJson(it.toString(), RDSQ17BeansItem::class.java)
                            }

                            val activeElements =
                                dataElements.filter { it?.status == "Active" } as ArrayList<RDSQ17BeansItem>
                            // Exactly one active entry skips the picker and is saved straight
                            // away. Zero or several entries go to the else branch, which builds
                            // the picker list from whatever is active.
                            if (activeElements.size == 1) {
                                val newTempValue = activeElements[0]
                                    Log.e("ElementList", "newTempValue: ${newTempValue?.name}")
                                /**
                                 * Region: Save the Business Data Newly
                                 */
                                try {
                                    // Same reset as onItemClick: three keys survive clearAll, and
                                    // the selection keys that brandingSetup needs are written back
                                    // before the branding call.
                                    val currentURL =
                                        SharedPref.get().getStringValue("default_rds_url")
                                    val token = SharedPref.get().get("rds_url")
                                    val urlType =
                                        SharedPref.get().getStringValue("url_type")
                                    val locId = newTempValue?.id.toString()

                                    SharedPref.get().clearAll()

                                    SharedPref.get().save("rds_url", token)
                                    SharedPref.get().save("url_type", urlType)
                                    SharedPref.get().save("default_rds_url", currentURL)
                                    sharedPref.save("busTenId", newTempValue.tenant.id.toString())
                                    sharedPref.save("busLocId", locId)
                                    sharedPref.save("baseURL",  newTempValue.tenant.clusterUrl + "/clientapp/")
                                    sharedPref.save("onlineWebViewURL", newTempValue.tenant.clusterUrl + "/")
                                    SharedPref.get().save("busStoreName", newTempValue.name.toString())

                                    sharedPref.save("searched_business", newTempValue.name)

                                    // The phone stored here is the number without the country
                                    // code, and the state slot is left null.
                                    val userEntity = UserEntity(
                                        newTempValue.name,
                                        newTempValue.tenant.id.toString(),
                                        locId,
                                        newTempValue.address1,
                                        newTempValue.address2,
                                        newTempValue.city,
                                        null,
                                        newTempValue.postalCode,
                                        enternedNumber,
                                        newTempValue?.tenant?.clusterUrl + "/clientapp/",
                                        newTempValue?.tenant?.clusterUrl + "/"
                                    )

                                    // A constraint failure means this location row already exists.
                                    // It is logged, and the flow continues to branding.
                                    try {
                                        businessDao?.insertUser(userEntity)
                                    } catch (sq: SQLiteConstraintException) {
                                        MyLogs.addLog(
                                            LogEnums.LogType.MyInfo,
                                            "SingleLocation",
                                            "Business Finder, This location already exist in the data base: ${newTempValue.name}, " +
                                                    "${newTempValue.tenant?.id}, ${newTempValue.id}" +
                                                    " , ${newTempValue.address1}, ${newTempValue.address2} , with this phone number $enternedNumber"
                                        )
                                    }

                                    // Re-enabled here because the branding calls that follow only
                                    // toggle visibility, not the enabled state.
                                    binding.btContinue.isEnabled = true
                                    tokenSessionForBranding(
                                        locId,
                                        newTempValue.tenant.id.toString(),
                                        binding.btContinue,
                                        binding.progressBar,
                                        newTempValue.tenant.clusterUrl + "/clientapp/"
                                    )
                                } catch (ex: Exception) {
                                    // Any failure while saving restores the idle button so the
                                    // user can try again.
                                    println(ex.printStackTrace())
                                    binding.btContinue.isEnabled = true
                                    binding.progressBar.visibility = View.GONE
                                    binding.btContinue.visibility = View.VISIBLE
                                }
                                /*endregion*/
                            } else {
                                // Each active entry becomes a picker row holding its cluster URL,
                                // location id, name, tenant id, address and the entered number;
                                // the state slot is null.
                                activeElements.forEach {
                                    val itLoc = it.tenant.id
                                    listdata.add(
                                        SelectNewTennet(
                                            it.tenant.clusterUrl,
                                            it.id,
                                            it.name,
                                            itLoc,
                                            null, it.address1, it.address2, it.city, it.postalCode,
                                            enternedNumber
                                        )
                                    )
                                }
                                binding.btContinue.isEnabled = true
                                getTheConnectedBusinessList(listdata)
                            }
                        } else Log.e("ElementList", "value: ")
                    } else {
                        UserTracker.logUserInfo(
                            TAG,
                            "callBusinessExist()",
                            UserTracker.ApiInfo(
                                response.code(),
                                errorMessage = "Sorry for the inconvenience, Server is down!"
                            )
                        )
                        binding.btContinue.isEnabled = true
                        // getString needs an attached fragment, so a detached fragment returns
                        // here before touching resources.
                        if (!isAdded) {
                            return
                        }
                        val errMsg = getString(R.string.business_finder_2)
                        context?.let {
                            alertDialog(it, "We’re sorry!", errMsg) { }.noBusinessDialog()
                        }
                        // The dialog is shown first, then the button is restored.
                        binding.progressBar.visibility = View.GONE
                        binding.btContinue.visibility = View.VISIBLE
                    }
                } else {
                    UserTracker.logUserInfo(
                        TAG,
                        "callBusinessExist()",
                        UserTracker.ApiInfo(
                            response.code(),
                            errorMessage = "Sorry for the inconvenience, Server is down!"
                        )
                    )
                    binding.btContinue.isEnabled = true
                    if (!isAdded) {
                        return

                    }
                    val errMsg = getString(R.string.business_finder_2)
                    context?.let {
                        alertDialog(it, "We’re sorry!", errMsg) { }.noBusinessDialog()
                    }
                    binding.progressBar.visibility = View.GONE
                    binding.btContinue.visibility = View.VISIBLE
                }
            }

            @SuppressLint("SuspiciousIndentation")
            override fun onFailure(call: Call<JsonArray?>, t: Throwable) {
                // A transport failure restores the button first, then shows the same dialog only
                // while the fragment is attached.
                UserTracker.logUserInfo(TAG, "callBusinessExist() => onFailure => ${t.message}")
                binding.btContinue.isEnabled = true
                binding.progressBar.visibility = View.GONE
                binding.btContinue.visibility = View.VISIBLE
                if (!isAdded) return
                val errMsg = getString(R.string.business_finder_2)
                    context?.let {
                        alertDialog(it, "We’re sorry!", errMsg) { }.noBusinessDialog()
                    }
            }
        })
    }

    /**
     * Opens a non-cancelable, full-screen dialog that lists listdata through TennetListAdapter,
     * and a row tap goes to onItemClick. The close icon restores the button and dismisses the
     * dialog. After a row tap the dialog stays open until tokenSessionForBranding dismisses it.
     * The method returns at once when the fragment is not attached, because requireContext would
     * throw.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun getTheConnectedBusinessList(listdata: ArrayList<SelectNewTennet>) {
        if (!isAdded) return

        for (i in listdata.indices) {
            Log.e("BusinessFinder", "Store Name: ${listdata[i].storeName}")
            Log.e("BusinessFinder", "Cluster Url: ${listdata[i].clusterUrl}")
            Log.e("BusinessFinder", "TennetId: ${listdata[i].tenantId}")
            Log.e("BusinessFinder", "Location Id: ${listdata[i].locationId}")
        }
        cusDialog = Dialog(requireContext())
        // Rebinds sharedPref to the current activity before any row tap writes through it.
        sharedPref = SharedPref(activity)
        cusDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The transparent window background means only the layout's own shape is drawn.
        cusDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        cusDialog?.setCancelable(false)
        cusDialog?.setContentView(R.layout.multiple_connected_location_list)

        val ivCloseMT = cusDialog?.findViewById<ImageView>(R.id.ivCloseMT)
        val rcvMT = cusDialog?.findViewById<RecyclerView>(R.id.rcvMT)

        rcvMT?.layoutManager = LinearLayoutManager(requireContext())

        // The adapter receives the same list object that callBusinessExist filled.
        mTenAdapter = TennetListAdapter(listdata, onItemClick)
        rcvMT?.adapter = mTenAdapter

        ivCloseMT?.setOnClickListener {
            if (cusDialog?.isShowing == true) {
                binding.progressBar.visibility = View.GONE
                binding.btContinue.visibility = View.VISIBLE
                cusDialog?.dismiss()
            }
        }
        cusDialog?.show()
        // After showing, the window is stretched to fill the screen in both directions.
        cusDialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Requests a temporary session token for the chosen tenant and location at baseUrl, sending
     * TenantId, LocationId and format=json. A 200 saves the bearer token under "token" before
     * calling brandingSetup. A non-200 reply or a transport failure hides the loader, restores the
     * button and still calls brandingSetup, so branding is attempted on every outcome.
     */
    private fun tokenSessionForBranding(
        locId: String,
        tenId: String,
        btContinue: TextView?,
        progressBar: ProgressBar?,
        baseUrl: String
    ) {
        // The picker is open only on the multi-location path; there it is closed and the loader
        // takes its place. On the single-location path no loader is shown here.
        if (cusDialog?.isShowing == true) {
            cusDialog?.dismiss()
            showLoader()
        }

        val hData = HashMap<String, String>()
        hData["TenantId"] = tenId
        hData["LocationId"] = locId
        hData["format"] = "json"
        RetrofitClient.getTempToken(baseUrl).create(RetrofitApi::class.java)
            .tokenForBranding(hData)
            .enqueue(object : Callback<SessionTokenBean?> {
                override fun onResponse(
                    call: Call<SessionTokenBean?>, response: Response<SessionTokenBean?>
                ) {
                    if (response.code() == 200) {
                        UserTracker.logUserInfo(
                            TAG,
                            "tokenSessionForBranding()",
                            UserTracker.ApiInfo(response.code(), response.body().toString())
                        )
                        try {
                            SharedPref.get().save("token", response.body()?.bearerToken)
                            SharedPref.get().save("token", response.body()?.bearerToken)
                            MyLogs.addLog(
                                LogEnums.LogType.MyInfo, "BusinessFinder",
                                "#BusinessFinder, Temporary token for branding received"
                            )

                            // The loader stays up on this path; brandingSetup hides it after its
                            // own reply.
                            brandingSetup()
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    } else {
                        hideLoader()
                        UserTracker.logUserInfo(
                            TAG,
                            "tokenSessionForBranding()",
                            UserTracker.ApiInfo(
                                response.code(),
                                errorMessage = "Branding API Error #somethingWentWrong"
                            )
                        )
                        binding.progressBar.visibility = View.GONE
                        binding.btContinue.visibility = View.VISIBLE
                        brandingSetup()
                    }
                }

                override fun onFailure(call: Call<SessionTokenBean?>, t: Throwable) {
                    hideLoader()
                    UserTracker.logUserInfo(
                        TAG,
                        "tokenSessionForBranding() => onFailure => ${t.message}"
                    )
                    binding.progressBar.visibility = View.GONE
                    binding.btContinue.visibility = View.VISIBLE
                    try {
                        brandingSetup()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Log.e(
                        "BusinessFinder",
                        "Something went wrong while getting token for session!"
                    )
                }
            })
    }

    /**
     * Loads the branding of the stored tenant and location, then opens LoginFragment. With an
     * attached activity and no connection, it shows the connection dialog and stops.
     */
    private fun brandingSetup() {
        //region Check for the active internet connection
        val currentActivity = activity
        if (currentActivity != null && !App.get().isConnected()) {
            InternetConnectionDialog(currentActivity, null).show()
            return
        }
        //endregion

        val currentURL = "Business/Branding/${SharedPref.get().get("busTenId")}/${
            SharedPref.get().get(
                "busLocId"
            )
        }"
        // With baseURL "X/clientapp/", busTenId 7 and busLocId 12, the request goes to
        // "X/clientapp/Business/Branding/7/12".
        val url = "${SharedPref.get().get("baseURL", "")}$currentURL"
        val iVoid = RetrofitClient.getUserDetails().create(RetrofitApi::class.java)
        iVoid.businessBranding(url).enqueue(object : Callback<BusinessBrandingModel?> {
            override fun onResponse(
                call: Call<BusinessBrandingModel?>, response: Response<BusinessBrandingModel?>
            ) {
                // Restores the button as soon as any reply arrives, before the status is checked.
                binding.progressBar.visibility = View.GONE
                binding.btContinue.visibility = View.VISIBLE
                if (response.isSuccessful && response.code() == 200) {
                    UserTracker.logUserInfo(
                        TAG,
                        "brandingSetup()",
                        UserTracker.ApiInfo(response.code(), response.body().toString())
                    )
                    try {
                        // Branding keys are written only when the reply has isEnabled true. Both
                        // callers ran clearAll before this, so any key skipped here stays absent.
                        if (response.body()?.isEnabled == true) {
                            sharedPref.save(
                                "BusinessLogo", response.body()?.businessLogo
                            )
                            sharedPref.save(
                                "CustomMessageFontBold",
                                response.body()?.customMessageFontBold
                            )
                            sharedPref.save(
                                "CustomMessageFontItalic",
                                response.body()?.customMessageFontItalic
                            )
                            sharedPref.save(
                                "CustomMessageFontUnderlined",
                                response.body()?.customMessageFontUnderlined
                            )
                            sharedPref.save("IsEnabled", response.body()?.isEnabled)
                            // Each colour passes through saveProcessedColor, which stores the
                            // reply value when it has an accepted form and the given default
                            // otherwise.
                            saveProcessedColor(
                                response.body()?.accentColor, "#179BC4", "AccentColor"
                            )
                            saveProcessedColor(
                                response.body()?.accentTextColor, "#FFFFFF", "AccentTextColor"
                            )
                            saveProcessedColor(
                                response.body()?.buttonColor, "#179BC4", "ButtonColor"
                            )
                            saveProcessedColor(
                                response.body()?.buttonTextColor, "#FFFFFF", "ButtonTextColor"
                            )
                            // An empty message is stored as null, so readers see a single absent
                            // state.
                            if (response.body()?.customMessage.isNullOrEmpty()) {
                                sharedPref.save("CustomMessage", null)
                            } else {
                                sharedPref.save(
                                    "CustomMessage", response.body()?.customMessage
                                )
                            }
                            saveProcessedColor(
                                response.body()?.customMessageTextColor, "#FFFFFF", "CustomMessageTextColor"
                            )
                            saveProcessedColor(
                                response.body()?.homeScreenStartColor, "#179BC4", "HomeScreenStartColor"
                            )
                            saveProcessedColor(
                                response.body()?.homeScreenEndColor, "#AF48CE", "HomeScreenEndColor"
                            )
                            sharedPref.save(
                                "HomeScreenImage", response.body()?.homeScreenImage
                            )
                            sharedPref.save(
                                "HomeScreenType", response.body()?.homeScreenType
                            )
                            saveProcessedColor(
                                response.body()?.loginScreenBackgroundStartColor, "#3E6375", "LoginScreenBackgroundStartColor"
                            )
                            saveProcessedColor(
                                response.body()?.loginScreenBackgroundEndColor, "#214955", "LoginScreenBackgroundEndColor"
                            )
                            sharedPref.save(
                                "LoginScreenBackgroundImage", response.body()?.loginScreenBackgroundImage
                            )
                            sharedPref.save(
                                "LoginScreenBackgroundType", response.body()?.loginScreenBackgroundType
                            )
                        }


                        // Pops the sideNav entry inclusively and replaces the container with
                        // LoginFragment; this navigation runs whether or not branding was enabled.
                        hideLoader()
                        activity?.supportFragmentManager?.popBackStack("sideNav", 1)
                        activity?.supportFragmentManager?.beginTransaction()
                            ?.replace(R.id.fragment_container, LoginFragment())?.commit()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    hideLoader()
                    // A 401 shows the session-expired helper and does not navigate. Any other
                    // failure still moves on to LoginFragment.
                    if (response.code() == 401) {
                        UserTracker.logUserInfo(
                            TAG,
                            "brandingSetup()",
                            UserTracker.ApiInfo(response.code(), errorMessage = "Session Expired!")
                        )
                        activity?.let {
                            Error_401_Helper().unAuthenticated(it, "Session Expired!", true)
                        }
                    } else {
                        UserTracker.logUserInfo(
                            TAG,
                            "brandingSetup()",
                            UserTracker.ApiInfo(
                                response.code(),
                                errorMessage = "Sorry for the inconvenience, Server is down!"
                            )
                        )
                        binding.progressBar.visibility = View.GONE
                        binding.btContinue.visibility = View.VISIBLE
                        activity?.supportFragmentManager?.popBackStack("sideNav", 1)
                        activity?.supportFragmentManager?.beginTransaction()
                            ?.replace(R.id.fragment_container, LoginFragment())?.commit()
                    }
                }
            }

            @SuppressLint("CommitTransaction")
            override fun onFailure(
                call: Call<BusinessBrandingModel?>, throwable: Throwable
            ) {
                UserTracker.logUserInfo(TAG, "brandingSetup() => onFailure => ${throwable.message}")
                hideLoader()
                binding.progressBar.visibility = View.GONE
                binding.btContinue.visibility = View.VISIBLE
                // Fills the colour, message and font keys with fixed values, so the next screens
                // find them set even though no branding arrived.
                sharedPref.save("AccentColor", "#179BC4")
                sharedPref.save("AccentTextColor", "#FFFFFF")
                sharedPref.save("ButtonColor", "#179BC4")
                sharedPref.save("ButtonTextColor", "#FFFFFF")
                sharedPref.save("CustomMessage", null)
                sharedPref.save("CustomMessageTextColor", "#FFFFFF")
                sharedPref.save("CustomMessageFontBold", false)
                sharedPref.save("CustomMessageFontItalic", false)
                sharedPref.save("CustomMessageFontUnderlined", false)

                // Unlike the other navigations in this class, this one adds the transaction to the
                // back stack.
                activity?.supportFragmentManager?.popBackStack("sideNav", 1)
                activity?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.fragment_container, LoginFragment())
                    ?.addToBackStack(null)?.commit()
            }
        })
    }

    /**
     * The back button handling for this fragment
     */

    private fun onBackPress() {
        activity?.let { act ->
            activity?.let { currentActivity ->
                (currentActivity.onBackPressedDispatcher)?.addCallback(
                    act as LifecycleOwner,
                    object : OnBackPressedCallback(true) {
                        override fun handleOnBackPressed() {
                            if (SharedPref.get().get("busStoreName", "").length > 0) {
                                activity?.supportFragmentManager?.popBackStack("sideNav", 1)
                                activity?.supportFragmentManager?.beginTransaction()?.replace(
                                    R.id.fragment_container,
                                    LoginFragment()
                                )?.commit()
                            } else {
                                activity?.supportFragmentManager?.popBackStack(null, 1)
                                if (activity?.supportFragmentManager?.backStackEntryCount == 0) {
                                    if (System.currentTimeMillis() - backPressTime > 300) {
                                        toast?.cancel()
                                        toast = Toast.makeText(
                                            requireContext(),
                                            "Press twice to exit",
                                            Toast.LENGTH_SHORT
                                        )
                                        toast?.show()
                                        backPressTime = System.currentTimeMillis()
                                    } else {
                                        toast?.cancel()
                                        activity?.finish()
                                        activity?.finishAffinity()
                                    }
                                }
                            }
                        }
                    })
            }
        }
    }

    /**
     * Normalises a colour before saving it. A 4-character value starting with '#' goes through
     * MyUtil.getHexCode, and a 7-character value starting with '#' is kept as is. Null, empty or
     * any other form saves defaultColor. For example, "#1A2B3C" is stored unchanged, while
     * "1A2B3C" (6 characters, no '#') or "#FF1A2B3C" (9 characters) saves the default.
     */
    private fun saveProcessedColor(
        inputColor: String?,
        defaultColor: String,
        prefKey: String
    ) {
        val outputColor = when {
            !inputColor.isNullOrEmpty() && inputColor.length == 4 && inputColor.first() == '#' -> MyUtil.getHexCode(
                inputColor
            )

            !inputColor.isNullOrEmpty() && inputColor.length == 7 && inputColor.first() == '#' -> inputColor
            else -> defaultColor
        }
        // Written through the SharedPref.get() handle, the same store that the branding checks in
        // onViewCreated read.
        SharedPref.get().save(prefKey, outputColor)
    }

    private fun isValidURL(url: String?): Boolean {
        val pattern = Pattern.compile(
            ("((http|https)://)(www.)?" + "[a-zA-Z0-9@:%._\\+~#?&//=]" + "{2,256}\\.[a-z]" + "{2,6}\\b([-a-zA-Z0-9@:%" + "._\\+~#?&//=]*)"))
        return if (url == null) {
            false
        } else {
            pattern.matcher(url).matches()
        }
    }
}
