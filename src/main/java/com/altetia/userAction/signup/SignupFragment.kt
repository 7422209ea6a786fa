/*
 * Collects a new user's profile details and sends them to a registration API, using a password
 * passed in through the fragment's arguments. onViewCreated binds the layout, tints the consent
 * checkboxes and prefills a read-only email from shared preferences. It also fills the gender
 * spinner and wires the Continue button, the birthday picker and the policy links. Continue checks
 * the email format, then verifyData checks the other fields in a fixed order and builds a
 * SignUpRequest. That request draws on the views plus selectedGender and selectedDate, which the
 * spinner listener and date picker keep updated. callSignupApi sends it asynchronously: a 200
 * reply shows a success dialog leading to the login screen, and any other reply shows an error
 * dialog or toast.
 */
package com.altetia.userAction.signup

import android.app.DatePickerDialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ScrollView
import android.widget.TextView
import com.google.gson.JsonElement
import com.altetia.R
import com.altetia.base.BaseFragment
import com.altetia.base.Error_401_Helper
import com.altetia.dashboard.privacyPolicy.PrivacyPolicy
import com.altetia.databinding.FragmentSignupBinding
import com.altetia.dialogs.alertDialog
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.AnalyticsLogger
import com.altetia.others.Cons
import com.altetia.others.CountryCodeWithMaskText
import com.altetia.others.ErrorHandler
import com.altetia.others.MyUtil
import com.altetia.others.NameTextWatcher
import com.altetia.others.Toaster
import com.altetia.others.UserTracker
import com.altetia.others.Utils
import com.altetia.retrofit.RetrofitClient
import com.altetia.userAction.UserActivity
import com.altetia.userAction.bean.BusinessFinderBeans
import com.altetia.userAction.login.LoginFragment
import com.altetia.userAction.signup.beans.Gender
import com.altetia.userAction.signup.beans.SignUpRequest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements View.OnClickListener so that onClick can serve the birthday label, the only view
 * registered with this in the shown code.
 */
class SignupFragment : BaseFragment(), View.OnClickListener {
    private lateinit var ccHelper: CountryCodeWithMaskText
    lateinit var sharedPref: SharedPref
    private val TAG = "SignupFragment"
     private lateinit var binding: FragmentSignupBinding
    /**
     * Starts at the current date; the date picker opens at this value and writes the chosen day
     * back into it, and verifyData reads its fields only once a birthday label has replaced the
     * placeholder.
     */
    private val selectedDate = Calendar.getInstance()
    /**
     * Gender code sent to the server; it stays -1 until the spinner listener assigns one of the
     * codes listed in fillSpinnerData.
     */
    var selectedGender = -1
    var genderList: MutableList<Gender> = ArrayList()
    var businessSelected: BusinessFinderBeans.Data = BusinessFinderBeans().Data()
    /**
     * Logs both a screen view and a screen_name event every time the fragment resumes, not only on
     * first display.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsLogger.logScreenView("Sign-Up Profile Screen", "SignupFragment")

        AnalyticsLogger.logEvent("screen_name", mapOf("screen_name" to "Sign-Up Profile Screen"))

    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Only inflates here; view binding is attached later in onViewCreated by binding this same
        // view.
        val v = inflater.inflate(R.layout.fragment_signup, container, false)


        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as UserActivity?)?.ivHome?.visibility = View.GONE
        (activity as UserActivity?)?.ivHome?.isEnabled = false
        (activity as UserActivity?)?.ivHome?.isClickable = false
        sharedPref = SharedPref(requireContext())
        binding = FragmentSignupBinding.bind(view)

        // Each consent checkbox is tinted with the colour string stored under "ButtonColor",
        // turned into a single-colour ColorStateList that applies in every state.
        binding.cbNotification.buttonTintList = ColorStateList.valueOf(
            Color.parseColor(
                SharedPref.get().get("ButtonColor") as String?
            )
        )
        binding.cbEmail.buttonTintList = ColorStateList.valueOf(
            Color.parseColor(
                SharedPref.get().get("ButtonColor") as String?
            )
        )

        binding.cbTextMarketing.buttonTintList = ColorStateList.valueOf(
            Color.parseColor(
                SharedPref.get().get("ButtonColor") as String?
            )
        )
        binding.cbTextPersonalInfo.buttonTintList = ColorStateList.valueOf(
            Color.parseColor(
                SharedPref.get().get("ButtonColor") as String?
            )
        )
        binding.cbTerms.buttonTintList = ColorStateList.valueOf(
            Color.parseColor(
                SharedPref.get().get("ButtonColor") as String?
            )
        )

        binding.etFName.addTextChangedListener(NameTextWatcher(binding.etFName))
        binding.etLName.addTextChangedListener(NameTextWatcher(binding.etLName))
        fillSpinnerData()
        var busiData = ArrayList<Any>()

        // The email comes from the "email" preference, defaulting to an empty string, and the next
        // four calls stop it from being edited by removing the key listener, hiding the cursor and
        // making the field unfocusable.
        var signEmail = SharedPref.get().get("email","")
        binding.etEmail.setText(signEmail)
        binding.etEmail.setKeyListener(null)
        binding.etEmail.setCursorVisible(false)
        binding.etEmail.setPressed(false)
        binding.etEmail.setFocusable(false);

        // Continue first checks the email format; on failure it flags the email field and scrolls
        // to the top, otherwise verifyData runs the remaining checks.
        binding.tvContinue.setOnClickListener {
            if (!Utils.verifyEmail(binding.etEmail.text.toString())) {

                binding.etEmail.error = "Please enter valid email"
                binding.scrollView.fullScroll(ScrollView.FOCUS_UP)
            } else {
                verifyData()
            }
        }
        // The sell-or-share opt-out checkbox is shown only when this preference does not read
        // false; verifyData reads the checkbox's state either way.
        if (
        sharedPref!!.getTureBooleanByDefault("enableOptOutOfClientInfoSellOrShare")==false){
            MyUtil.viewGone(binding.cbTextPersonalInfo)
        }else{
            MyUtil.viewVisible(binding.cbTextPersonalInfo)
        }

        // Returns to CreatePasswordFragment with a plain replace and no back stack entry, so Back
        // does not reopen this screen.
        binding.closeScreen2.setOnClickListener {
            activity?.supportFragmentManager?.beginTransaction()?.replace(
                R.id.fragment_container, CreatePasswordFragment.newInstance()
            )?.commit()
        }
        // The birthday label is handled by this fragment's onClick, which opens the date picker.
        binding.tvBirthday.setOnClickListener(this)

        // The home icon's listener opens LoginFragment and adds that transaction to the back
        // stack; a NullPointerException raised while setting it is caught and only printed.
        try {
            (activity as UserActivity?)?.ivHome?.setOnClickListener {
                activity?.supportFragmentManager?.beginTransaction()?.replace(
                    R.id.fragment_container, LoginFragment()
                )?.addToBackStack(null)?.commit()
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        // Turns two phrases in the terms text into links; each opens PrivacyPolicy with a title
        // and URL in its arguments, on a back stack entry named "sideNav".
        makeLinks(
            binding.tvTerm,
            Pair(" Privacy Policies", View.OnClickListener {
                val frag=PrivacyPolicy()
                val bundle=Bundle()
                bundle.putString("title","Privacy Policy")
                bundle.putString("URL","https://www.vendor.example/privacy-policy")
                frag.arguments=bundle
                activity?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.fragment_container, frag)
                    ?.addToBackStack("sideNav")
                    ?.commit()
            }),
            Pair("Terms & Conditions", View.OnClickListener {
                val frag=PrivacyPolicy()
                val bundle=Bundle()
                bundle.putString("title","Terms & Conditions")
                bundle.putString("URL","https://www.vendor.example/mobile-app-agreement")
                frag.arguments=bundle
                activity?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.fragment_container, frag)
                    ?.addToBackStack("sideNav")
                    ?.commit()
            }),

            )
        // ccHelper ties the country picker to the phone field; verifyData later reads both the
        // bare number and the country code through it.
        ccHelper=CountryCodeWithMaskText(binding.countryCodePicker,binding.etPhone,false)
        ccHelper.countryChangeListener()
        // On the IME Done action the keyboard is hidden; returning false leaves the editor's
        // default handling in place.
        binding.etPhone.setOnEditorActionListener { v, actionId, event ->
            if (actionId== EditorInfo.IME_ACTION_DONE){
                MyUtil.hideKeyboard(binding.etPhone)
            }
            false
        }
        val color =  sharedPref!!.get("AccentTextColor", "")
        if(!color.isNullOrEmpty()) {
        }
    }

    /**
     * Hides the soft keyboard using the window token of whichever view currently has focus in the
     * activity.
     */
    fun hideSoftKeyboard() {
        val imm =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(activity?.currentFocus!!.windowToken, 0)
    }


    /**
     * Runs the checks in order (first name, last name, phone, email, terms); the first one that
     * fails shows its message and stops, and only when all pass is a request built and sent.
     */
    private fun verifyData() {
        val fname = binding.etFName.text.toString()
        val lname = binding.etLName.text.toString()
        val mobile = ccHelper.getPhoneNumberOnly()
        val email = binding.etEmail.text.toString()
        // Null when the fragment has no arguments bundle, and empty when the bundle lacks
        // EXTRA_DATA; newInstance is what stores the password there.
        val password = arguments?.getString(EXTRA_DATA, "")
        if (Utils.isEmptyString(fname)) {
            val requiredText = SpannableString("Please enter first name")
            // Shrinks the error text to 70% of normal size across the whole string, from index 0
            // to its length.
            requiredText.setSpan(RelativeSizeSpan(0.70f), 0, requiredText.length, 0)
            binding.etFName.error = requiredText

            binding.scrollView.fullScroll(ScrollView.FOCUS_UP)
        } else if (Utils.isEmptyString(lname)) {
            val requiredText = SpannableString("Please enter last name")
            requiredText.setSpan(RelativeSizeSpan(0.70f), 0, requiredText.length, 0)
            binding.etLName.error = requiredText
            binding.scrollView.fullScroll(ScrollView.FOCUS_UP)
        } else if (!ccHelper.validation(mobile)) {
            val requiredText = SpannableString("Please enter valid phone number")
            requiredText.setSpan(RelativeSizeSpan(0.70f), 0, requiredText.length, 0)
            binding.etPhone.error = requiredText
            binding.scrollView.fullScroll(ScrollView.FOCUS_UP)
        } else if (Utils.isEmptyString(email)) {
            val requiredText = SpannableString("Please enter email")
            requiredText.setSpan(RelativeSizeSpan(0.70f), 0, requiredText.length, 0)
            binding.etLName.error = requiredText
            binding.scrollView.fullScroll(ScrollView.FOCUS_UP)
        }
        else if (!binding.cbTerms.isChecked) {

            Toaster.shortToast("Please accept our Privacy Policies and Terms & Conditions")
        }else {
            AnalyticsLogger.logEvent("button_click", mapOf("button_click" to "Continue Button - Sign-Up Profile Screen"))
            // Both email fields and both password fields get the same values, because the screen
            // collects each only once.
            val request = SignUpRequest()
            request.loginEmail = email
            request.accountEmail = email
            request.password = password
            request.confirmPassword = password
            // Always true, because this branch runs only when cbTerms is checked.
            request.terms = true
            request.firstName = fname
            request.lastName = lname
            // Sent as text: picking Female gives "93", while "-1" goes out if the spinner never
            // reported a selection.
            request.gender = selectedGender.toString()
            // While the label still shows the "Select Birthday" placeholder, all three birthday
            // parts are sent blank.
            if (binding.tvBirthday.text == "Select Birthday") {
                request.birthMonth = ""
                request.birthDay = ""
                request.birthYear = ""
            } else {
                // Calendar.MONTH counts from zero, so a March birthday reads 2 and is sent as "3";
                // day and year are sent as they are.
                request.birthMonth = (selectedDate[Calendar.MONTH] + 1).toString()
                request.birthDay = selectedDate[Calendar.DAY_OF_MONTH].toString()
                request.birthYear = selectedDate[Calendar.YEAR].toString()
            }
            // regCallMe is fixed at true, while the other four flags mirror their checkboxes.
            request.regCallMe = true
            request.regTextMe = binding.cbNotification.isChecked
            request.isMarketingEmailEnabled = binding.cbEmail.isChecked
            request.useForTextMarketing = binding.cbTextMarketing.isChecked
            request.noSellSharePersonalInfo = binding.cbTextPersonalInfo.isChecked
            // A single primary phone entry, with the number taken without its country code, which
            // goes in its own field; the type is the fixed string "21".
            val phoneNumbers: SignUpRequest.PhoneNumbers = request.PhoneNumbers()
            phoneNumbers.number = mobile
            phoneNumbers.type = "21"
            phoneNumbers.isPrimary = true
            phoneNumbers.countryCode = ccHelper.getCountryCode()
            request.phoneNumbers = phoneNumbers

            callSignupApi(request)
        }

    }

    /**
     * Fills the spinner with a placeholder plus four labelled codes and maps the chosen position
     * to selectedGender.
     */
    private fun fillSpinnerData() {

        genderList.add(Gender("Select Gender", "0"))
        genderList.add(Gender("Male", "92"))
        genderList.add(Gender("Female", "93"))
        genderList.add(Gender("Others", "94"))
        genderList.add(Gender("Not Specified", "2035"))
        binding.spGender.adapter =
            ArrayAdapter(requireContext(),
                R.layout.simple_spinner_dropdown_item, genderList)
        binding.spGender.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener{
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Positions follow the list order above, and the placeholder at position 0
                    // maps to 2035 like "Not Specified". For example, position 2 (Female) gives
                    // 93, and a selected request never carries "0".
                    when (position) {
                        0 -> selectedGender = 2035
                        1 -> selectedGender = 92
                        2 -> selectedGender = 93
                        3 -> selectedGender = 94
                        4 -> selectedGender = 2035
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                    TODO("Not yet implemented")
                }

            }

    }

    /**
     * Shows the loader, then sends the request asynchronously; the callbacks clear the loading
     * state and decide what the user sees.
     */
    fun callSignupApi(request: SignUpRequest) {
        showLoader()
        var map = HashMap<String, String>()
        // Location and tenant ids come from preferences, with Cons defaults when unset, and travel
        // as a separate map beside the request body.
        map["locationid"] = SharedPref.get().get("busLocId", Cons.LOCATION_ID)
        map["tenantId"] = SharedPref.get().get("busTenId", Cons.TENNET_ID)
        Log.d("request reqq", request.gender.toString())
        RetrofitClient.getNewUserApi()
            .registerUser(request, map)
            .enqueue(object : Callback<JsonElement?> {
                override fun onResponse(
                    call: Call<JsonElement?>,
                    response: Response<JsonElement?>
                ) {
                    // Both callbacks hide the loader and show Continue before doing anything else,
                    // so the button is restored whatever the outcome.
                    hideLoader()
                    binding.tvContinue.visibility = View.VISIBLE
                    // Only 200 counts as success; 400 to 499 show the server's message, and every
                    // other code, including other 2xx and 5xx codes, shows a generic toast.
                    when (response.code()) {
                        200 -> {
                            UserTracker.logUserInfo(
                                TAG,
                                "callSignupApi()",
                                UserTracker.ApiInfo(
                                    response.code(), response.body().toString()
                                )
                            )

                            // If the fragment is detached and context is null, the message falls
                            // back to an empty string.
                            val successMessage =
                                context?.getString(R.string.registration_successfully).orEmpty()
                            // The dialog appears only while a context exists; its confirm action
                            // swaps in LoginFragment without a back stack entry.
                            context?.let {
                                alertDialog(it, "Registration Successful", successMessage)
                                {

                                    activity?.supportFragmentManager?.beginTransaction()?.replace(
                                        R.id.fragment_container, LoginFragment ()
                                    )?.commit()
                                }.noBusinessDialog()
                            }

                        }
                        in 400..499 -> {
                            UserTracker.logUserInfo(
                                TAG,
                                "callSignupApi()",
                                UserTracker.ApiInfo(
                                    response.code(),
                                    null,
                                    "Sorry for the inconvenience, Server is down!"
                                )
                            )
                            // The message is pulled from the error body and shown in the
                            // activity's error dialog, skipped if the fragment has no activity.
                            val errorMessage =
                                ErrorHandler.extractErrorMessage(response.errorBody())
                            activity?.let {
                                Error_401_Helper().Error_dialog(
                                    it,
                                    errorMessage,
                                    true
                                )
                            }
                        }
                        else -> {
                            // Logs the code with no body, using the same "server is down" text as
                            // the client-error branch.
                            UserTracker.logUserInfo(
                                TAG,
                                "callSignupApi()",
                                UserTracker.ApiInfo(
                                    response.code(),
                                    null,
                                    "Sorry for the inconvenience, Server is down!"
                                )
                            )

                            Toaster.somethingWentWrong()
                        }
                    }
                }

                // Retrofit calls this when no HTTP response arrives or the reply cannot be
                // converted; the user sees only a generic toast.
                override fun onFailure(call: Call<JsonElement?>, t: Throwable) {
                    UserTracker.logUserInfo(TAG,"callSignupApi() => onFailure => " + t.message)
                    val string = t.stackTrace
                    hideLoader()
                    binding.tvContinue.visibility = View.VISIBLE
                    Toaster.somethingWentWrong()
                }
            })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvBirthday -> {
                // The picker opens at selectedDate, and its callback stores the pick via
                // Calendar.set(year, month, day). It then formats the date as "dd MMMM yyyy", so 5
                // March 1990 shows as "05 March 1990" in an English locale.
                val datePickerDialog = DatePickerDialog(
                    requireContext(), { _, year, month, dayOfMonth ->
                        selectedDate[year, month] = dayOfMonth
                        val sdf = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
                        val birthday = sdf.format(selectedDate.time)
                        binding.tvBirthday?.text = birthday
                    },
                    selectedDate[Calendar.YEAR],
                    selectedDate[Calendar.MONTH],
                    selectedDate[Calendar.DAY_OF_MONTH]
                )
                // Capping the picker at the current time stops a future birthday from being
                // chosen.
                datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
                datePickerDialog.show()
            }

        }
    }

    /**
     * Wraps each link text found in the view's text in a ClickableSpan that forwards to its paired
     * listener.
     */
    fun makeLinks(tv: TextView, vararg links: Pair<String, View.OnClickListener>) {
        val text = SpannableString(tv.text)
        var startIndexOfLink = -1
        for (link in links) {
            // Forwards span clicks to the listener paired with the link text
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    link.second.onClick(view)
                }
            }
            // Each search starts just after the previous match, so links must appear in the text
            // in the order given. If " Privacy Policies" is found at 40, the span covers 40 to 57
            // and the next search starts at 41; a miss returns -1 and the next search restarts
            // from 0.
            startIndexOfLink = tv.text.toString().indexOf(link.first, startIndexOfLink + 1)
            if (startIndexOfLink != -1) text.setSpan(
                clickableSpan,
                startIndexOfLink,
                startIndexOfLink + link.first.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // ClickableSpan clicks are only delivered when the TextView uses LinkMovementMethod.
        tv.movementMethod = LinkMovementMethod.getInstance()
        // The spanned copy replaces the original text; the spans were set on that copy, not on
        // tv.text itself.
        tv.setText(text, TextView.BufferType.SPANNABLE)
    }


    /**
     * EXTRA_DATA is the only argument key this fragment reads.
     */
    companion object {
        private const val EXTRA_DATA = "extra.data"
        /**
         * Builds the fragment with the chosen password in its arguments, where verifyData reads it
         * back for the request.
         */
        fun newInstance(password: String): SignupFragment {
            val args = Bundle()
            args.putString(EXTRA_DATA, password)
            val fragment = SignupFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
