/*
 * Shows the email step used by both sign-up and password reset, with the mode string passed at
 * creation choosing the wording, the footer views shown and where a verified address leads. On
 * Continue the address is checked locally, saved to SharedPref under "email" and posted to the
 * verify-email endpoint. The response flag isEmailInUse, together with the mode, then opens
 * CreatePasswordFragment directly, requests an OTP whose success opens CreatePasswordFragment in
 * "otp" mode, or shows a not-registered dialog. Branding colours, the background and the logo come
 * from SharedPref values and from a BitMapImageHolder shared at activity scope. The verify and OTP
 * calls run asynchronously through Retrofit, and every one of their outcomes hides the loader and
 * shows Continue again.
 */
package com.altetia.userAction.signup

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.method.LinkMovementMethod
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.gson.JsonElement
import com.altetia.R
import com.altetia.base.BaseFragment
import com.altetia.base.BitMapImageHolder
import com.altetia.base.Error_401_Helper
import com.altetia.base.LogEnums
import com.altetia.base.MyLogs
import com.altetia.databinding.FragmentEnterEmailBinding
import com.altetia.dashboard.privacyPolicy.PrivacyPolicy
import com.altetia.dialogs.alertDialog
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.AnalyticsLogger
import com.altetia.others.Cons
import com.altetia.others.CustomWatcher
import com.altetia.others.ErrorUtils
import com.altetia.others.MyUtil
import com.altetia.others.Toaster
import com.altetia.others.UserTracker
import com.altetia.others.Utils
import com.altetia.retrofit.RetrofitApi
import com.altetia.retrofit.RetrofitClient
import com.altetia.userAction.UserActivity
import com.altetia.userAction.login.LoginFragment
import com.altetia.userAction.signup.beans.EnterEmailBeans

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Meant to be created through newInstance so that the mode string reaches the arguments; a
 * fragment built without arguments keeps the layout's default wording and footer.
 */
class EnterEmailFragment : BaseFragment() {
    /**
     * Assigned in onViewCreated, so the click handlers and network callbacks that touch it rely on
     * the view having been created first.
     */
    private lateinit var binding: FragmentEnterEmailBinding
    /**
     * Obtained from the hosting activity's ViewModelProvider, so a logo bitmap stored in it by
     * another screen of the same activity is visible here.
     */
    lateinit var imageHolder: BitMapImageHolder
    /**
     * Mode read from the arguments; the code compares it against "forgotPassword" and "signUp",
     * and null or empty leaves the default texts untouched.
     */
    private var text: String? = null
    private val TAG = "EnterEmailFragment"
    companion object {
        private const val EXTRA_DATA = "extra.data"

        /**
         * The string is stored with putSerializable but read back with getString, which returns it
         * because the stored object is a String.
         */
        fun newInstance(text: String): EnterEmailFragment {
            val fragmentDemo = EnterEmailFragment()

            val args = Bundle()
            args.putSerializable(EXTRA_DATA, text)
            fragmentDemo.arguments = args

            return fragmentDemo
        }
    }

    /**
     * Runs on every resume, so coming back from the privacy or terms screen on the back stack logs
     * the screen view again.
     */
    override fun onResume() {
        super.onResume()
        // Push the screen view event
        AnalyticsLogger.logScreenView("Email Verification Screen", TAG)
        AnalyticsLogger.logEvent("screen_name", mapOf("screen_name" to "Email Verification Screen"))

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The mode is read before the layout is inflated, so it is already set when onViewCreated
        // chooses the texts.
        text = arguments?.getString(EXTRA_DATA)
        return inflater.inflate(R.layout.fragment_enter_email, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view already inflated in onCreateView instead of inflating a second time
        // through the binding.
        binding = FragmentEnterEmailBinding.bind(view)

        activity?.let {
            imageHolder = ViewModelProvider(it)[BitMapImageHolder::class.java]
        }

        Log.d("MyText", "In View Created $text")

        // Only a non-empty mode changes the screen: "forgotPassword" swaps in reset wording and
        // hides the links, version and sign-up prompt, while any other non-empty value shows the
        // prompt and registration wording.
        if(!text.isNullOrEmpty()) {
            if (text == "forgotPassword") {
                "Enter your registered email to reset your\npassword".also { binding.tvCustomText.text = it }
                binding.terms.visibility = View.GONE
                binding.policy.visibility = View.GONE
                binding.version.visibility = View.GONE
                binding.version.visibility = View.GONE
                binding.tvDontHaveAcc.visibility = View.GONE
                (activity as UserActivity?)?.ivHome?.visibility = View.GONE
                (activity as? UserActivity)?.ivHome?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.app_grey))

            } else {
                binding.tvDontHaveAcc.visibility = View.VISIBLE
                "Enter a valid address to continue registration".also { binding.tvCustomText.text = it }
                (activity as UserActivity?)?.ivHome?.visibility = View.GONE
            }
        }
        // Brand colours apply only when a non-empty value is saved; Color.parseColor expects forms
        // such as "#1A73E8" or "#801A73E8".
        if (SharedPref.get().get("ButtonColor", "").isNotEmpty())
            binding.back.setTextColor(Color.parseColor(SharedPref.get().get("ButtonColor") as String?))

        if (SharedPref.get().get("ButtonColor", "").isNotEmpty())
            binding.buttonlayout.setBackgroundColor(Color.parseColor(SharedPref.get().get("ButtonColor") as String?))

        if (SharedPref.get().get("ButtonTextColor", "").isNotEmpty())
            binding.tvContinue.setTextColor(Color.parseColor(SharedPref.get().get("ButtonTextColor") as String?))

        (activity as UserActivity?)?.ivHome?.isClickable = false
        (activity as UserActivity?)?.ivHome?.isEnabled = false

        // Both this prompt and the back button go through the dispatcher, so any back callback
        // registered on the activity handles them.
        binding.tvDontHaveAcc.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        binding.tvContinue.setOnClickListener {
            // The format is checked before any network call; an invalid address only shows the
            // error dialog and sends nothing.
            if (!Utils.verifyEmail(binding.etEmail.text.toString())) {
                (Error_401_Helper()).Error_dialog(context as Activity, "Invalid email format. Please enter a valid email address.", true);
            } else {
                AnalyticsLogger.logEvent("button_click", mapOf("button_click" to "Continue Button - Email Verifying Screen"))
                MyUtil.hideKeyboard(binding.tvContinue)
                // The address is saved before the request, so it is stored whatever the server
                // later answers.
                SharedPref.get().save("email", binding.etEmail.text.toString())
                callVerifyEmail(binding.etEmail.text.toString())
            }
        }

        binding.back.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        builVersion()
        privacy_policy_term_condition("Privacy Policy")
        privacy_policy_term_condition("Terms of Service")

        // With an empty field Continue starts dimmed and unclickable; the CustomWatcher attached
        // just after receives both the field and the button.
        if (binding.etEmail.text.toString().trim().isEmpty()) {
            binding.tvContinue.alpha = 0.5f
            binding.tvContinue.isClickable = false
        }

        validatEnteredEmail()
        setupUI()

        // Uses a logo already held by the shared holder as the view background, otherwise the
        // bundled logo as the image source.
        if (imageHolder.bitmapImageLOGO != null) {
            val drawable: Drawable = BitmapDrawable(imageHolder.bitmapImageLOGO)
            binding.ivBrandingLogo.background = drawable
        } else {
            binding.ivBrandingLogo.setImageResource(R.drawable.mego_logo)
        }
    }

    private fun builVersion() {

        // The version name comes from the installed package info, for example "Version 2.4.1" on
        // the screen.
        val pInfo = requireContext().packageManager.getPackageInfo(requireContext().packageName, 1)
        val version = pInfo.versionName

        binding.version.setText("Version $version")
        binding.version.setOnClickListener {
        }
    }


    /**
     * The value picks both the target view and the string resource, and is also the exact text
     * searched for in the rendered HTML so that only that phrase becomes a link to a PrivacyPolicy
     * screen.
     */
    private fun privacy_policy_term_condition(value: String) {
        val textView: TextView
        val htmlSpanned: Spanned
        if (value == "Privacy Policy") {
            textView = binding.policy
            htmlSpanned = HtmlCompat.fromHtml(getString(R.string.privacyLinkK), 0)
        } else {
            textView = binding.terms
            htmlSpanned = HtmlCompat.fromHtml(getString(R.string.privacyLink), 0)

        }

        val span: SpannableString = SpannableString(htmlSpanned)
        // Requires the resource text to contain the value exactly; for "Privacy Policy" found at
        // index 10, the span covers 10 up to 24.
        val start = span.indexOf(value)
        // End is exclusive: a start of 10 plus the length 14 gives 24.
        val end = start + value.length
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (value=="Privacy Policy") {
                    AnalyticsLogger.logEvent("button_click", mapOf("button_click" to "Privacy Policy - Pre-Login Side Menu"))
                    val fragment: Fragment = PrivacyPolicy()
                    val bundle = Bundle()
                    bundle.putString("title", "Privacy Policy")
                    bundle.putString("URL", "https://www.booking-vendor.example/privacy")
                    fragment.arguments = bundle
                    // Replaces the shared container and adds the transaction to the back stack as
                    // "sideNav", so back returns to this email screen.
                    parentFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment)
                            .addToBackStack("sideNav")
                            .commit()

                } else {
                    val fragment: Fragment = PrivacyPolicy()
                    val bundle = Bundle()
                    bundle.putString("title", "Terms & Conditions")
                    bundle.putString("URL", "https://www.booking-vendor.example/mobile-app-agreement")
                    AnalyticsLogger.logEvent("button_click", mapOf("button_click" to "Terms & Conditions - Pre-Login Side Menu"))

                    fragment.arguments = bundle
                    parentFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment)
                            .addToBackStack("sideNav")
                            .commit()

                }

            }

            // Draws the linked phrase in app_blue and underlined, over the default link drawing.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(requireContext(), R.color.app_blue)
                ds.isUnderlineText = true
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = span
        // LinkMovementMethod is needed for the ClickableSpan to receive taps; the transparent
        // highlight avoids a coloured box when the phrase is pressed.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = ContextCompat.getColor(requireContext(), R.color.transparent)
    }

    /**
     * Once registered, back replaces the container with a new LoginFragment without a back stack
     * entry, for as long as the activity is alive.
     */
    private fun onBackPress() {
        activity?.let { owner ->
            activity?.onBackPressedDispatcher?.addCallback(owner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {

                    activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.fragment_container, LoginFragment())?.commit()
                }
            })
        }
    }


    /**
     * Background type 0 with IsEnabled true and an image id fetches a remote image; type 1 with
     * both colours saved draws a gradient; every other case uses the bundled gradient.
     */
    private fun setupUI() {

        Log.d("dsddfdfdfsdsf", "1 ${SharedPref.get().get("LoginScreenBackgroundType")} 2 ${SharedPref.get().get("IsEnabled")} 3 ${SharedPref.get().get("LoginScreenBackgroundImage")}");
        // The values are compared with == against an Int and a Boolean, so a stored "0" string or
        // "true" string would not match and falls to the bundled gradient.
        if (SharedPref.get().get("LoginScreenBackgroundType") == 0 && SharedPref.get().get("IsEnabled") == true && SharedPref.get().get("LoginScreenBackgroundImage") != null) {
            getBusinessLoginBackGround(binding.ll, SharedPref.get().get("LoginScreenBackgroundImage"))
        } else if (SharedPref.get().get("LoginScreenBackgroundType") == 1 && SharedPref.get().get("IsEnabled") == true) {

            if(!SharedPref.get().getStringValue("LoginScreenBackgroundStartColor").isNullOrEmpty() && !SharedPref.get().getStringValue("LoginScreenBackgroundEndColor").isNullOrEmpty()){
                // Runs top to bottom from the start colour to the end colour, for example
                // "#FFFFFF" at the top fading to "#000000" at the bottom.
                binding.ll.background = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(
                        Color.parseColor(SharedPref.get().getStringValue("LoginScreenBackgroundStartColor")),
                        Color.parseColor(SharedPref.get().getStringValue("LoginScreenBackgroundEndColor")),

                    )
                )
            }else{
                binding.ll.setBackgroundResource(R.drawable.bg_app_gradient)
            }
        } else {
            binding.ll.setBackgroundResource(R.drawable.bg_app_gradient)
        }

        // Puts the saved business name in the activity's toolbar; an empty value leaves the
        // toolbar text as it was.
        if (SharedPref.get().get("busStoreName", "").length > 0) {
            val name: String = SharedPref.get().get("busStoreName", "")
            (activity as UserActivity?)?.tvToolbarSingleBusiness?.text = name
        } else {
            // Handle case when the data does not exist
            Log.d("TAG", "BusStoreName: Business store name  not found!")
        }



    }


    private fun validatEnteredEmail() {

        // Live feedback while typing is delegated to CustomWatcher in Email mode, given both the
        // field and the Continue button.
        binding.etEmail.addTextChangedListener(CustomWatcher(binding.etEmail, binding.tvContinue, CustomWatcher.EditTextType.Email))

    }

    fun isValidEmail(target: CharSequence?): Boolean {
        return (!TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches())
    }


    /**
     * Location and tenant ids fall back to the Cons defaults when no business values were saved.
     */
    fun callVerifyEmail(sEmail: String) {
        Log.d("MYText",text?:"")
        showLoader()
        val userData = HashMap<String, Any>()
        userData["loginEmail"] = sEmail
        userData["locationid"] = SharedPref.get().get("busLocId", Cons.LOCATION_ID)
        userData["tenantId"] = SharedPref.get().get("busTenId", Cons.TENNET_ID)
        userData["format"] = "json"
        Log.d("MyText", "This is the text = $text")

        val call = RetrofitClient.getNewUserApi().verifyEmail(userData)
        call.enqueue(object : Callback<EnterEmailBeans?> {
            override fun onResponse(call: Call<EnterEmailBeans?>, response: Response<EnterEmailBeans?>) {
                hideLoader()
                // Continue is shown again as soon as any HTTP response arrives, before the outcome
                // is handled.
                binding.tvContinue.visibility = View.VISIBLE

                // Only 200 continues the flow; 4xx is parsed from the error body; every other code
                // uses the HTTP status message.
                when (response.code()) {
                    200 -> {// Success Email Found
                        UserTracker.logUserInfo(TAG, "callVerifyEmail()", UserTracker.ApiInfo(response.code(), response.body().toString()))
                        val responseData = response.body()
                        Log.i("EmailExistOrNot resp: ", "Resp: ${responseData?.isActive}")
                        Log.d("MyText", "This is the text = $text")

                        // Check if the email is in use based on the response
                        if (text == "forgotPassword" && response.body()?.isEmailInUse!!) {
                            // Reset mode with a known address: an OTP is requested for it before
                            // moving on.
                            sendOTPExistingEmail(sEmail)
                        } else {
                            //If the user is booking to the business for the first time.. then it will redirect the user to password creation page.
                            if (text == "signUp" && !response.body()?.isEmailInUse!!) {
                                // Sign-up with an unused address goes straight to password
                                // creation, with the transaction on the back stack.
                                activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.fragment_container, CreatePasswordFragment.newInstance())?.addToBackStack("sideNav")?.commit()
                            } else if (text == "signUp" && response.body()?.isEmailInUse!!) { // Handle the case where the email is already in use
                                // Sign-up with an address already in use requests an OTP, the same
                                // as the reset path.
                                sendOTPExistingEmail(sEmail)
                            }
                            else {
                                // Show dialog indicating the email is not registered
                                context?.let { alertDialog(it, "We’re sorry!", "The provided email is not registered with\n us. Kindly complete the sign-up process\n to register.", {
                                    // Reached for reset mode with an unknown address or any other
                                    // mode; the dialog's action opens password creation for a new
                                    // account.
                                    activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.fragment_container, CreatePasswordFragment.newInstance())?.addToBackStack("sideNav")?.commit()
                                }).noBusinessDialog() }
                            }
                        }
                    }

                    in 400..499 -> {
                        // The error body can only be read once
                        val errorBody = response.errorBody()?.string()
                        UserTracker.logUserInfo(TAG, "callVerifyEmail()", UserTracker.ApiInfo(response.code(), null, errorBody))
                        // The saved string is passed on and may be null when the response carries
                        // no error body.
                        ErrorUtils.parseError(errorBody)
                    }

                    else -> {
                        // The status message of the raw HTTP response, for example "Internal
                        // Server Error", is logged, parsed and shown as a toast.
                        UserTracker.logUserInfo(TAG, "callVerifyEmail()", UserTracker.ApiInfo(response.code(), null, response.raw().message))
                        ErrorUtils.parseError(response.raw().message)
                        Toaster.shortToast(response.raw().message)
                    }
                }
            }

            // Retrofit calls this for transport errors or a body it could not convert, so a
            // generic toast is shown instead of a server message.
            override fun onFailure(call: Call<EnterEmailBeans?>, t: Throwable) {
                UserTracker.logUserInfo(TAG, "callVerifyEmail() => onFailure => "+t.message)
                Toaster.somethingWentWrong()
                t.stackTrace
                hideLoader()
                binding.tvContinue.visibility = View.VISIBLE
            }
        })

    }

    /**
     * Posts the address under "Email", not "loginEmail", to the forgot-password endpoint; only a
     * 200 moves on, to CreatePasswordFragment in "otp" mode.
     */
    fun sendOTPExistingEmail(sEmail: String) {
        showLoader()
        val userData = HashMap<String, Any>()
        userData["Email"] = sEmail
        userData["locationid"] = SharedPref.get().get("busLocId", Cons.LOCATION_ID)
        userData["tenantId"] = SharedPref.get().get("busTenId", Cons.TENNET_ID)
        userData["format"] = "json"
        val call = RetrofitClient.getNewUserApi().forgotPassword(userData)
        call.enqueue(object : Callback<JsonElement?> {
            override fun onResponse(call: Call<JsonElement?>, response: Response<JsonElement?>) {
                when {
                    response.code() == 200 && response.isSuccessful -> {
                        UserTracker.logUserInfo(TAG, "sendOTPExistingEmail()", UserTracker.ApiInfo(response.code(), response.body().toString()))
                        hideLoader()
                        binding.tvContinue.visibility = View.VISIBLE

                        // The commit happens only while the fragment is still attached, since the
                        // response can arrive after the user has left.
                        if (isAdded) {
                            activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.fragment_container, CreatePasswordFragment.newInstance("otp"))?.addToBackStack("sideNav")?.commit()
                        }

                    }

                    // Client errors hand the raw error body to ErrorUtils after the loader is
                    // cleared.
                    response.code() in 400..499 -> {
                        // The error body can only be read once
                        val errorBody = response.errorBody()?.string()
                        UserTracker.logUserInfo(TAG, "sendOTPExistingEmail()", UserTracker.ApiInfo(response.code(), null, errorBody))
                        hideLoader()
                        binding.tvContinue.visibility = View.VISIBLE
                        ErrorUtils.parseError(errorBody)
                    }

                    else -> {
                        // Other codes log a fixed server-down text and only restore the button; no
                        // message is shown on this path.
                        UserTracker.logUserInfo(TAG, "sendOTPExistingEmail()", UserTracker.ApiInfo(response.code(), null, "Sorry for the inconvenience, Server is down!"))
                        hideLoader()
                        binding.tvContinue.visibility = View.VISIBLE
                    }


                }

            }

            // A failed OTP request only logs and restores the button; no toast is shown here.
            override fun onFailure(call: Call<JsonElement?>, t: Throwable) {
                UserTracker.logUserInfo(TAG, "sendOTPExistingEmail() => onFailure => "+t.message)
                t.stackTrace
                hideLoader()
                binding.tvContinue.visibility = View.VISIBLE
            }
        })

    }

    /**
     * The URL joins baseURL, the fixed storage path, the tenant id, the image id, the saved
     * user_id as ClientId and a MimeType query; for tenant 7, image 42 and user 9 the path part
     * reads "storage/Login/Screen/7/42/Formated?ClientId=9".
     */
    private fun getBusinessLoginBackGround(ll: ConstraintLayout, loginBGid: Any?) {
        val url =
            SharedPref.get().get("baseURL", "") + "storage/Login/Screen/" +
                    SharedPref.get().get("busTenId", Cons.TENNET_ID) + "/" + loginBGid +
                    "/Formated?ClientId=" + SharedPref.get().get("user_id","") +
                    "&MimeType=image/png "

        val call = RetrofitClient.getUserDetails().create<RetrofitApi>(RetrofitApi::class.java).getPromosbackgroundImage(url)
        call.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                if (response.isSuccessful) {
                    UserTracker.logUserInfo(TAG, "getBusinessLoginBackGround()", UserTracker.ApiInfo(response.code(), response.body().toString()))

                    Log.d("sdfsdfsf", response.body().toString())
                    // use closes the body after decoding; decodeStream returns null when the bytes
                    // are not a readable image.
                    val bitmap = response.body()?.use { BitmapFactory.decodeStream(it.byteStream()) }
                    val drawable: Drawable = BitmapDrawable(bitmap)
                    Log.d("sdfsdfsf", bitmap.toString())

                    //adding in the layout
                    ll.background = drawable
                } else {
                    UserTracker.logUserInfo(TAG, "getBusinessLoginBackGround()", UserTracker.ApiInfo(response.code(), null, "Branding API Error #somethingWentWrong"))
                    // A non-success response falls back to the bundled gradient background.
                    ll.setBackgroundResource(R.drawable.bg_app_gradient)
                }
            }

            // A failed fetch only logs and leaves whatever background the layout already has.
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                UserTracker.logUserInfo(TAG, "getBusinessLoginBackGround() => onFailure => "+t.message)
            }
        })
    }


    /**
     * Same URL pattern as the login background but under the business logo path; the decoded image
     * becomes the logo view's background.
     */
    private fun getBusinessLogo(ivBrandingLogo: ImageView, logoId: Any?) {
        val url = SharedPref.get().get("baseURL", "") + "storage/Business/Logo/" +
                SharedPref.get().get("busTenId", Cons.TENNET_ID) + "/" + logoId + "/Formated" +
                "?ClientId=" + SharedPref.get().get("user_id","") + "&MimeType=image/png "

        val call = RetrofitClient.getUserDetails().create<RetrofitApi>(RetrofitApi::class.java).getPromosbackgroundImage(url)
        call.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                if (response.isSuccessful) {
                    val bitmap = response.body()?.use { BitmapFactory.decodeStream(it.byteStream()) }
                    val drawable: Drawable = BitmapDrawable(bitmap)
                    ivBrandingLogo.background = drawable
                } else if (response.code() == 500) {
                    // A 500 response shows the service-unavailable dialog when an activity is
                    // present, and a toast in any case.
                    activity?.let { (Error_401_Helper()).ServicenotAvailable(it, "Sorry for the inconvenience, Server is down!", true) }
                    Toaster.shortToast("Sorry for the inconvenience, Server is down!");
                } else {
                    // Other non-success codes are only written to the app log.
                    MyLogs.addLog(LogEnums.LogType.MyInfo, "BrandingAPI called", "Branding API called #somethingWentWrong")
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                // A failed logo fetch is only logged, so the logo view keeps its current image.
                Log.d("fsfsfsfsdfsfsfwerwe", "efwefregesd: " + t.message)
            }
        })
    }




}
