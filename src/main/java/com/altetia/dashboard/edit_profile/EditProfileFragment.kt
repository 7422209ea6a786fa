/*
 * Shows the signed-in user's profile for editing and sends each change to the server as soon as it
 * is made. The profile is fetched once into profileBeans, and populateProfileUI copies it into the
 * fields. Each edit path changes that shared bean and then calls saveProfile, which posts the
 * whole bean. These paths are a keyboard Done action, a checkbox tap, a date pick and a gender
 * pick. previousEmail holds the last email the server returned, so a rejected save can put the old
 * one back and a remembered login can be renamed after an accepted one. A separate
 * business-settings request decides whether the loyalty points row is shown, and as a value or as
 * a points count.
 */
package com.altetia.dashboard.edit_profile

import android.app.Activity
import android.app.DatePickerDialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.altetia.R
import com.altetia.base.BaseFragment
import com.altetia.base.Error_401_Helper
import com.altetia.base.LogEnums
import com.altetia.base.MyLogs
import com.altetia.dashboard.DashboardActivity
import com.altetia.dashboard.DashboardFragment
import com.altetia.dashboard.edit_profile.bean.MyProfileResponseBeanNew
import com.altetia.dashboard.edit_profile.deleteAccount.DeleteAccountConfirmation
import com.altetia.dashboard.emp_bio.beans.ReviewResponseBeans
import com.altetia.databinding.FragmentEditProfileBinding
import com.altetia.localDb.roomDb.RoomAppDb
import com.altetia.localDb.roomDb.dao.RememberMeDao
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.AnalyticsLogger
import com.altetia.others.Cons
import com.altetia.others.CountryCodeWithMaskText
import com.altetia.others.EmailValidator
import com.altetia.others.ErrorUtils
import com.altetia.others.MyUtil
import com.altetia.others.Toaster
import com.altetia.others.UKDateFormat
import com.altetia.others.UserTracker
import com.altetia.others.Utils
import com.altetia.retrofit.RetrofitApi
import com.altetia.retrofit.RetrofitClient
import com.altetia.userAction.bean.BusinessSettingsBeanNew
import com.altetia.userAction.signup.beans.Gender

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fragment shown inside DashboardActivity. It hides the activity's navigation chrome while visible
 * and keeps its loaded profile across view recreation, so coming back from the delete-account
 * screen does not fetch again.
 */
class EditProfileFragment : BaseFragment(), View.OnClickListener {

    companion object {
        fun newInstance() = EditProfileFragment()
    }

    /**
     * Undoes the INVISIBLE home icon set in onResume, so the dashboard shows it again once this
     * screen is no longer in front.
     */
    override fun onPause() {
        super.onPause()
        (activity as? DashboardActivity)?.ivHome?.visibility = View.VISIBLE
    }

    /**
     * Logs the screen view and hides the indicator, bottom navigation and home icon, because this
     * screen brings its own close button.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsLogger.logScreenView("Edit Profile Screen", "EditProfileFragment")
        AnalyticsLogger.logEvent("screen_name", mapOf("screen_name" to "Edit Profile Screen"))
        (activity as? DashboardActivity)?.indicator?.visibility = View.GONE
        (activity as? DashboardActivity)?.bottomNav?.visibility = View.GONE
        (activity as? DashboardActivity)?.ivHome?.visibility = View.INVISIBLE
    }

    /**
     * Bound in onViewCreated. Every API callback below writes to the views through it, so it must
     * be set before any request is started.
     */
    private lateinit var binding: FragmentEditProfileBinding

    /**
     * Taken from the Room database in onCreateView. It stays null when no context is available,
     * and the remember-me rename in saveProfile is then skipped through the safe calls.
     */
    private var rememberMeDao: RememberMeDao? = null

    /**
     * Raw strings from the last date pick, written by the date picker callbacks and parsed into
     * numbers by updateDOB.
     */
    var selectedBirthDay: String = ""
    var selectedBirthMonth: String = ""
    var selectedBirthYear: String = ""

    /**
     * The working copy of the profile that every edit changes and every save sends whole. It
     * starts as an empty bean and is replaced only by a non-null response body, so it is never
     * null in practice.
     */
    var profileBeans: MyProfileResponseBeanNew? = MyProfileResponseBeanNew()
    /**
     * Holds the four gender choices for the spinner. It is filled only while empty, so rebuilding
     * the adapter does not add duplicates.
     */
    var genderList = mutableListOf<Gender>()

    private val TAG = "EditProfileFragment"

    private lateinit var ccHelper: CountryCodeWithMaskText
    lateinit var sharedPref: SharedPref
    lateinit var im_user_image: ImageView
    lateinit var ic_changeProfile: ImageView
    lateinit var ivCoinImage: ImageView
    lateinit var tvLoyaltyPoints: TextView
    var editText: List<EditText> = emptyList()
    /**
     * Set from the business settings response. While both flags are still false the loyalty row
     * stays hidden.
     */
    private var showClientPoints = false
    private var showClientPointValue = false
    lateinit var call: Call<JsonObject>
    var fil: File? = null
    /**
     * Email last known to the server. A save that is rejected restores the field and the bean to
     * this value.
     */
    var previousEmail: String? = ""
    val mData: List<ReviewResponseBeans> = ArrayList()
    /**
     * When true, the next spinner selection callback is ignored so that restoring the saved gender
     * does not send a save.
     */
    var isFirstLoad = true
    /**
     * Set after a successful fetch. Because the fragment instance outlives its view, a recreated
     * view repopulates from memory instead of calling the API again.
     */
    private var profileLoaded = false

    override fun onStart() {
        super.onStart()
    }

    /**
     * Inflates the layout by hand. The view binding is attached later in onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The database and DAO are looked up only when a context exists, so rememberMeDao can stay
        // null.
        val appDatabase = context?.let { RoomAppDb.getAppDatabase(it) }
        rememberMeDao = appDatabase?.rememberMeDao()
        return inflater.inflate(R.layout.fragment_edit_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentEditProfileBinding.bind(view)

        // On the first view the profile is fetched asynchronously. A view recreated for the same
        // instance reuses profileBeans and only clears the loader.
        if (!profileLoaded) {
            getUserProfileDetails()
        } else {
            hideLoader()
            populateProfileUI()
        }

        // The cast and Color.parseColor need "ButtonColor" to hold a colour string such as
        // "#1A73E8". A missing or malformed value throws here.
        binding.cbNotification.buttonTintList = ColorStateList.valueOf(Color.parseColor(SharedPref.get().get("ButtonColor") as String))
        binding.cbEmail.buttonTintList = ColorStateList.valueOf(Color.parseColor(SharedPref.get().get("ButtonColor") as String))
        binding.cbTextMarketing.buttonTintList = ColorStateList.valueOf(Color.parseColor(SharedPref.get().get("ButtonColor") as String))
        binding.cbTextPersonalInfo.buttonTintList = ColorStateList.valueOf(Color.parseColor(SharedPref.get().get("ButtonColor") as String))
        binding.cbTextPersonalInfo.buttonTintList = ColorStateList.valueOf(Color.parseColor(SharedPref.get().get("ButtonColor") as String))

        // Must be created before the opt-out visibility check below reads from it.
        sharedPref = SharedPref(context)

        // All four checkboxes call checkBoxClicked, which reads every box and sends them in one
        // save, so tapping one box also resends the other three.
        binding.cbNotification.setOnClickListener {
            AnalyticsLogger.logEvent("button_click", mapOf("button_click" to "Checkbox Selection - Edit Profile Screen"))
            checkBoxClicked()
        }

        binding.cbEmail.setOnClickListener {
            AnalyticsLogger.logEvent("button_click", mapOf("button_click" to "Checkbox Selection - Edit Profile Screen"))
            checkBoxClicked()
        }

        clickHandler()

        binding.cbTextMarketing.setOnClickListener {
            AnalyticsLogger.logEvent("button_click", mapOf("button_click" to "Checkbox Selection - Edit Profile Screen"))
            checkBoxClicked()
        }
        binding.cbTextPersonalInfo.setOnClickListener {
            AnalyticsLogger.logEvent("button_click", mapOf("button_click" to "Checkbox Selection - Edit Profile Screen"))
            checkBoxClicked()
        }
        // The personal-info opt-out box is hidden only when the stored flag reads false. Any other
        // result shows it.
        if(sharedPref.getTureBooleanByDefault("enableOptOutOfClientInfoSellOrShare") == false){
            MyUtil.viewGone(binding.cbTextPersonalInfo)
        }else{
            MyUtil.viewVisible(binding.cbTextPersonalInfo)
        }

        // These lateinit views must be assigned before populateProfileUI and updateLoyaltyPoints
        // touch them.
        ivCoinImage = view.findViewById(R.id.ivCoinImage)
        tvLoyaltyPoints = view.findViewById(R.id.tvLoyaltyPoints)
        im_user_image = view.findViewById(R.id.im_user_image)
        ic_changeProfile = view.findViewById(R.id.ic_changeProfile)

        // Links the country picker to the phone field. populateProfileUI later sets the initial
        // country and number through it.
        ccHelper = CountryCodeWithMaskText(
            binding.countryCodePicker,
            binding.etPhone,
            true
        )
        ccHelper.countryChangeListener()

        // Fills the fields now that the helpers exist. On the first open profileBeans is still the
        // empty default, so the fields show blanks until the fetch response calls
        // populateProfileUI again.
        populateProfileUI()

        // On Done, an empty first name only shows a toast and nothing is saved. Otherwise the bean
        // is updated and saved. The keyboard is hidden in both cases, and returning true consumes
        // the action.
        binding.etFName.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (view.text.isEmpty()) {
                    Toaster.shortToast("Please enter first name")
                } else {
                    profileBeans?.setFirstName(binding.etFName.text.toString())
                    profileBeans?.let { saveProfile(it) }
                }
                MyUtil.hideKeyboard(binding.etFName)
                true
            } else {
                false
            }
        }

        // Follows the same rule as the first name: an empty field gives a toast, otherwise the
        // bean is saved.
        binding.etLName.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (view.text.isEmpty()) {
                    Toaster.shortToast("Please enter last name")
                } else {
                    profileBeans?.setLastName(binding.etLName.text.toString())
                    profileBeans?.let { saveProfile(it) }
                }
                MyUtil.hideKeyboard(binding.etLName)
                true
            } else {
                false
            }
        }

        // Empty and malformed addresses get the same toast. A valid one is put into the bean and
        // sent, and saveProfile puts previousEmail back if the server rejects it.
        binding.etEmail.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (view.text.isEmpty()) {
                    Toaster.shortToast("Please enter valid email")
                } else if (!EmailValidator.getInstance().validate(binding.etEmail.text.toString())) {
                    Toaster.shortToast("Please enter valid email")
                } else {
                    profileBeans?.setEmailAddress(binding.etEmail.text.toString())
                    profileBeans?.let { saveProfile(it) }
                }
                MyUtil.hideKeyboard(binding.etEmail)
                true
            } else {
                false
            }
        }

        // If the stored month gives a usable name, the picker opens on the stored birth date.
        // Otherwise it opens on today. Both branches save through updateDOB.
        binding.tvBirthday.setOnClickListener {
            if (Utils.getMonthName(profileBeans?.birthMonth.toString()) != "" && Utils.getMonthName(
                    profileBeans?.birthMonth.toString()
                ) != "0" && !Utils.getMonthName(profileBeans?.birthMonth.toString())
                    .equals(null)
            ) {
                // Stays null unless the activity and all three stored date parts are present, and
                // then the safe calls below show nothing. The stored month is 1-based while
                // DatePickerDialog takes 0-based months, so a stored 3 opens the picker on index
                // 2, March.
                var dialog: DatePickerDialog? = null
                activity?.let {
                    profileBeans?.birthYear?.let { birthYear ->
                        profileBeans?.birthMonth?.let { birthMonth ->
                            profileBeans?.birthDay?.let { birthDay ->
                                dialog = DatePickerDialog(
                                    it, { _, year, monthOfYear, dayOfMonth ->

                                        var stDate = ""
                                        // The picker gives a 0-based month, so 1 is added and the
                                        // result is turned into an English name. For example,
                                        // monthOfYear 2 becomes "3" and then "March".
                                        var stMonth = "${monthOfYear + 1}"
                                        stMonth = when {
                                            stMonth.toInt() == 1 -> {
                                                "January"
                                            }

                                            stMonth.toInt() == 2 -> {
                                                "February"
                                            }

                                            stMonth.toInt() == 3 -> {
                                                "March"
                                            }

                                            stMonth.toInt() == 4 -> {
                                                "April"
                                            }

                                            stMonth.toInt() == 5 -> {
                                                "May"
                                            }

                                            stMonth.toInt() == 6 -> {
                                                "June"
                                            }

                                            stMonth.toInt() == 7 -> {
                                                "July"
                                            }

                                            stMonth.toInt() == 8 -> {
                                                "August"
                                            }

                                            stMonth.toInt() == 9 -> {
                                                "September"
                                            }

                                            stMonth.toInt() == 10 -> {
                                                "October"
                                            }

                                            stMonth.toInt() == 11 -> {
                                                "November"
                                            }

                                            stMonth.toInt() == 12 -> {
                                                "December"
                                            }

                                            else -> stMonth
                                        }
                                        // If UKDateFormat.setDate throws, stDate stays empty and
                                        // the label is blanked, but the picked date is still
                                        // stored and saved below.
                                        try {
                                            stDate = UKDateFormat.setDate(
                                                dayOfMonth.toString(),
                                                stMonth.toString(),
                                                year.toString(),
                                                requireContext()
                                            )
                                        } catch (e: Exception) {

                                        }

                                        binding.tvBirthday.text = stDate
                                        // The numeric 1-based values, not the month name, are what
                                        // updateDOB parses into the bean.
                                        selectedBirthYear = "${year}"
                                        selectedBirthMonth = "${monthOfYear + 1}"
                                        selectedBirthDay = "$dayOfMonth"
                                        updateDOB()
                                    },
                                    birthYear,
                                    if (birthMonth == 0) birthMonth + 1 else birthMonth - 1,
                                    birthDay
                                )
                            }
                        }
                    }
                }
                // Setting maxDate to now stops the user from picking a future birthday.
                dialog?.datePicker?.maxDate = System.currentTimeMillis()
                dialog?.show()
            } else {
                // Used when the stored month gives no name, so the picker starts on the current
                // date.
                activity?.let {
                    val c = Calendar.getInstance()
                    val year = c.get(Calendar.YEAR)
                    val month = c.get(Calendar.MONTH)
                    val day = c.get(Calendar.DAY_OF_MONTH)

                    // calendar for date
                    val cal: Calendar = Calendar.getInstance()

                    val dialog = DatePickerDialog(
                        it, { _, year, monthOfYear, dayOfMonth ->
                            cal[Calendar.YEAR] = year
                            cal[Calendar.MONTH] = monthOfYear
                            cal[Calendar.DATE] = dayOfMonth
                            // SimpleDateFormat without a locale uses the device's default locale,
                            // so the month name here can differ from the English names used in the
                            // other branch.
                            val stMonth = SimpleDateFormat("MMMM").format(cal.time)
                            var stDate = ""
                            try {
                                stDate = UKDateFormat.setDate(
                                    dayOfMonth.toString(),
                                    stMonth.toString(),
                                    year.toString(),
                                    requireContext()
                                )
                            } catch (e: Exception) {

                            }
                            binding.tvBirthday.text = stDate
                            Log.d("ddsdsdsdssdsd", stDate)
                            selectedBirthYear = "${year}"
                            selectedBirthMonth = "${(monthOfYear + 1)}"
                            selectedBirthDay = "$dayOfMonth"
                            updateDOB()
                        }, year, month, day
                    )

                    dialog.datePicker.maxDate = System.currentTimeMillis()

                    dialog.show()
                }
            }
        }

        // On Done the bare number is checked by ccHelper. An invalid number only shows a toast. A
        // valid one updates the first stored phone, or creates a primary one if there is none, and
        // then saves.
        binding.etPhone.setOnEditorActionListener { view, actionId, _ ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val phoneNumber = ccHelper.getPhoneNumberOnly()
                Log.d("PhoneNumber", phoneNumber)
                if (!ccHelper.validation(phoneNumber)) {
                    Toaster.shortToast("Please enter valid mobile number")
                } else {
                    // Try to get an existing phone number; if null, create a new one
                    val existingPhone = profileBeans?.phoneNumbers?.getOrNull(0)
                    if (existingPhone != null) {
                        // Update the existing phone number
                        existingPhone.setNumber(phoneNumber)
                        existingPhone.setCountryCode(ccHelper.getCountryCode())
                    } else {
                        // When there is no phone number yet, create a new PhoneNumber object
                        val phone = profileBeans!!.PhoneNumber()
                        phone.setNumber(phoneNumber)
                        phone.setCountryCode(ccHelper.getCountryCode())
                        phone.setIsPrimary(true)
                        // Assign to profileBeans
                        profileBeans!!.setPhoneNumbers(mutableListOf(phone))
                        Log.d("Updated_phoneno", profileBeans?.phoneNumbers.toString())
                    }
                    profileBeans?.let { saveProfile(it) }
                    MyUtil.hideKeyboard(binding.etPhone)
                }
                MyUtil.hideKeyboard(binding.etEmail)
                handled = true
            }
            // Returns true only for the Done action, so other IME actions keep their default
            // handling.
            handled
        }



        // Leaves the screen by switching the dashboard's bottom navigation to the home item.
        // onPause then brings the home icon back.
        binding.closeScreen.setOnClickListener{
            (activity as? DashboardActivity)?.bottomNav?.selectedItemId = R.id.homeFragment
        }
        // Started on each view creation. Its response toggles the loyalty row through
        // updateLoyaltyPoints.
        businessSetting(tvLoyaltyPoints, ivCoinImage)
    }

    /**
     * Writes the birth date to the bean only when all three parts parse to positive numbers. For
     * example, "12", "5" and "1990" give day 12, month 5 and year 1990. Any blank or zero part
     * clears all three to null. It always logs the event and sends a save.
     */
    private fun updateDOB() {
        val day = selectedBirthDay.toIntOrNull()
        val month = selectedBirthMonth.toIntOrNull()
        val year = selectedBirthYear.toIntOrNull()
        if (day != null && month != null && year != null
            && day > 0 && month > 0 && year > 0
        ) {
            profileBeans?.apply {
                birthDay = day
                birthMonth = month
                birthYear = year
            }
        } else {
            profileBeans?.apply {
                birthDay = null
                birthMonth = null
                birthYear = null
            }
        }
        AnalyticsLogger.logEvent("button_click", mapOf("button_click" to "Update Birthday Button - Edit Profile Birthday Screen"))
        profileBeans?.let { saveProfile(it) }
    }

    /**
     * Builds the gender spinner and restores the saved gender. The adapter is rebuilt on each
     * call, but the list is filled once.
     */
    private fun fillSpinnerData() {
        //Male = 92, Female = 93, Other = 94, Not Specified= 2035
        if (genderList.isEmpty()) {
            genderList.add(Gender("Male", "92"))
            genderList.add(Gender("Female", "93"))
            genderList.add(Gender("Others", "94"))
            genderList.add(Gender("Not Specified", "2035"))
        }

        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.simple_spinner_dropdown_item,
            genderList
        )

        binding.tvGender.adapter = adapter

        // Set an item selected listener
        binding.tvGender.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?, position: Int, id: Long
            ) {
                // Swallows exactly one callback after isFirstLoad is re-armed, which is the one
                // caused by the setSelection call below.
                if (isFirstLoad) {
                    isFirstLoad = false
                    return
                }

                // Maps the spinner position back to the ID stored on the bean. For example,
                // position 1 ("Female") saves 93. The positions follow the order in which
                // genderList was filled.
                when (position) {
                    0 -> {
                        profileBeans?.gender = 92
                    }

                    1 -> {
                        profileBeans?.gender = 93
                    }

                    2 -> {
                        profileBeans?.gender = 94
                    }

                    3 -> {
                        profileBeans?.gender = 2035
                    }
                }
                // Every real user pick sends a full save. profileBeans is non-null for the same
                // reason given for the phone handler.
                saveProfile(profileBeans!!)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                TODO("Not yet implemented")
            }
        }
        // The flag is re-armed just before setSelection, so the callback caused by restoring the
        // saved gender is the one that gets swallowed. Only this call re-arms it, so a pick made
        // after returning to the screen is saved.
        isFirstLoad = true
        // A gender that matches none of the four IDs restores no selection, so the flag stays
        // armed and the next selection callback is skipped.
        when (profileBeans?.gender) {
            2035 -> {
                binding.tvGender.setSelection(3)
            }

            92 -> {
                binding.tvGender.setSelection(0)
            }

            93 -> {
                binding.tvGender.setSelection(1)
            }

            94 -> {
                binding.tvGender.setSelection(2)
            }
        }
    }

    /**
     * Copies all four checkbox states into the bean, shows checked labels in black and unchecked
     * ones in grey, and then sends a single save.
     */
    private fun checkBoxClicked() {
        try {
            // regTextMe is written from the notification box, which populateProfileUI also fills
            // from regTextMe.
            profileBeans?.regTextMe = binding.cbNotification.isChecked

            // Change text color on selection
            binding.cbNotification.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (profileBeans?.regTextMe == true) R.color.black else R.color.app_grey
                )
            )

            // Each box keeps the same pattern of copying its state to the bean and then colouring
            // its label from the stored value.
            profileBeans?.isMarketingEmailEnabled = binding.cbEmail.isChecked

            // Change text color on selection
            binding.cbEmail.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (profileBeans?.isMarketingEmailEnabled == true) R.color.black else R.color.app_grey
                )
            )

            profileBeans?.useForTextMarketing = binding.cbTextMarketing.isChecked

            // Change text color on selection
            binding.cbTextMarketing.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (profileBeans?.useForTextMarketing == true) R.color.black else R.color.app_grey
                )
            )

            profileBeans?.noSellSharePersonalInfo = binding.cbTextPersonalInfo.isChecked

            // Change text color on selection
            binding.cbTextPersonalInfo.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (profileBeans?.noSellSharePersonalInfo == true) R.color.black else R.color.app_grey
                )
            )

            // It sits inside the try, so an exception above it, such as requireContext on a
            // detached fragment, means no save is sent and only a log entry is written.
            profileBeans?.let { saveProfile(it) }
        } catch (ex: Exception) {
            MyLogs.addLog(
                LogEnums.LogType.MyError, "UpdatProfile",
                "Whle updating profile: " + ex.message
            )
        }
    }

    /**
     * Opens the delete-account confirmation with the current bean. It adds the transaction to the
     * back stack, so pressing Back returns here with profileLoaded still set.
     */
    private fun clickHandler() {
        binding.tvDeleteA.setOnClickListener {
            AnalyticsLogger.logEvent("button_click", mapOf("button_click" to "Delete My Account Button - Edit Profile Screen"))
            activity?.let {
                val ft = it.supportFragmentManager
                    .beginTransaction()
                ft.replace(
                    R.id.fragment_container,
                    DeleteAccountConfirmation.newInstance(profileBeans, "DeleteAccount")
                )
                    .addToBackStack(null)
                    .commit()
            }
        }
    }

    /**
     * Replaces the container with a new DashboardFragment and commits it at once with commitNow.
     * The back stack is not involved.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.closeScreen -> {
                activity?.let {
                    it.supportFragmentManager
                        .beginTransaction()
                        .replace(R.id.fragment_container, DashboardFragment())
                        .commitNow()
                }
            }
        }
    }

    /**
     * Runs only while attached with a view, because both API callbacks can finish after the view
     * is gone. In value mode a remainingAmount of 12.5 is formatted as "12.50" before currency
     * conversion. In points mode the count goes above a "Points" line. A missing value shows 0.
     */
    private fun updateLoyaltyPoints() {
        if (isAdded && view != null) {
            if (showClientPoints) {
                tvLoyaltyPoints.visibility = View.VISIBLE
                ivCoinImage.visibility = View.VISIBLE
                // Whichever request finishes second, profile or business settings, sets the final
                // text, because both end by calling this method.
                if (showClientPointValue) {
                    val remainingAmount = profileBeans?.points?.remainingAmount ?: 0.0
                    tvLoyaltyPoints.text = MyUtil.CurrencyConvertor(
                        String.format(Locale.US, "%.2f", remainingAmount)
                    )
                } else {
                    val points = profileBeans?.points?.remainingPoints ?: 0
                    tvLoyaltyPoints.text = "$points\nPoints"
                }
            } else {
                tvLoyaltyPoints.visibility = View.GONE
                ivCoinImage.visibility = View.GONE
            }
        }
    }

    /**
     * Builds the settings URL from the stored base URL, tenant ID and location ID. The path is
     * appended with no separator, so baseURL must end with a slash.
     */
    private fun businessSetting(tvLoyaltyPoints: TextView, ivCoinImage: ImageView) {
        val baseURL = SharedPref.get().get("baseURL", "")
        val tenId = SharedPref.get().get("busTenId", "")
        val locId = SharedPref.get().get("busLocId", "")
        val getSettingUrl = "${baseURL}Business/settings/$tenId/$locId"
        RetrofitClient.getNewUserApi().getBusinessSettingWithURL(getSettingUrl)
            .enqueue(object : Callback<JsonObject> {
                override
                fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    (activity as? DashboardActivity)?.ivHome?.isClickable = true
                    when (response.code()) {
                        200 -> {
                            UserTracker.logUserInfo(
                                TAG,
                                "businessSetting()",
                                UserTracker.ApiInfo(response.code(), response.body().toString())
                            )
                            // Only a 200 with a body changes the point flags. Other codes leave
                            // the row hidden if it was never shown.
                            if (response.body() != null) {
                                val result = response.body()
                                val bsbn = Gson().fromJson(result, BusinessSettingsBeanNew::class.java)
                                try {

                                    Log.d("loyalityPoints", bsbn.showClientPoints.toString())
                                    // Both flags are set before updateLoyaltyPoints reads them to
                                    // choose between the hidden, value and points modes.
                                    showClientPoints = bsbn.showClientPoints
                                    showClientPointValue = bsbn.showClientPointValue
                                    updateLoyaltyPoints()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }

                        // Hands the expired session to Error_401_Helper, but only while an
                        // activity is attached.
                        401 -> {
                            activity?.let {
                                UserTracker.logUserInfo(
                                    TAG,
                                    "businessSetting()",
                                    UserTracker.ApiInfo(response.code(), null, "Session Expired!")
                                )
                                Error_401_Helper().unAuthenticated(it, "Session Expired!", true)
                            }
                        }

                        // Logs the outage and shows the server-down dialog while an activity is
                        // attached.
                        500 -> {
                            UserTracker.logUserInfo(
                                TAG,
                                "businessSetting()",
                                UserTracker.ApiInfo(response.code(), null, "Sorry for the inconvenience, Server is down!")
                            )
                            activity?.let {
                                Error_401_Helper().ServicenotAvailable(
                                    it,
                                    "Sorry for the inconvenience, Server is down!",
                                    true
                                )
                            }
                        }

                        else -> {
                            UserTracker.logUserInfo(
                                TAG,
                                "businessSetting()",
                                UserTracker.ApiInfo(response.code(), null, "Branding API Error #somethingWentWrong")
                            )
                            Toaster.shortToast("Unknown Error")
                        }
                    }
                }

                override
                // A network failure is only logged, so the loyalty row keeps whatever state it
                // already had.
                fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    UserTracker.logUserInfo(TAG, "businessSetting() => onFailure => ${t.message}")
                    Log.d("onFailure", t.localizedMessage)
                }
            })
    }

    /**
     * Posts the whole bean, not just the changed field, so the latest value of every field is sent
     * on each save. The loader is shown here and hidden in every response and failure branch.
     */
    private fun saveProfile(profileBeans: MyProfileResponseBeanNew) {
        showLoader()
        Log.d("Update profile response bean", ": $profileBeans")
        // Query parameters for the update. The location and tenant fall back to the Cons defaults
        // when they are not stored.
        val skipZoneList = HashMap<String, Any>().apply {
            put("format", "json")
            put("locationid", SharedPref.get().get("busLocId", Cons.LOCATION_ID))
            put("tenantId", SharedPref.get().get("busTenId", Cons.TENNET_ID))
        }
        RetrofitClient.getNewUserApi()
            .updateProfile(skipZoneList, profileBeans)
            .enqueue(object : Callback<MyProfileResponseBeanNew> {
                // On a transport failure the bean keeps the user's edits and the email is not
                // rolled back. Only the dialog is shown.
                override fun onFailure(call: Call<MyProfileResponseBeanNew>, t: Throwable) {
                    hideLoader()
                    UserTracker.logUserInfo(TAG, "saveProfile() => onFailure => ${t.message}")
                    activity?.let {
                        Error_401_Helper().ServicenotAvailable(
                            it,
                            "Server not responding. Please try again later!",
                            true
                        )
                    }
                }

                override fun onResponse(
                    call: Call<MyProfileResponseBeanNew>,
                    response: Response<MyProfileResponseBeanNew>
                ) {
                    when {
                        response.isSuccessful -> {
                            hideLoader()
                            UserTracker.logUserInfo(
                                TAG,
                                "saveProfile()",
                                UserTracker.ApiInfo(response.code(), response.body().toString())
                            )
                            Toaster.shortToast("Profile Updated")
                            Log.d("Update profile response bean", ": ${response.body().toString()}")
                            // The remember-me record is renamed only when there was an earlier
                            // email and no credential for the new email already exists at this
                            // location (isCredentialExist returns 0). This runs once the server
                            // has accepted the save.
                            val newEmail = response.body()?.emailAddress
                            if (!previousEmail.isNullOrEmpty() && !newEmail.isNullOrEmpty() && newEmail != previousEmail) {
                                // The location falls back to Cons.LOCATION_ID when "busLocId" is not
                                // stored, which is the same default sent with the save.
                                val loc_id = SharedPref.get().get("busLocId", Cons.LOCATION_ID)
                                if (rememberMeDao?.isCredentialExist(loc_id!!, newEmail) == 0) {
                                    rememberMeDao?.updateCred(previousEmail!!, newEmail)
                                }
                            }
                            // Becomes the server's email even when that value is null. Later
                            // rollbacks then restore it.
                            previousEmail = newEmail
                            // Setting isChecked from code does not fire the click listeners, so
                            // syncing the boxes to the response does not trigger another save.
                            binding.cbNotification.isChecked =
                                response.body()?.regTextMe == true
                            binding.cbEmail.isChecked =
                                response.body()?.isMarketingEmailEnabled == true
                            binding.cbTextMarketing.isChecked =
                                response.body()?.useForTextMarketing == true
                            binding.cbTextPersonalInfo.isChecked =
                                response.body()?.noSellSharePersonalInfo == true
                        }

                        response.code() == 401 -> {
                            hideLoader()

                            UserTracker.logUserInfo(
                                TAG,
                                "saveProfile()",
                                UserTracker.ApiInfo(response.code(), null, "Session Expired!")
                            )
                            activity?.let {
                                Error_401_Helper().unAuthenticated(it, "Session Expired!", true)
                            }
                        }

                        // Shows the server's validation message and undoes the email change in
                        // both the bean and the field, so the next save does not resend the
                        // rejected address.
                        response.code() == 422 -> {
                            hideLoader()
                            val errorResponse = response.errorBody()?.string() ?: ""
                            Log.d("422 error", errorResponse)

                            val message = ErrorUtils.extractErrorMessage(errorResponse)
                            activity?.let {
                                Error_401_Helper().ServicenotAvailable(it, message!!, true)
                            }
                            profileBeans.emailAddress = previousEmail
                            binding.etEmail.setText(previousEmail)

                        }

                        // Other fields edited before a 500 stay in the bean and are sent again
                        // with the next save.
                        response.code() == 500 -> {
                            hideLoader()

                            UserTracker.logUserInfo(
                                TAG,
                                "saveProfile()",
                                UserTracker.ApiInfo(response.code(), null, "Sorry for the inconvenience, Server is down!")
                            )
                            activity?.let {
                                Error_401_Helper().ServicenotAvailable(
                                    it,
                                    "Sorry for the inconvenience, Server is down!",
                                    true
                                )
                            }
                        }

                        else -> {
                            hideLoader()

                            UserTracker.logUserInfo(
                                TAG,
                                "saveProfile()",
                                UserTracker.ApiInfo(response.code(), null, "Branding API Error #somethingWentWrong")
                            )
                            MyLogs.addLog(
                                LogEnums.LogType.MyInfo,
                                "BrandingAPI called",
                                "Branding API called #somethingWentWrong"
                            )
                            // Any other status also restores previousEmail before the generic
                            // server-not-responding dialog is shown.
                            profileBeans.emailAddress = previousEmail
                            binding.etEmail.setText(previousEmail)
                            activity?.let {
                                Error_401_Helper().ServicenotAvailable(
                                    it,
                                    "Server not responding. Please try again later!",
                                    true
                                )
                            }
                        }
                    }
                }
            })
    }

    /**
     * Copies profileBeans into every field. It returns early when the fragment is detached or has
     * no view. The personal data, checkbox and image sections each have their own try, so a
     * failure in one does not skip the others.
     */
    private fun populateProfileUI() {
        if (!isAdded || view == null || profileBeans == null) return

        // Sets the baseline email that failed saves return to and that the remember-me rename
        // compares against.
        previousEmail = profileBeans!!.emailAddress

        // Set user data
        try {
            // Once the profile has loaded, the names are stored in SharedPref and then read back
            // into the fields, so the edit texts show the stored copies.
            if (profileLoaded) {
                SharedPref.get().save("first_name", profileBeans!!.firstName)
                SharedPref.get().save("last_name", profileBeans!!.lastName)
            }
            binding.etFName.setText(SharedPref.get().get("first_name", ""))
            binding.etLName.setText(SharedPref.get().get("last_name", ""))

            binding.etEmail.setText(profileBeans!!.emailAddress)

            // Only the first stored phone number is shown and edited.
            val phoneNumber = profileBeans!!.phoneNumbers?.getOrNull(0)
            val countryCode = phoneNumber?.countryCode
            val number = phoneNumber?.number
            // A country code with a number sets both through ccHelper. A code alone sets only the
            // country. Without a code, the number below is set on its own.
            if (countryCode?.isNotEmpty() == true) {
                if (number?.isNotEmpty() == true) {
                    ccHelper.setInitialCountryByCodeAndPhone(countryCode, number)
                } else {
                    // Only countryCode is provided (without the number), set only the country code
                    ccHelper.setInitialCountryByApiCode(countryCode)
                }
            }

            if (number?.isNotEmpty() == true) {
                ccHelper.setInitialPhoneNumber(number)
            }
            // Rebuilding the spinner also re-arms isFirstLoad, so restoring the gender here sends
            // no save.
            fillSpinnerData()

            // A null birthMonth becomes the string "null" before the lookup, so the branch taken
            // depends on what Utils.getMonthName returns for that input.
            val birthMonth = Utils.getMonthName(profileBeans!!.birthMonth.toString())

            // With no month name, the label shows the day and year with a blank month when both
            // are present. It is cleared when either is missing or equals 0.
            if (birthMonth == "" || birthMonth == "0") {
                if ((profileBeans?.birthDay != null && profileBeans?.birthYear != null)) {
                    binding.tvBirthday.text = UKDateFormat.setDate(
                        profileBeans!!.birthDay.toString(),
                        "",
                        profileBeans!!.birthYear.toString(),
                        requireContext()
                    )
                    if (profileBeans?.birthYear == 0 || profileBeans?.birthDay == 0) {
                        binding.tvBirthday.text = ""
                    }
                } else {
                    binding.tvBirthday.text = ""
                }
            } else {
                // With a month name, all three parts are passed to UKDateFormat.setDate to build
                // the label.
                binding.tvBirthday.text = UKDateFormat.setDate(
                    profileBeans!!.birthDay.toString(),
                    birthMonth.toString(),
                    profileBeans!!.birthYear.toString(),
                    requireContext()
                )
            }
        } catch (e: Exception) {
            Log.i("EditProfile","Something went wrong, while setting user data.")
        }

        // Populate checkboxes
        try {

            // On load the notification box reads regTextMe and the marketing box reads the first
            // phone's useForTextMarketing. Saves write, and read back, the top-level regTextMe and
            // useForTextMarketing fields.
            binding.cbNotification.isChecked = profileBeans!!.regTextMe == true
            binding.cbEmail.isChecked = profileBeans!!.isMarketingEmailEnabled == true
            binding.cbTextMarketing.isChecked = profileBeans!!.phoneNumbers?.getOrNull(0)?.useForTextMarketing == true

            binding.cbTextPersonalInfo.isChecked = profileBeans!!.noSellSharePersonalInfo == true
        } catch (ex: Exception) {
            System.out.print(ex.message)
        }

        // Load user image
        try {
            // The URL is read from SharedPref, where getUserProfileDetails stores it, so an image
            // saved earlier shows even if the latest response had none.
            val profileImageUrl = SharedPref.get().get(Cons.USER_IMAGE, "")
            if (!profileImageUrl.isNullOrEmpty()){
                Glide.with(this)
                    .load(profileImageUrl)
                    .centerCrop()
                    .error(R.drawable.hammenu_client_image)
                    .into(im_user_image)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Refreshes the loyalty row from the new bean, using the flags that the business settings
        // response may already have set.
        updateLoyaltyPoints()
    }

    /**
     * Fetches the profile. On 200 it stores the image URL, replaces profileBeans, marks it as
     * loaded, fills the UI, and caches the names and a formatted loyalty string in SharedPref.
     */
    private fun getUserProfileDetails() {
        showLoader()
        val api = RetrofitClient.getUserDetails().create(RetrofitApi::class.java)

        val call = api.getProfileClient()
        call.enqueue(object : Callback<MyProfileResponseBeanNew> {
            override fun onResponse(
                call: Call<MyProfileResponseBeanNew>,
                response: Response<MyProfileResponseBeanNew>
            ) {
                hideLoader()
                when (response.code()) {
                    200 -> {
                        // Safely unwrap the response body
                        val meevoResults = response.body() ?: return

                        // The first file URL under points is taken as the profile image, and it is
                        // saved only when non-empty.
                        val imageUrl = meevoResults.points?.meevoFile?.files?.firstOrNull()?.fileUrl
                        if (!imageUrl.isNullOrEmpty()) {
                            val saved = SharedPref.get().save(Cons.USER_IMAGE, imageUrl)
                            Log.e("MyProfileImage", "Image Api = $saved")
                        }

                        // profileLoaded is set before populateProfileUI, so that call saves the
                        // new names to SharedPref before reading them back into the fields.
                        profileBeans = meevoResults
                        profileLoaded = true
                        populateProfileUI()

                        // Save user details
                        SharedPref.get().save("first_name", meevoResults.firstName)
                        SharedPref.get().save("last_name", meevoResults.lastName)
                        // The cached string follows the stored "show_client_point_value" flag, not
                        // the showClientPointValue field set by business settings. For example, an
                        // amount of 7.5 is saved as the converted form of "7.50".
                        if (SharedPref.get().getBooleanValue("show_client_point_value")) {
                            val remainingAmount = meevoResults.points?.remainingAmount ?: 0.0
                            SharedPref.get().save("loyalty_points", MyUtil.CurrencyConvertor(
                                String.format(Locale.US, "%.2f", remainingAmount)))
                        } else {
                            val remainingPoints = meevoResults.points?.remainingPoints
                            SharedPref.get().save("loyalty_points", MyUtil.CurrencyConvertor(
                                remainingPoints.toString()))
                        }
                    }

                    // A 401 hands off to Error_401_Helper while an activity is attached, after
                    // logging the expired session.
                    401 -> {
                        hideLoader()
                        UserTracker.logUserInfo(
                            TAG,
                            "fetchUserProfile()",
                            UserTracker.ApiInfo(401, null, "Session Expired!")
                        )
                        activity?.let {
                            Error_401_Helper().unAuthenticated(it, "Session Expired!", true)
                        }
                    }

                    // A 500 shows both the server-down dialog and a toast with the same message.
                    500 -> {
                        hideLoader()

                        UserTracker.logUserInfo(
                            TAG,
                            "fetchUserProfile()",
                            UserTracker.ApiInfo(500, null, "Sorry for the inconvenience, Server is down!")
                        )
                        activity?.let {
                            Error_401_Helper().ServicenotAvailable(
                                it,
                                "Sorry for the inconvenience, Server is down!",
                                true
                            )
                        }
                        Toaster.shortToast("Sorry for the inconvenience, Server is down!")
                    }

                    else -> {
                        hideLoader()

                        MyLogs.addLog(
                            LogEnums.LogType.MyInfo,
                            "Profile API",
                            "Response code: ${response.code()} ")
                    }
                }
            }

            // A failure only logs, so profileLoaded stays false and the fields keep the values
            // from the empty default bean.
            override fun onFailure(call: Call<MyProfileResponseBeanNew>, t: Throwable) {
                hideLoader()
                t.printStackTrace()
                Log.e("UserProfile", "API failure: ${t.message}")
                UserTracker.logUserInfo(TAG, "fetchUserProfile() => onFailure => ${t.message}")
            }
        })
    }
}
