/*
 * The screen serves two flows, chosen by the string argument stored under EXTRA_DATA. The value
 * "new_user" shows a create-password form; once both password fields pass validation, the password
 * is passed on to SignupFragment. Any other value shows a reset form with a code field; the code,
 * both passwords and the tenant and location ids from SharedPref are sent to the set-password
 * endpoint. onResume copies the argument into otp, and verifyData later branches on it.
 * onViewCreated sets up mode-specific text and visibility, the policy links and, through setupUI,
 * SharedPref branding that may load a background image asynchronously.
 */
package com.altetia.userAction.signup

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonElement
import com.altetia.R
import com.altetia.base.BaseFragment
import com.altetia.base.BitMapImageHolder
import com.altetia.base.Error_401_Helper
import com.altetia.base.LogEnums
import com.altetia.base.MyLogs
import com.altetia.dashboard.privacyPolicy.PrivacyPolicy
import com.altetia.databinding.FragmentSetPasswordBinding
import com.altetia.dialogs.alertDialog
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.AnalyticsLogger
import com.altetia.others.Cons
import com.altetia.others.MyUtil
import com.altetia.others.Toaster
import com.altetia.others.UserTracker
import com.altetia.others.Utils
import com.altetia.retrofit.RetrofitApi
import com.altetia.retrofit.RetrofitClient
import com.altetia.userAction.UserActivity
import com.altetia.userAction.bean.BusinessFinderBeans
import com.altetia.userAction.login.LoginFragment
import com.altetia.userAction.signup.beans.CreatePasswordRequestBean
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Several methods cast activity to UserActivity and swap fragments inside R.id.fragment_container,
 * so the fragment has to be hosted by UserActivity.
 */
@Suppress("DEPRECATION", "UNUSED_VARIABLE")
class CreatePasswordFragment : BaseFragment() {
    /**
     * Assigned in onViewCreated; the Retrofit callbacks also write to it, so they rely on the view
     * having been bound first.
     */
    private lateinit var binding: FragmentSetPasswordBinding
    /**
     * Scoped to the activity, so a logo bitmap stored by another screen of the same activity is
     * visible here; it is only assigned when activity is non-null, yet it is read unconditionally
     * at the end of onViewCreated.
     */
    lateinit var imageHolder: BitMapImageHolder
    private val TAG = "CreatePasswordFragment"

    override fun onResume() {
        super.onResume()
        // getString returns a nullable String, and Kotlin's toString on null yields the text
        // "null", so without arguments otp does not equal "new_user" and the reset flow is
        // assumed.
        otp = arguments?.getString(EXTRA_DATA, "").toString()
        // Only the analytics screen label depends on the mode here; the layout itself is
        // configured in onViewCreated.
        if (otp == "new_user") {
            AnalyticsLogger.logScreenView("Create Password Screen", "CreatePasswordFragment")
            AnalyticsLogger.logEvent("screen_name", mapOf("screen_name" to "Create Password Screen"))
        } else {
            AnalyticsLogger.logScreenView("Forgot Password Screen", "CreatePasswordFragment")
            AnalyticsLogger.logEvent("screen_name", mapOf("screen_name" to "Forgot Password Screen"))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_set_password, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view inflated in onCreateView rather than inflating a second copy.
        binding = FragmentSetPasswordBinding.bind(view)

        activity?.let {
            imageHolder = ViewModelProvider(it)[BitMapImageHolder::class.java]
        }

        // ButtonColor is expected to be a colour string that Color.parseColor accepts; parseColor
        // throws IllegalArgumentException on anything it cannot parse.
        if (!SharedPref.get().get("ButtonColor", "").isNullOrEmpty()) {
            binding.tvBack.setTextColor(Color.parseColor(SharedPref.get().get("ButtonColor") as String))
        }

        // Must run after binding is set, because it writes to binding.version.
        builVersion()

        // Each call turns one TextView into a tappable link; the argument text selects both the
        // view and the string resource.
        privacy_policy_term_condition("Privacy Policy")
        privacy_policy_term_condition("Terms of Service")

        try {
            val extraData = arguments?.getString(EXTRA_DATA, "")
            if (!extraData.toString().isNullOrEmpty()) {
                // True only for the exact marker "new_user"; any other non-empty value, such as an
                // emailed code, selects the reset layout below.
                val isnewUser: Boolean? = extraData?.let { it == "new_user" }
                if (isnewUser!!) {
                    binding.screen.text = "Create Password"
                    binding.bottomView.visibility = View.VISIBLE
                    binding.tvContinue.text = "Submit"
                    binding.tvCustomText.text = "Use your Online Booking login or choose “Sign\nUp Now” below."
                    // The create flow needs no emailed code, so the code field and its label are
                    // hidden, and verifyData skips the code checks in this mode.
                    binding.etOtp.visibility = View.GONE
                    binding.otpText.visibility = View.GONE
                    binding.tvContinue.text = "Continue"
                    // Replaces the container without adding to the back stack, so pressing back on
                    // the login screen does not return here.
                    binding.tvDontHaveAcc.setOnClickListener {
                        activity?.let {
                            val fragmentManager = it.supportFragmentManager
                            val fragmentTransaction = fragmentManager.beginTransaction()
                            fragmentTransaction.replace(R.id.fragment_container, LoginFragment())
                            fragmentTransaction.commit()
                        }
                    }
                    (activity as UserActivity?)?.ivHome?.visibility = View.GONE
                    (activity as UserActivity).ivHome?.setOnClickListener {
                        activity?.let {
                            val fragmentManager = it.supportFragmentManager
                            val fragmentTransaction = fragmentManager.beginTransaction()
                            fragmentTransaction.replace(R.id.fragment_container, LoginFragment())
                            fragmentTransaction.commit()
                        }
                    }
                } else {
                    (activity as UserActivity?)?.ivHome?.visibility = View.GONE
                    binding.tvContinue.text = "Submit"
                    binding.tvDontHaveAcc.visibility =View.GONE
                    binding.screen.text = "Forgot Password"
                    binding.bottomView.visibility = View.GONE
                    binding.tvCustomText.text = "Enter the code we emailed you to reset your\npassword."
                    binding.etOtp.visibility =View.VISIBLE
                    binding.otpText.visibility =View.VISIBLE
                    binding.view.visibility =View.VISIBLE


                }
            } else {
                // Reached only when the argument is an empty string; the layout then keeps its XML
                // defaults.
                Log.e("CreatePassword", "OTP not found!")
            }
        } catch (e: Exception) {
            Log.i("Createpassword", "Empty userName: ${e.message}")
        }

        // The keyboard is hidden first so that any error dialog raised by verifyData is not
        // covered by it.
        binding.tvContinue.setOnClickListener {
            MyUtil.hideKeyboard(binding.tvContinue)
             verifyData()

        }

        // Goes through the dispatcher, so any OnBackPressedCallback registered with the activity,
        // such as the one added by onBackPress, handles the press.
        binding.tvBack.setOnClickListener {
            activity?.let {
                it.onBackPressedDispatcher.onBackPressed()
            }
        }
        setupUI()

        // Prefers the bitmap held in the shared holder and falls back to the bundled drawable when
        // none has been loaded.
        if (imageHolder.bitmapImageLOGO != null) {
            binding.ivBrandingLogo.background = BitmapDrawable(imageHolder.bitmapImageLOGO)
        } else {
            binding.ivBrandingLogo.setImageResource(R.drawable.mego_logo)
        }
    }

    /**
     * Renders the HTML string resource, finds value in the rendered text and makes exactly that
     * range clickable; the resource must contain value verbatim, because indexOf returns -1
     * otherwise and setSpan would reject the range.
     */
    private fun privacy_policy_term_condition(value: String) {
        val policy = if (value == "Privacy Policy") {
            binding.policy
        } else {
            binding.terms
        }
        val legalESTxt = if (value == "Privacy Policy") {
            getString(R.string.privacyLinkK)
        } else {
            getString(R.string.privacyLink)
        }
        val myString: Spanned = HtmlCompat.fromHtml(legalESTxt, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val sSB = SpannableString(myString)

        // The search runs on the rendered text, not the raw HTML, so tags do not shift the
        // offsets. For example, with "Read our Privacy Policy", startZip is 9 and endZip is 9 + 14
        // = 23.
        val startZip = myString.indexOf(value, 0, false)
        val endZip = startZip + value.length
        val myClickableSpan: ClickableSpan = object : ClickableSpan() {
            // Both branches open PrivacyPolicy with a title and URL in its arguments and add the
            // transaction to the "sideNav" back stack, so pressing back returns to this form.
            override fun onClick(view: View) {
                if (value == "Privacy Policy") {
                    AnalyticsLogger.logEvent("button_click", mapOf("button_click" to "Privacy Policy - Pre-Login Side Menu"))
                    val fragment = PrivacyPolicy()
                    val bundle = Bundle()
                    bundle.putString("title", "Privacy Policy")
                    bundle.putString("URL", "https://www.salon-software.example/privacy")
                    fragment.arguments = bundle
                    val fragmentManager = parentFragmentManager
                    val fragmentTransaction = fragmentManager.beginTransaction()
                    fragmentTransaction.replace(R.id.fragment_container, fragment)
                    fragmentTransaction.addToBackStack("sideNav").commit()
                } else {
                    val fragment = PrivacyPolicy()
                    val bundle = Bundle()
                    bundle.putString("title", "Terms & Conditions")
                    bundle.putString("URL", "https://www.salon-software.example/mobile-app-agreement")
                    AnalyticsLogger.logEvent("button_click", mapOf("button_click" to "Terms & Conditions - Pre-Login Side Menu"))
                    fragment.arguments = bundle
                    val fragmentManager = parentFragmentManager
                    val fragmentTransaction = fragmentManager.beginTransaction()
                    fragmentTransaction.replace(R.id.fragment_container, fragment)
                    fragmentTransaction.addToBackStack("sideNav").commit()
                }
            }

            // Calls super first and then overrides colour and underline, so the link keeps any
            // other default link styling.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(requireContext(), R.color.app_blue)
                ds.isUnderlineText = true
            }
        }
        // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge is not absorbed into the link.
        sSB.setSpan(myClickableSpan, startZip, endZip, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        policy.text = sSB
        // Without LinkMovementMethod, touches never reach the ClickableSpan and the link does
        // nothing.
        policy.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight removes the coloured block that would otherwise flash behind the
        // link when it is pressed.
        policy.highlightColor = ContextCompat.getColor(requireContext(), R.color.transparent)
    }

    /**
     * Registers a callback with the activity as lifecycle owner; while enabled it takes over back
     * presses and replaces the container with EnterEmailFragment, with no back-stack entry.
     */
    fun onBackPress(){
        activity?.let { ThisActivity ->
            activity?.let { act ->
                act.onBackPressedDispatcher.addCallback(ThisActivity, object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        activity?.let {
                            val fragmentManager = it.supportFragmentManager
                            val fragmentTransaction = fragmentManager.beginTransaction()
                            fragmentTransaction.replace(R.id.fragment_container, EnterEmailFragment())
                            fragmentTransaction.commit()
                        }
                    }

                })
            }
        }
    }

    /**
     * Applies branding from SharedPref: the button text colour, the form background and the
     * toolbar store name.
     */
    private fun setupUI() {
        (activity as UserActivity?)?.ivHome?.visibility = View.GONE
        if (!SharedPref.get().get("ButtonTextColor", "").isNullOrEmpty()) {
            binding.tvContinue.setTextColor(
                Color.parseColor(
                    SharedPref.get().get("ButtonTextColor") as String
                )
            )
        } else {
            // Default button text colour when no branded value is stored.
            binding.tvContinue.setTextColor(Color.parseColor("#179BC4"))
        }

        // Background rule: type 0 with IsEnabled and a stored image id fetches the remote image;
        // type 1 with IsEnabled uses a two-colour gradient when both colours are stored; every
        // other case falls back to bg_app_gradient.
        if (SharedPref.get().get("LoginScreenBackgroundType") == 0 && SharedPref.get()
                .get("IsEnabled") == true && SharedPref.get().get("LoginScreenBackgroundImage") != null
        ) {
            // Asynchronous; the layout keeps its XML background until the response arrives.
            getBusinessLoginBackGround(binding.ll, SharedPref.get().get("LoginScreenBackgroundImage"))
        } else if (SharedPref.get().get("LoginScreenBackgroundType") == 1 && SharedPref.get()
                .get("IsEnabled") == true
        ) {
            if (!SharedPref.get().getStringValue("LoginScreenBackgroundStartColor")
                    .isNullOrEmpty() && !SharedPref.get().getStringValue("LoginScreenBackgroundEndColor")
                    .isNullOrEmpty()
            ) {

                // The start colour is painted at the top and the end colour at the bottom,
                // following TOP_BOTTOM below.
                val colors = intArrayOf(
                    Color.parseColor(SharedPref.get().getStringValue("LoginScreenBackgroundStartColor")),
                    Color.parseColor(SharedPref.get().getStringValue("LoginScreenBackgroundEndColor"))
                )
                val gradient = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
                binding.ll.background = gradient
            } else {
                binding.ll.setBackgroundResource(R.drawable.bg_app_gradient)
            }
        } else {
            binding.ll.setBackgroundResource(R.drawable.bg_app_gradient)
        }

        // An empty store name leaves the toolbar text unchanged and only logs.
        if (SharedPref.get().get("busStoreName", "").isEmpty()) {
            Log.d("TAG", "BusStoreName: Business store name  not found!")
        } else {
            val BusStoreName = SharedPref.get().get("busStoreName", "").toString()
            (activity as UserActivity?)?.tvToolbarSingleBusiness?.text = BusStoreName
        }

        if (SharedPref.get().get("busStoreName", "").isEmpty()) {
            Log.d("TAG", "BusStoreName: Business store name  not found!")
        } else {
            val BusStoreName = SharedPref.get().get("busStoreName", "").toString()
            (activity as UserActivity?)?.tvToolbarSingleBusiness?.text = BusStoreName
        }
    }

    /**
     * Lookaheads require at least one lowercase letter, one uppercase letter, one digit and one
     * listed symbol; \S{8,} then requires 8 or more non-whitespace characters. For example,
     * "Abcdef1!" matches, "abcdef1!" fails for lack of an uppercase letter, and "Ab1! cdef" fails
     * because of the space.
     */
    fun isValidPassword(password: String?): Boolean {
        val pattern: Pattern
        val matcher: Matcher

        // 1 numeric * 1 lower * 1 upper * 1 special, no whitespace.
        // here password length min is 8 characters long.

        val PASSWORD_REGEX =
            "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[!@#\$%^&*()_+\\-=\\[\\]{};':\"\\\\|,.<>\\/?])\\S{8,}$"

        // Compiled on every call; matches() must cover the whole input, not just a substring of
        // it.
        pattern = Pattern.compile(PASSWORD_REGEX)
        matcher = pattern.matcher(password)
        return matcher.matches()
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one dialog: the
     * password's validity, then a non-empty confirmation, then equality, and only then the branch
     * on otp.
     */
    private fun verifyData() {
        val NewPassword = binding.etPassword.text.toString()
        val VerifyPassword = binding.etConfirmPassword.text.toString()
        val OTP = binding.etOtp.text.toString()

        if (Utils.isEmptyString(NewPassword)|| !isValidPassword(NewPassword)) {
            activity?.let { Error_401_Helper().Error_dialog(it, "Please enter valid password", true) }
        } else if (Utils.isEmptyString(VerifyPassword)) {
            activity?.let { Error_401_Helper().Error_dialog(it, "Please enter valid confirm password", true) }
        } else if (NewPassword != VerifyPassword) {
            activity?.let { Error_401_Helper().Error_dialog(it, "Password and Confirm Password does not match", true) }
        } else {

            // Created for both flows but filled and sent only in reset mode.
            val SetPassword: CreatePasswordRequestBean
            try {
                SetPassword = CreatePasswordRequestBean()

                if (otp == "new_user") {
                    AnalyticsLogger.logEvent("button_click", mapOf("button_click" to "Continue Button - Create Password Screen"))
                    // The password travels to SignupFragment as its argument; no request is made
                    // here for new users.
                    val fragmentManager = activity?.supportFragmentManager
                    val fragmentTransaction = fragmentManager?.beginTransaction()
                    fragmentTransaction?.replace(
                        R.id.fragment_container, SignupFragment.newInstance(NewPassword)
                    )
                    fragmentTransaction?.commit()
                } else {
                    if (Utils.isEmptyString(OTP)) {
                        activity?.let { Error_401_Helper().Error_dialog(it, "Please enter that code which is provided in your email", true) }
                    } else if (OTP.length < 4) {
                        activity?.let { Error_401_Helper().Error_dialog(it, "Incorrect OTP", true) }
                    } else {
                         AnalyticsLogger.logEvent("button_click", mapOf("button_click" to "Continue Button - Forgot Password Screen"))
                        SetPassword.NewPassword = NewPassword
                        SetPassword.VerifyPassword = VerifyPassword
                        SetPassword.ResetCode = OTP.toString()
                        // Falls back to the constants in Cons when no business tenant or location
                        // has been stored.
                        SetPassword.tenantid = SharedPref.get().get("busTenId", Cons.TENNET_ID)
                        SetPassword.locationid = SharedPref.get().get("busLocId", Cons.LOCATION_ID)

                        callSetPassword(SetPassword)
                    }
                }
            } catch (e: Exception) {
                // Any exception thrown while building the request or the transaction is only
                // logged, so no dialog appears.
                Log.i("CreatePassword", "User type not Found: ${e.message}")
            }
        }
    }

    /**
     * Shows the loader and sends the request asynchronously; each outcome, failures included,
     * calls hideLoader.
     */
    fun callSetPassword(request: CreatePasswordRequestBean) {
        showLoader()
        val call = RetrofitClient.getNewUserApi().setPassword(request)
        call.enqueue(object : Callback<JsonElement> {
            override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
                binding.tvContinue.visibility = View.VISIBLE
                // On success, the dialog's OK action starts a fresh UserActivity, which takes the
                // user back to the login flow.
                if (response.code() == 200 && response.isSuccessful) {
                    UserTracker.logUserInfo(TAG,"callSetPassword()", UserTracker.ApiInfo(response.code(), response.body().toString()))
                    hideLoader()
                    context?.let {
                        alertDialog(context = it,head = "Reset Password\nSuccessful",
                            messagee = "Your password has been updated\nsuccessfully. You can now log in using\nyour new credentials.",
                            onOkClick = {
                                val intent = Intent(activity as Context?,UserActivity::class.java)
                                activity?.startActivity(intent)
                            }).noBusinessDialog()
                    }

                } else if (response.code() >= 500) {
                    UserTracker.logUserInfo(TAG,"callSetPassword()", UserTracker.ApiInfo(response.code(), null, "Server error"))
                    activity?.let {
                        Error_401_Helper().ServicenotAvailable(it, "Sorry for the inconvenience, Server is down!", true)
                    }
                    hideLoader()
                } else {
                    UserTracker.logUserInfo(TAG,"callSetPassword()", UserTracker.ApiInfo(response.code(), null, "Invalid OTP!"))
                    activity?.let {
                        Error_401_Helper().unAuthenticated(it, "Invalid OTP!", false)
                    }
                    binding.etOtp.setText("")
                    binding.etPassword.setText("")
                    binding.etConfirmPassword.setText("")
                    binding.tvContinue.visibility = View.VISIBLE
                    hideLoader()
                }
            }

            // Network-level failures only log and hide the loader; the entered values stay in
            // place for a retry.
            override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                UserTracker.logUserInfo(TAG,"callSetPassword() => onFailure => ${t.message}")
                hideLoader()
            }
        })
    }

    /**
     * Builds the image path from the stored base URL, the tenant id, the image id and the stored
     * user id, then fetches the raw bytes through RetrofitApi.
     */
    private fun getBusinessLoginBackGround(ll: ConstraintLayout, loginBGid: Any?) {
        val baseURL = SharedPref.get().get("baseURL", "")
        val tennetID = SharedPref.get().get("busTenId", Cons.TENNET_ID)
        val clientID = SharedPref.get().get("user_id", "")

        val branding =
            baseURL.toString() + "storage/Login/Screen/" + tennetID + "/" + loginBGid + "/Formated?ClientId=" + clientID + "&MimeType=image/png "
        val apiService = RetrofitClient.getUserDetails().create(RetrofitApi::class.java)
        val responseBodyCall = apiService.getPromosbackgroundImage(branding)
        responseBodyCall.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>, response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    UserTracker.logUserInfo(TAG,"getBusinessLoginBackGround()",UserTracker.ApiInfo(response.code(), response.body().toString()))
                    // use closes the body once decoding finishes; decodeStream returns null for
                    // bytes it cannot decode.
                    val bitmap = response.body()?.use { BitmapFactory.decodeStream(it.byteStream()) }
                    ll.background = BitmapDrawable(bitmap)

                } else {
                    UserTracker.logUserInfo(TAG,"getBusinessLoginBackGround()",UserTracker.ApiInfo(response.code(), null, "Branding API Error #somethingWentWrong"))
                    // A non-success status restores the default gradient; a network failure below
                    // leaves the current background unchanged.
                    ll.setBackgroundResource(R.drawable.bg_app_gradient)
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                UserTracker.logUserInfo(TAG,"getBusinessLoginBackGround() => onFailure => ${t.message}")
                Log.d("onFailure", "getBusinessLoginBackGround: " + t.message)
            }

        })
    }

    companion object {
        /**
         * Stores any string under EXTRA_DATA; passing "new_user" gives the same create flow as the
         * no-argument factory.
         */
        fun newInstance(otp: String): CreatePasswordFragment {
            val args = Bundle();
            args.putString(EXTRA_DATA, otp)
            val fragment = CreatePasswordFragment()
            fragment.arguments = args
            return fragment
        }

        private const val EXTRA_DATA = "extra.data"
        /**
         * Factory for the create-password flow; it writes the "new_user" marker that onResume and
         * onViewCreated check for.
         */
        fun newInstance(): CreatePasswordFragment {
            val args = Bundle();
            args.putString(EXTRA_DATA, "new_user")
            val fragment = CreatePasswordFragment()
            fragment.arguments = args
            return fragment
        }
    }

    var businessSelected: BusinessFinderBeans.Data = BusinessFinderBeans().Data()
    /**
     * Filled in onResume and compared in verifyData to decide between handing off to signup and
     * calling the reset endpoint.
     */
    var otp: String = ""

    @SuppressLint("SuspiciousIndentation")
    private fun builVersion(){
        val pInfo = requireContext().packageManager.getPackageInfo(requireContext().packageName, PackageManager.GET_ACTIVITIES)
        val version = "Version "+pInfo.versionName
            binding.version.text = version

        binding.version.setOnClickListener {
        }
    }
    /**
     * Same fetch-and-decode pattern as the login background, except that it always uses the Cons
     * tenant id and sets the decoded image as the view background.
     */
    private fun getBusinessLogo(ivBrandingLogo: ImageView, logoId: Any?) {
        val baseURL = SharedPref.get().get("baseURL", "")
        val tennetID = Cons.TENNET_ID
        val clientID = SharedPref.get().get("user_id", "")

        val branding =
            baseURL.toString() + "storage/Business/Logo/" + tennetID + "/" + logoId + "/Formated?ClientId=" + clientID + "&MimeType=image/png "
        val apiService = RetrofitClient.getUserDetails().create(RetrofitApi::class.java)
        val responseBodyCall = apiService.getPromosbackgroundImage(branding)
        responseBodyCall.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>, response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    Log.d(
                        "fsfsfsfsdfsfsfwerwe",
                        "efwefregesd: " + response.body()?.byteStream().toString()
                    )

                    val bitmap = response.body()?.use { BitmapFactory.decodeStream(it.byteStream()) }
                    Log.d("fsfsfsfsdfsfsfwerwe", "efwefregesd: " + bitmap)

                    ivBrandingLogo.background = BitmapDrawable(bitmap)

                } else if (response.code() == 500) {
                    activity?.let {
                        Error_401_Helper().ServicenotAvailable(
                            it, "Sorry for the inconvenience, Server is down!", true
                        )
                    }
                    Toaster.shortToast("Sorry for the inconvenience, Server is down!")
                } else {
                    MyLogs.addLog(
                        LogEnums.LogType.MyInfo,
                        "BrandingAPI called",
                        "Branding API called #somethingWentWrong"
                    )
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.d("fsfsfsfsdfsfsfwerwe", "efwefregesd: " + t.message)
            }

        })
    }
}
