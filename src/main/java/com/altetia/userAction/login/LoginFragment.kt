/*
 * Drives the login screen, from loading business branding to signing the user in. When the network
 * is reported connected, it checks the base URL, fetches a session token, and then requests
 * branding and client settings. The branding response is normalized into SharedPref keys (colors,
 * font flags, custom message, background type and image ids), which setUpLoginUI, onViewCreated
 * and the dialogs read back to style the views. Logo and background images are downloaded and
 * cached in the activity-scoped BitMapImageHolder so later views can restore them without a
 * request. On a valid login, LoginRepo calls back; remember-me rows are written to Room, the FCM
 * token is saved, session fields are stored and PromoDemoActivity replaces this screen.
 */
package com.altetia.userAction.login

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.google.firebase.messaging.FirebaseMessaging
import com.altetia.R
import com.altetia.base.App
import com.altetia.base.BaseFragment
import com.altetia.base.BitMapImageHolder
import com.altetia.base.Error_401_Helper
import com.altetia.base.LogEnums
import com.altetia.base.MyLogs
import com.altetia.dashboard.PromoDemoActivity
import com.altetia.databinding.FragmentLoginBinding
import com.altetia.dialogs.CredentialsDialog
import com.altetia.localDb.roomDb.RoomAppDb
import com.altetia.localDb.roomDb.dao.RememberMeDao
import com.altetia.localDb.roomDb.entity.RememberMeEntity
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.notifications.SaveFCMToken
import com.altetia.others.AnalyticsLogger
import com.altetia.others.CallBack
import com.altetia.others.Cons
import com.altetia.others.MyUtil
import com.altetia.others.Toaster
import com.altetia.others.UserTracker
import com.altetia.retrofit.RetrofitApi
import com.altetia.retrofit.RetrofitClient
import com.altetia.userAction.BusinessFinderFragment
import com.altetia.userAction.ConnectedBusiness
import com.altetia.userAction.UserActivity
import com.altetia.userAction.bean.BusinessClientSettingsBean
import com.altetia.userAction.bean.BusinessBrandingModel
import com.altetia.userAction.bean.BusinessFinderBeans
import com.altetia.userAction.bean.SessionTokenBean
import com.altetia.userAction.login.bean.LoginBeanNew
import com.altetia.userAction.signup.EnterEmailFragment
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.regex.Matcher
import java.util.regex.Pattern

class LoginFragment : BaseFragment(), View.OnClickListener {

    /**
     * Source label passed to UserTracker and Log calls throughout the class.
     */
    private val TAG = "LoginFragment"
    /**
     * Created in onViewCreated. validateData uses it both to check the two fields and to run the
     * login request.
     */
    lateinit var loginRepo: LoginRepo
    /**
     * Bound in onViewCreated from the view inflated in onCreateView. The network callbacks all
     * touch it, so they rely on onViewCreated having run; reading a lateinit before assignment
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentLoginBinding
    lateinit var sharedPref: SharedPref
    /**
     * Null when there is no context or the database accessor returns null. Every use goes through
     * ?., so remember-me loading, saving and deleting are then skipped without error.
     */
    private var rememberMeDao: RememberMeDao? = null
    /**
     * Saved credentials for the current business location, filled once in onCreate. While it is
     * non-empty, a tap on either input field opens CredentialsDialog instead of just focusing the
     * email field.
     */
    private val userCredList = ArrayList<RememberMeEntity>()
    /**
     * Replaced with a new dialog on every showCredentialsDialog call.
     */
    private var credDialog: CredentialsDialog? = null
    /**
     * Set to false only by the dialog's openKeyboard callback. From then on this fragment instance
     * builds the dialog but never shows it, and raises the keyboard instead.
     */
    private var isShowCredDialog = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPref = SharedPref(context)
        // Load all credentials from Room
        rememberMeDao = context?.let { RoomAppDb.getAppDatabase(it)?.rememberMeDao() }
        // The query is keyed by the location id stored under "busLocId", so credentials remembered
        // for another location are not offered here.
        val creds = rememberMeDao?.getAllCredentialsInfo(sharedPref.getStringValue("busLocId"))
        // A null result leaves the list as it was; a non-null result replaces it completely.
        if (creds != null) {
            // Clearing before addAll keeps the list an exact mirror of the database result, with
            // no duplicates if onCreate runs again on the same instance.
            userCredList.clear()
            userCredList.addAll(creds)
        }
    }

    /**
     * Only inflates the layout; the binding is created later in onViewCreated from the returned
     * view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_login, container, false)
        // Popping everything inclusively makes the login screen the root of the fragment stack, so
        // Back cannot return to screens opened before it. The pop is enqueued rather than done at
        // once.
        onBackStackClear()
        return view
    }

    private fun onBackStackClear() {
        activity?.supportFragmentManager?.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * Logs the screen view, hides the home icon and shows the toolbar business label with the
     * stored store name.
     */
    override fun onResume() {
        super.onResume()
        val analyticsLogger = AnalyticsLogger
        analyticsLogger.logScreenView("Login Screen", "LoginFragment")

        AnalyticsLogger.logEvent("screen_name", mapOf(
            "screen_name" to "Login Screen"
        ))

        MyLogs.addLog(LogEnums.LogType.MyInfo, "onResume", "onResume method called!")
        // The `as UserActivity?` cast yields null only when the fragment has no activity; a host
        // of any other type would throw ClassCastException.
        val myActivity = activity as UserActivity?
        if (myActivity != null) {
            myActivity.ivHome?.setVisibility(View.INVISIBLE)
        }
        // The label text changes only when "busStoreName" is non-empty. Otherwise it keeps its
        // previous text, but the block below still makes it visible.
        if (!TextUtils.isEmpty(SharedPref.get().get("busStoreName", ""))) {
            val busStoreName: String = SharedPref.get().get("busStoreName", "")
            val myEmpHomeActivity = activity as UserActivity?
            if (myEmpHomeActivity != null) {
                myEmpHomeActivity.tvToolbarSingleBusiness?.text = "$busStoreName"
            }
        }
        val myEmpHomeActivity = activity as UserActivity?
        if (myEmpHomeActivity != null) {
            myEmpHomeActivity.tvToolbarSingleBusiness?.setVisibility(View.VISIBLE)
        }
    }

    /**
     * The URL is lowercased first, then matches() requires the whole string to fit
     * Patterns.WEB_URL. A valid prefix followed by stray characters therefore fails, unlike
     * find().
     */
    private fun isValideURL(url: String): Boolean {
        val p: Pattern = Patterns.WEB_URL
        val m: Matcher = p.matcher(url.lowercase())
        return m.matches()
    }

    /**
     * First step of the branding chain. It sends the tenant and location ids (falling back to the
     * Cons defaults) to obtain a session token. On 200 the token is stored and branding plus
     * client settings are requested. Any other status only shows a toast and stops the chain. A
     * transport failure still runs both follow-up calls, using whatever "token" was stored before.
     */
    private fun tokenSessionForBranding() {
        val query = HashMap<String, String>()
        query["TenantId"] = SharedPref.get().get("busTenId", Cons.TENNET_ID).toString()
        query["LocationId"] = SharedPref.get().get("busLocId", Cons.LOCATION_ID).toString()
        query["format"] = "json"
        RetrofitClient.getSessionToken().create(RetrofitApi::class.java)
            .tokenForBranding(query)
            .enqueue(object : Callback<SessionTokenBean?> {
                override fun onResponse(
                    call: Call<SessionTokenBean?>,
                    response: Response<SessionTokenBean?>
                ) {
                    if (response.code() == 200) {
                        UserTracker.logUserInfo(TAG, "tokenSessionForBranding()", UserTracker.ApiInfo(response.code(), "${response.body()}"))
                        // Saved before the two follow-up requests are started, since both are
                        // fired immediately after.
                        SharedPref.get().save("token", response.body()?.bearerToken)
                        brandingSetup()
                        businessClientSettings()
                    } else {
                        UserTracker.logUserInfo(TAG, "tokenSessionForBranding()", UserTracker.ApiInfo(response.code(), null, "Sorry for the inconvenience, Server is down!"))
                        Toaster.somethingWentWrong()
                    }
                }

                override fun onFailure(call: Call<SessionTokenBean?>, t: Throwable) {
                    UserTracker.logUserInfo(TAG, "tokenSessionForBranding() => onFailure => " + t.message)
                    brandingSetup()
                    businessClientSettings()
                }
            })
    }

    /**
     * Stores the body under BUSINESS_CLIENT_SETTINGS only on a 200, even when that body is null.
     * Other statuses and failures are ignored, leaving any earlier stored value in place.
     */
    private fun businessClientSettings() {
        val tenId = SharedPref.get().get("busTenId", Cons.TENNET_ID).toString()
        val locId = SharedPref.get().get("busLocId", Cons.LOCATION_ID).toString()
        RetrofitClient.getUserDetails().create(RetrofitApi::class.java)
            .getBusinessClientSettings(tenId, locId).enqueue(object : retrofit2.Callback<BusinessClientSettingsBean?> {
                override fun onResponse(
                    call: Call<BusinessClientSettingsBean?>,
                    response: Response<BusinessClientSettingsBean?>
                ) {
                    if (response.code() == 200) {
                        val bean: BusinessClientSettingsBean? = response.body()
                        SharedPref.get().save(SharedPref.BUSINESS_CLIENT_SETTINGS, bean)
                    }
                }

                override fun onFailure(call: Call<BusinessClientSettingsBean?>, t: Throwable) {
                }
            })
    }

    /**
     * Builds an absolute URL from the stored "baseURL" plus Business/Branding/{tenant}/{location}.
     * For example, tenant 5 and location 12 give "<baseURL>Business/Branding/5/12". Unlike
     * tokenSessionForBranding, the ids here are read without Cons fallbacks.
     */
    private fun brandingSetup() {
        val tId = SharedPref.get().get("busTenId")
        val lId = SharedPref.get().get("busLocId")
        val url: String = "Business/Branding/${tId}/"+ "${lId}"
        val fullUrl = SharedPref.get().get("baseURL").toString() + url
        Log.d("fullUrlll",fullUrl)
        RetrofitClient.getUserDetails().create(RetrofitApi::class.java)
            .businessBranding(fullUrl).enqueue(object : retrofit2.Callback<BusinessBrandingModel?> {
                override fun onResponse(
                    call: Call<BusinessBrandingModel?>,
                    response: Response<BusinessBrandingModel?>
                ) {
                    // ViewModelProvider on the activity returns the activity-scoped holder. Cached
                    // bitmaps therefore outlive this fragment's view and are shared with other
                    // fragments of the same activity.
                    val bitMapImageHolder: BitMapImageHolder? = activity?.let {
                        ViewModelProvider(
                            it
                        ).get(BitMapImageHolder::class.java)
                    }
                    val myEmpHomeActivity = activity as UserActivity?
                    if (myEmpHomeActivity != null) {
                        // The menu icon becomes clickable whatever the response is; onFailure does
                        // the same.
                        myEmpHomeActivity.ivMenu?.setClickable(true)
                    }
                    // Branding is applied only for a 200 whose isEnabled is exactly true. A 200
                    // with isEnabled false or null falls through to the last else and shows the
                    // server-down dialog.
                    if (response.code() == 200 && response.body()?.isEnabled == true) {
                        UserTracker.logUserInfo(TAG, "brandingSetup()", UserTracker.ApiInfo(response.code(), "${response.body()}"))
                        // The logo is fetched asynchronously by getBusinessLogo. The view is made
                        // visible now and keeps its current image until that download completes.
                        if (response.body()?.businessLogo != null) {
                            getBusinessLogo(binding.ivBrandingLogo, response.body()?.businessLogo!!)
                            binding.ivBrandingLogo.visibility = View.VISIBLE
                        } else {
                            // With no logo id, the default drawable is shown and the cached logo
                            // is cleared, so onViewCreated will not restore a stale logo later.
                            binding.ivBrandingLogo.setImageResource(R.drawable.mego_logo)
                            bitMapImageHolder?.bitmapImageLOGO = null
                        }
                        // Font flags and IsEnabled are stored exactly as returned, nulls included.
                        // setUpLoginUI reads IsEnabled back when deciding whether to keep the
                        // logo.
                        sharedPref.save("CustomMessageFontBold", response.body()?.customMessageFontBold)
                        sharedPref.save("CustomMessageFontItalic", response.body()?.customMessageFontItalic)
                        sharedPref.save("CustomMessageFontUnderlined", response.body()?.customMessageFontUnderlined)
                        sharedPref.save("IsEnabled", response.body()?.isEnabled)

                        // Each color passes through saveProcessedColor, which never stores the raw
                        // value unless it is a 7-character '#' form. The stored values are later
                        // fed to Color.parseColor.
                        saveProcessedColor(response.body()?.accentColor, "#179BC4", "AccentColor")
                        saveProcessedColor(response.body()?.accentTextColor, "#FFFFFF", "AccentTextColor")
                        // The toolbar title and menu icon are tinted right away from the value
                        // just saved, rather than waiting for setUpLoginUI.
                        if (!SharedPref.get().get("AccentTextColor", "").isNullOrEmpty()) {
                            (activity as UserActivity?)?.tvToolbarSingleBusiness?.setTextColor(Color.parseColor(SharedPref.get().get("AccentTextColor") as String))
                            (activity as UserActivity?)?.ivMenu?.setColorFilter(Color.parseColor(SharedPref.get().get("AccentTextColor") as String))
                        }

                        // The button color also tints the business locator text and icon on this
                        // screen.
                        saveProcessedColor(response.body()?.buttonColor, "#179BC4", "ButtonColor")
                        if (!SharedPref.get().get("ButtonColor", "").isNullOrEmpty()) {
                            binding.tvBusinessLocator.setTextColor(Color.parseColor(SharedPref.get().get("ButtonColor") as String))
                            binding.ivLocator.setColorFilter(Color.parseColor(SharedPref.get().get("ButtonColor") as String))
                        }

                        // The accent color becomes the toolbar background, read back from the
                        // value saved above.
                        if (!SharedPref.get().get("AccentColor", "").isNullOrEmpty()) {
                            (activity as UserActivity?)?.toolbar?.setBackgroundColor(Color.parseColor(SharedPref.get().get("AccentColor") as String))

                        }


                        saveProcessedColor(response.body()?.buttonTextColor, "#FFFFFF", "ButtonTextColor")
                        // An empty message is stored as null rather than "", so readers of
                        // "CustomMessage" see absence instead of an empty string.
                        if(response.body()?.customMessage.isNullOrEmpty()){
                            sharedPref.save("CustomMessage", null)
                        }else{
                            sharedPref.save("CustomMessage", response.body()?.customMessage)
                        }
                        saveProcessedColor(response.body()?.customMessageTextColor, "#FFFFFF", "CustomMessageTextColor")
                        saveProcessedColor(response.body()?.homeScreenStartColor, "#179BC4", "HomeScreenStartColor")
                        saveProcessedColor(response.body()?.homeScreenEndColor, "#AF48CE", "HomeScreenEndColor")
                        // An absent home screen image is stored as an empty string, and a missing
                        // home screen type as "0", so both keys always hold a value after a
                        // successful branding load.
                        if(response.body()?.homeScreenImage.isNullOrEmpty()){
                            sharedPref.save("HomeScreenImage","")
                        }else{
                            sharedPref.save("HomeScreenImage",response.body()?.homeScreenImage)
                        }
                        if(response.body()?.homeScreenType != null){
                            sharedPref.save("HomeScreenType",response.body()?.homeScreenType)
                        }else{
                            sharedPref.save("HomeScreenType","0")
                        }
                        // The login gradient colors saved here are what setUpLoginUI and
                        // onViewCreated use when the background type is not an image.
                        saveProcessedColor(response.body()?.loginScreenBackgroundStartColor, "#3E6375", "LoginScreenBackgroundStartColor")
                        saveProcessedColor(response.body()?.loginScreenBackgroundEndColor, "#214955", "LoginScreenBackgroundEndColor")
                        Log.d("AlexKim","image => " + response.body()?.loginScreenBackgroundImage)
                        Log.d("AlexKim","type => " + response.body()?.loginScreenBackgroundType)
                        // Same normalization as the home screen image: a missing or empty id is
                        // stored as "".
                        if(response.body()?.loginScreenBackgroundImage.isNullOrEmpty()){
                            sharedPref.save("LoginScreenBackgroundImage","")
                        }else{
                            sharedPref.save("LoginScreenBackgroundImage",response.body()?.loginScreenBackgroundImage)
                        }
                        // The background type is saved as returned, even when it is null.
                        sharedPref.save("LoginScreenBackgroundType",response.body()?.loginScreenBackgroundType)
                        Log.d("AlexKim","image2 => " + sharedPref.getStringValue("LoginScreenBackgroundImage"))
                        Log.d("AlexKim","type2 => " + sharedPref.get("LoginScreenBackgroundType"))

                        val hexColor: String =
                            if (!response.body()?.buttonColor.isNullOrEmpty() && response.body()?.buttonColor?.length == 4 && response.body()?.buttonColor?.first() == '#') {
                                MyUtil.getHexCode(response.body()?.buttonColor!!)
                            } else if (!response.body()?.buttonColor.isNullOrEmpty() && response.body()?.buttonColor?.length == 7 && response.body()?.buttonColor?.first() == '#') {
                                response.body()?.buttonColor!!
                            } else {
                                "#179BC4"
                            }
                        val start: Int = Color.parseColor(hexColor)
                        val end: Int = Color.parseColor(hexColor)
                        val colors = intArrayOf(start, end)
                        val gd = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
                        gd.cornerRadius = 20f
                        val colorBT =
                            if (!response.body()?.buttonTextColor.isNullOrEmpty() && response.body()?.buttonTextColor?.length == 4 && response.body()?.buttonTextColor?.first() == '#') {
                                MyUtil.getHexCode(response.body()?.buttonTextColor!!)
                            } else if (!response.body()?.buttonTextColor.isNullOrEmpty() && response.body()?.buttonTextColor?.length == 7 && (response.body()?.buttonTextColor?.first() == '#' || true)) {
                                response.body()?.buttonTextColor
                            } else {
                                "#FFFFFF"
                            }
                        // Called last, so every SharedPref key it reads (ButtonColor,
                        // ButtonTextColor, the login gradient colors, IsEnabled) already holds the
                        // values saved above.
                        setUpLoginUI(response.body())
                    } else if (response.code() == 401) {
                        UserTracker.logUserInfo(TAG, "brandingSetup()", UserTracker.ApiInfo(response.code(), null, "Session Expired!"))
                        binding.ll.setBackgroundResource(R.drawable.bg_app_gradient)
                        activity?.let {
                            Error_401_Helper().unAuthenticated(
                                it as Activity,
                                "Session Expired!", true
                            )
                        }
                    } else if(response.code() == 500){
                        UserTracker.logUserInfo(TAG, "brandingSetup()", UserTracker.ApiInfo(response.code(), null, "Sorry for the inconvenience, Server is down!"))
                        binding.ll.setBackgroundResource(R.drawable.bg_app_gradient)
                        activity?.let {
                            Error_401_Helper().ServicenotAvailable(
                                it as Activity,
                                "Sorry for the inconvenience, Server is down!", true
                            )
                        }
                    }else {
                        UserTracker.logUserInfo(TAG, "brandingSetup()", UserTracker.ApiInfo(response.code(), null, "Branding API Error #somethingWentWrong"))
                        binding.ll.setBackgroundResource(R.drawable.bg_app_gradient)
                        activity?.let {
                            Error_401_Helper().ServicenotAvailable(
                                it as Activity,
                                "Sorry for the inconvenience, Server is down!", true
                            )
                        }
                    }
                }

                // A transport failure shows no dialog: only the menu is re-enabled and the default
                // gradient is set.
                override fun onFailure(call: Call<BusinessBrandingModel?>, t: Throwable) {
                    UserTracker.logUserInfo(TAG, "brandingSetup() => onFailure => " + t.message)
                    val myEmpHomeActivity = activity as UserActivity?
                    if (myEmpHomeActivity != null) {
                        myEmpHomeActivity.ivMenu?.setClickable(true)
                    }
                    binding.ll.setBackgroundResource(R.drawable.bg_app_gradient)
                }
            })
    }

    private fun desibledLocation() {
        if (isAdded) {
            val dialog = Dialog(requireContext())
            dialog.setContentView(R.layout.change_business_confirmation)
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            val changeLoc = dialog.findViewById<TextView>(R.id.btn_cancel_timesheet)
            val verify = dialog.findViewById<TextView>(R.id.btn_print_timesheet)
            verify.text = "Verify"
            changeLoc.text = "Change Location"
            val textDialog = dialog.findViewById<TextView>(R.id.tv_message_timesheet)
            textDialog.text = "The selected location is currently disabled. Please verify other location."
            val progressBar = dialog.findViewById<ProgressBar>(R.id.progressBar)
            dialog.setCancelable(false)
            if (!SharedPref.get().get("ButtonColor", "").isNullOrEmpty()) {
                var gd = GradientDrawable()
                val colors = intArrayOf(
                    (Color.parseColor(SharedPref.get().get("ButtonColor") as String)),
                    (Color.parseColor(SharedPref.get().get("ButtonColor") as String))
                )
                gd = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
                gd.cornerRadius = 20f
                verify.background = gd
                verify.setTextColor(Color.parseColor(SharedPref.get().get("ButtonTextColor", "#FFFFFF") as String))

            }
            verify.setOnClickListener(View.OnClickListener {
                try {
                    dialog.dismiss()
                    activity?.supportFragmentManager?.beginTransaction()
                        ?.replace(R.id.fragment_container, BusinessFinderFragment())?.commit()
                } catch (_: Exception) {
                }
            })
            changeLoc.setOnClickListener(View.OnClickListener {
                dialog.dismiss()
                activity?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.fragment_container, ConnectedBusiness())?.commit()
            })
            dialog.show()
        }
    }

    /**
     * Chooses the login background from the branding data. Type 0 with branding enabled and a
     * non-empty image id downloads that image. Type 1 with branding enabled uses a top-to-bottom
     * gradient from the two saved login colors, falling back to bg_app_gradient if either is
     * empty. Anything else, including null data, gets the default gradient. It then styles the
     * login button, may reset the logo, and styles the custom message.
     */
    private fun setUpLoginUI(data: BusinessBrandingModel?) {
        val loginScreenBackgroundType = data?.loginScreenBackgroundType
        val loginScreenBackgroundImage = data?.loginScreenBackgroundImage
        if (data != null) {
            if (loginScreenBackgroundType != null && loginScreenBackgroundType == 0
                && data.isEnabled == true && loginScreenBackgroundImage != null && loginScreenBackgroundImage.isNotEmpty()
            ) {
                getBusinessLoginBackGround(binding.ll, data.loginScreenBackgroundImage.toString())
            } else {
                if (loginScreenBackgroundType != null && loginScreenBackgroundType == 1 && data.isEnabled == true) {
                    try {
                        val bitMapImageHolder = activity?.let {
                            ViewModelProvider(
                                it
                            ).get(BitMapImageHolder::class.java)
                        }
                        // Clearing the cached login background bitmap stops a previously
                        // downloaded image from being reused once the business has switched to
                        // gradient mode.
                        bitMapImageHolder?.bitmapImageBGLogin = null
                    } catch (e: Exception) {
                        e.localizedMessage?.let { Log.d("setUpLoginUI", it) }
                    }
                    // These were saved by saveProcessedColor in brandingSetup just before this
                    // call.
                    val startColor = sharedPref.get("LoginScreenBackgroundStartColor") as String?
                    val endColor = sharedPref.get("LoginScreenBackgroundEndColor") as String?
                    if (startColor.isNullOrEmpty() || endColor.isNullOrEmpty()) {
                        binding.ll.setBackgroundResource(R.drawable.bg_app_gradient)
                    } else {
                        val colors = intArrayOf(
                            Color.parseColor(startColor.toString()),
                            Color.parseColor(endColor.toString())
                        )
                        val gradientDrawable =
                            GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
                        binding.ll.background = gradientDrawable
                    }
                } else {
                    binding.ll.setBackgroundResource(R.drawable.bg_app_gradient)
                }
            }
        } else {
            binding.ll.setBackgroundResource(R.drawable.bg_app_gradient)
        }
        // Button text color is applied only when "ButtonTextColor" holds a non-empty value.
        if (!sharedPref.get("ButtonTextColor", "").isNullOrEmpty()) binding.btLogin.setTextColor(
            Color.parseColor(
                SharedPref.get().get("ButtonTextColor").toString()
            )
        )
        val gd = GradientDrawable()
        // Color.parseColor throws IllegalArgumentException on an unparseable string. The catch
        // then falls back to the bg_button drawable, so the button is never left without a
        // background.
        try {
            // The dimension is truncated to whole pixels before use; for example, 12.75 becomes
            // 12.0.
            val radius: Float = resources.getDimension(R.dimen.button_radius).toInt().toFloat()
            gd.cornerRadius = radius
            if (!SharedPref.get().get("ButtonColor", "").isNullOrEmpty()) {
                gd.setColor(Color.parseColor(SharedPref.get().get("ButtonColor").toString()))
                binding.rlButton.background = gd
                // The remember-me checkbox is tinted with the same color as the button.
                binding.cbRemember.buttonTintList = ColorStateList.valueOf(
                    Color.parseColor(SharedPref.get().get("ButtonColor").toString()))
            } else {
                binding.rlButton.setBackgroundResource(R.drawable.bg_button)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            binding.rlButton.setBackgroundResource(R.drawable.bg_button)
        }

        // The logo is reset to the default and the cached logo cleared when "BusinessLogo" is
        // empty or "IsEnabled" is not true.
        val businessLogo = SharedPref.get().getStringValue("BusinessLogo")
        if (businessLogo.isNullOrEmpty() || SharedPref.get().get("IsEnabled", false) != true) {
            val bitMapImageHolder: BitMapImageHolder? = activity?.let {
                ViewModelProvider(
                    it
                ).get(BitMapImageHolder::class.java)
            }
            bitMapImageHolder?.bitmapImageLOGO = null
            binding.ivBrandingLogo.setImageResource(R.drawable.mego_logo)
        }

        // Styling runs only for a non-empty message; otherwise tvCustomText keeps the text it
        // already had.
        val msg = data?.customMessage
        if (!msg.isNullOrEmpty()) {
            setupTextStyle(
                customMessage =  data?.customMessage,
                bold =  data?.customMessageFontBold,
                italic =  data?.customMessageFontItalic,
                underline =  data?.customMessageFontUnderlined,
                fontFamily =  data?.customMessageFontFamily,
                textView = binding.tvCustomText
            )
        }
    }

    /**
     * Sets the message text and its color: "CustomMessageTextColor" if stored, else white. Then,
     * when a font family is given, it loads a bundled font and applies the style flags. A null
     * message leaves the text unchanged, and a null font family leaves the typeface and underline
     * untouched.
     */
    private fun setupTextStyle(
        customMessage: String?,
        bold: Boolean?,
        italic: Boolean?,
        underline: Boolean?,
        fontFamily: String?,
        textView: TextView?
    ) {
        // These locals only rename the parameters.
        val customMessage = customMessage
        val isBold = bold
        val isItalic = italic
        val isUnderline = underline
        val selectedFont = fontFamily

        // Set the custom message to the TextView
        customMessage?.let {
            Log.d("textmessage",it)
            textView?.text = customMessage
            val color = sharedPref.get("CustomMessageTextColor") as String?
            textView?.setTextColor(if(!color.isNullOrEmpty()) Color.parseColor(color) else Color.parseColor("#FFFFFF"))
        }

        // The family name is matched by substring in the order shown, so a name containing both
        // "Arial" and "Times" picks the Arial file. Any unrecognized name gets the Helvetica file.
        selectedFont?.let { fontFamily ->
            activity?.let { ctx ->
                // Create typeface once based on font family
                when {
                    fontFamily.contains("Arial") -> {
                        val typeface = Typeface.createFromAsset(ctx.assets, "fonts/arial.ttf")
                        applyStyle(textView, typeface, isBold, isItalic, isUnderline)
                    }

                    fontFamily.contains("Courier") -> {
                        val typeface = Typeface.createFromAsset(ctx.assets, "fonts/courier.ttf")
                        applyStyle(textView, typeface, isBold, isItalic, isUnderline)
                    }

                    fontFamily.contains("Helvetica") -> {
                        val typeface = Typeface.createFromAsset(ctx.assets, "fonts/helvetica.ttf")
                        applyStyle(textView, typeface, isBold, isItalic, isUnderline)
                    }

                    fontFamily.contains("Times") -> {
                        val typeface = Typeface.createFromAsset(ctx.assets, "fonts/times.ttf")
                        applyStyle(textView, typeface, isBold, isItalic, isUnderline)
                    }

                    else -> {
                        val typeface = Typeface.createFromAsset(ctx.assets, "fonts/helvetica.ttf")
                        applyStyle(textView, typeface, isBold, isItalic, isUnderline)
                    }
                }
            }
        }
    }

    /**
     * Applies the first matching branch, with the three-flag and two-flag combinations tested
     * before the single flags. For example, bold=true, italic=null, underline=true reaches the
     * bold-and-underline branch. Underline is added by OR-ing the paint flag and is never cleared
     * here. The underline-only branch leaves the current typeface as it is.
     */
    private fun applyStyle(
        textView: TextView?,
        typeface: Typeface,
        bold: Boolean?,
        italic: Boolean?,
        underline: Boolean?
    ) {
        when {
            bold == true && italic == true && underline == true -> {
                textView?.setTypeface(typeface, Typeface.BOLD_ITALIC)
                textView?.setPaintFlags(textView.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
            }

            bold == true && italic == true -> {
                textView?.setTypeface(typeface, Typeface.BOLD_ITALIC)
            }

            bold == true && underline == true -> {
                textView?.setTypeface(typeface, Typeface.BOLD)
                textView?.setPaintFlags(textView.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
            }

            italic == true && underline == true -> {
                textView?.setTypeface(typeface, Typeface.ITALIC)
                textView?.setPaintFlags(textView.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
            }

            bold == true -> {
                textView?.setTypeface(typeface, Typeface.BOLD)
            }

            italic == true -> {
                textView?.setTypeface(typeface, Typeface.ITALIC)
            }

            underline == true -> {
                textView?.setPaintFlags(textView.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
            }

            else -> {
                textView?.setTypeface(typeface, Typeface.NORMAL)
            }
        }
    }

    /**
     * Downloads the login background image. The URL has the form
     * "<baseURL>storage/Login/Screen/<tenant>/<imageId>/Formated?ClientId=<user_id>&MimeType=image/png
     * ", with the tenant falling back to Cons.TENNET_ID. The decoded bitmap is cached in
     * BitMapImageHolder and set as the layout background.
     */
    private fun getBusinessLoginBackGround(ll: ConstraintLayout, loginBGid: String) {
        val baseURL = SharedPref.get().get("baseURL", "")
        val tId = SharedPref.get().get("busTenId", Cons.TENNET_ID)
        val clientId = SharedPref.get().get("user_id", "").toString()
        val url = "${baseURL}storage/Login/Screen/${tId}/${loginBGid}/Formated?ClientId=${clientId}" + "&MimeType=image/png "
        RetrofitClient.getUserDetails().create(RetrofitApi::class.java)
            .getPromosbackgroundImage(url).enqueue(object :
                Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    if (response.isSuccessful) {
                        UserTracker.logUserInfo(TAG, "getBusinessLoginBackGround()", UserTracker.ApiInfo(response.code(), "${response.body()}"))
                        // use closes the response body after decoding. decodeStream returns null
                        // when the bytes are not a decodable image, and the holder is then
                        // cleared.
                        val image = response.body()?.use { BitmapFactory.decodeStream(it.byteStream()) }
                        val bitMapImageHolder = activity?.let {
                            ViewModelProvider(
                                it
                            ).get(BitMapImageHolder::class.java)
                        }
                        try {
                            if (image != null) bitMapImageHolder?.bitmapImageBGLogin = image else bitMapImageHolder?.bitmapImageBGLogin = null
                        } catch (e: java.lang.Exception) {
                            bitMapImageHolder?.bitmapImageBGLogin = null
                            io.belvadex.shipbooksdk.Log.e("Login", "UserActivity, while exposing BitmapImage")
                        }
                        // The layout background is set from the decoded bitmap.
                        ll.background = BitmapDrawable(image)
                    } else {
                        UserTracker.logUserInfo(TAG, "getBusinessLoginBackGround()", UserTracker.ApiInfo(response.code(), null, "Sorry for the inconvenience, Server is down!"))
                        binding.ll.setBackgroundResource(R.drawable.bg_app_gradient)
                    }
                }

                // A transport failure leaves the current background untouched.
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    UserTracker.logUserInfo(TAG, "getBusinessLoginBackGround() => onFailure => " + t.message)
                }
            })
    }

    /**
     * Same download pattern as the login background, but from the Business/Logo path, and the
     * result goes into the logo slot of the holder. A 500 shows both the service dialog and a
     * toast. Other failing statuses are only logged. A transport failure clears the cached logo
     * but leaves the view as it is.
     */
    private fun getBusinessLogo(ivBrandingLogo: ImageView, logoId: String) {
        val baseURL = SharedPref.get().get("baseURL", "")
        val tId = SharedPref.get().get("busTenId", Cons.TENNET_ID)
        val clientId = SharedPref.get().get("user_id", "").toString()
        val url = "${baseURL}storage/Business/Logo/${tId}/${logoId}/Formated?ClientId=${clientId}" + "&MimeType=image/png "
        RetrofitClient.getUserDetails().create(RetrofitApi::class.java)
            .getPromosbackgroundImage(url).enqueue(object :
                Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    if (response.isSuccessful) {
                        UserTracker.logUserInfo(TAG, "getBusinessLogo()", UserTracker.ApiInfo(response.code(), "${response.body()}"))
                        val logobBitmap: Bitmap? = response.body()?.use { BitmapFactory.decodeStream(it.byteStream()) }
                        try {
                            val bitMapImageHolder = activity?.let {
                                ViewModelProvider(
                                    it
                                ).get(BitMapImageHolder::class.java)
                            }
                            if (logobBitmap != null) bitMapImageHolder?.bitmapImageLOGO = logobBitmap else bitMapImageHolder?.bitmapImageLOGO = null
                        } catch (_: Exception) {
                            val bitMapImageHolder = activity?.let {
                                ViewModelProvider(
                                    it
                                ).get(BitMapImageHolder::class.java)
                            }
                            bitMapImageHolder?.bitmapImageLOGO = null
                        }
                        // The background is removed so that only the downloaded bitmap shows in
                        // the logo view.
                        ivBrandingLogo.background = null
                        ivBrandingLogo.setImageBitmap(logobBitmap)
                    } else if(response.code() == 500){
                        UserTracker.logUserInfo(TAG, "getBusinessLogo()", UserTracker.ApiInfo(response.code(), null, "Sorry for the inconvenience, Server is down!"))
                        activity?.let {
                            Error_401_Helper().ServicenotAvailable(
                                it as Activity,
                                "Sorry for the inconvenience, Server is down!", true
                            )
                        }
                        Toaster.shortToast("Sorry for the inconvenience, Server is down!")
                    } else {
                        UserTracker.logUserInfo(TAG, "getBusinessLogo()", UserTracker.ApiInfo(response.code(), null, "Branding API Error #somethingWentWrong"))
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    UserTracker.logUserInfo(TAG, "getBusinessLogo() => onFailure => " + t.message)
                    val bitMapImageHolder = activity?.let {
                        ViewModelProvider(
                            it
                        ).get(BitMapImageHolder::class.java)
                    }
                    bitMapImageHolder?.bitmapImageLOGO = null
                }
            })
    }

    /**
     * The login button is enabled only when both trimmed fields are non-empty, and is dimmed to
     * half alpha otherwise. For example, a password of three spaces trims to "" and keeps the
     * button disabled.
     */
    private fun validateFields() {
        val emailText = binding.etEmail.text.toString().trim()
        val passwordText = binding.etPassword.text.toString().trim()

        val isEnabled = emailText.isNotEmpty() && passwordText.isNotEmpty()
        binding.rlButton.isEnabled = isEnabled
        binding.rlButton.alpha = if (isEnabled) 1f else 0.5f
    }

    /**
     * Re-runs validateFields after every edit to either field, keeping the button state in step
     * with the text.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            validateFields()
        }
    }

    /**
     * Binds the view, starts with the login button disabled, attaches the field watchers, unlocks
     * the drawer and focuses the email field. It then restores any cached background and logo
     * bitmaps before any branding call finishes, and wires up the click handlers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loginRepo = LoginRepo()
        // The binding must be assigned before anything else here, since every later step and every
        // network callback reads it.
        binding = FragmentLoginBinding.bind(view)

        // The button starts disabled because the watchers only fire on a later edit, and both
        // fields start out empty.
        binding.rlButton.alpha = 0.5f
        binding.rlButton.isEnabled = false

        binding.etEmail.addTextChangedListener(textWatcher)
        binding.etPassword.addTextChangedListener(textWatcher)

        (activity as UserActivity).drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        (activity as UserActivity?)?.ivMenu?.setClickable(true)

        (activity as UserActivity?)?.ivMenu?.setEnabled(true)

        // Set focus to the EditText
        binding.etEmail.isFocusable = true
        binding.etEmail.isFocusableInTouchMode = true
        binding.etEmail.requestFocus()

        // Background precedence: a cached bitmapImageBG first. If none, and both home screen
        // colors are stored, the login gradient colors are used, or the default gradient if either
        // is empty. In any other case, or on a parse error, the default gradient is used.
        if (activity != null) {
            val bitMapImageHolder = ViewModelProvider(activity as ViewModelStoreOwner).get(BitMapImageHolder::class.java)
            val bitImageBg = bitMapImageHolder.bitmapImageBG
            val bitImageLogo = bitMapImageHolder.bitmapImageLOGO
            try {
                if (bitImageBg != null) {
                    binding.ll.background = BitmapDrawable(bitImageBg)
                } else if (!SharedPref.get().get("HomeScreenStartColor", SharedPref.get().get("HomeScreenStartColor")).toString().isNullOrEmpty() && !SharedPref.get().get("HomeScreenEndColor", SharedPref.get().get("HomeScreenEndColor")).toString().isNullOrEmpty()) {
                    bitMapImageHolder.bitmapImageBG = null
                    if (SharedPref.get().getStringValue("LoginScreenBackgroundStartColor").isNullOrEmpty() || SharedPref.get().getStringValue("LoginScreenBackgroundEndColor").isNullOrEmpty()) {
                        binding.ll.setBackgroundResource(R.drawable.bg_app_gradient)
                    }
                    else{
                        val colors = intArrayOf(
                            Color.parseColor(SharedPref.get().getStringValue("LoginScreenBackgroundStartColor")),
                            Color.parseColor(SharedPref.get().getStringValue("LoginScreenBackgroundEndColor"))
                        )
                        val gradientDrawable =
                            GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
                        binding.ll.background = gradientDrawable
                    }
                } else {
                    binding.ll.setBackgroundResource(R.drawable.bg_app_gradient)
                }
            } catch (_: Exception) {
                binding.ll.setBackgroundResource(R.drawable.bg_app_gradient)
            }
            // A cached logo is shown immediately, so the branded logo appears before any new
            // download completes.
            if (bitImageLogo != null) {
                binding.ivBrandingLogo.background = null
                binding.ivBrandingLogo.setImageBitmap(bitImageLogo)
            }
        }

        Log.d("bussinessName", "asdadada: " + SharedPref.get().get("searched_business"))

        (activity as UserActivity?)?.llToolbarSelectedBusiness?.setVisibility(View.VISIBLE)


        // All four controls route through onClick below.
        binding.tvForgotPassword.setOnClickListener(this)
        binding.btLogin.setOnClickListener(this)
        binding.tvDontHaveAcc.setOnClickListener(this)
        binding.rlBL.setOnClickListener(this)

        // With saved credentials, tapping the field opens the picker dialog; without any, it only
        // makes sure the email field has focus.
        binding.etEmail.setOnClickListener {
            when {
                userCredList.isNotEmpty() -> showCredentialsDialog()
                else -> {
                    binding.etEmail.isFocusable = true
                    binding.etEmail.isFocusableInTouchMode = true
                    binding.etEmail.requestFocus()
                }
            }
        }

        binding.etPassword.setOnClickListener {
            when {
                userCredList.isNotEmpty() -> showCredentialsDialog()
                else -> {
                    binding.etEmail.isFocusable = true
                    binding.etEmail.isFocusableInTouchMode = true
                    binding.etEmail.requestFocus()
                }
            }
        }

    }

    /**
     * Routes taps by view id. Login runs validateData. The business locator opens
     * BusinessFinderFragment.newInstance(true). Forgot password and sign-up open
     * EnterEmailFragment in "forgotPassword" or "signUp" mode. The last three are added to the
     * back stack under "sideNav", so Back returns here.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btLogin -> validateData()
            R.id.rlBL -> {
                AnalyticsLogger.logEvent("button_click", mapOf(
                    "button_click" to "Business Locator Button - Login Screen"
                ))
                activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.fragment_container, BusinessFinderFragment.newInstance(true))?.addToBackStack("sideNav")?.commit()
            }


            R.id.tvForgotPassword -> {
                AnalyticsLogger.logEvent("button_click", mapOf(
                    "button_click" to "Forgot Password Button - Login Screen"
                ))
                activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.fragment_container, EnterEmailFragment.newInstance("forgotPassword"))
                    ?.addToBackStack("sideNav")?.commit()
            }
            R.id.tvDontHaveAcc -> {
                AnalyticsLogger.logEvent("button_click", mapOf(
                    "button_click" to "Signup now Button - Login Screen"
                ))
                activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.fragment_container, EnterEmailFragment.newInstance("signUp"))
                    ?.addToBackStack("sideNav")?.commit()
            }
        }

    }

    /**
     * Returns silently while either trimmed field is empty. A malformed email gets an error
     * dialog. Otherwise, if LoginRepo accepts the two fields, it shows the loader and starts the
     * login request with the trimmed values.
     */
    private fun validateData() {
        //  If email and password both are empty then dont call ui.
        if (binding.etEmail.text.toString().trim().isNullOrEmpty() && binding.etPassword.text.toString().trim().isNullOrEmpty()) {
            return
        }
        if (binding.etEmail.text.toString().trim().isNullOrEmpty()) {
            return
        }
        if (binding.etPassword.text.toString().trim().isNullOrEmpty()) {
            return
        }

        // Patterns.EMAIL_ADDRESS has to match the whole trimmed text; for example, "user@host"
        // passes while "user@" does not.
        if (!Patterns.EMAIL_ADDRESS.matcher(binding.etEmail.text.toString().trim()).matches()) {
            activity?.let { Error_401_Helper().Error_dialog(it as Activity, "Invalid email format. Please enter a valid email address.", true) }
            return // Do not proceed if email format is invalid
        }

        if (loginRepo.validateLoginCredentials(binding.etEmail, binding.etPassword)) {
            AnalyticsLogger.logEvent("button_click", mapOf(
                "button_click" to "Login Button - Login Screen"
            ))
            val empId: String = binding.etEmail.text.toString().trim()
            val password: String = binding.etPassword.text.toString().trim()
            showLoader()
            Log.d("emp_id", "$empId")
            activity?.let {
                // The callback restores the loader and button on error. On success it updates
                // remember-me, requests the FCM token and stores the session.
                loginRepo.loginApi(empId, password,
                    it as Activity, object : CallBack<LoginBeanNew?>() {
                    override fun onError(error: String?) {
                        super.onError(error)
                        hideLoader()
                        binding.btLogin.visibility = View.VISIBLE
                        MyLogs.addLog(
                            LogEnums.LogType.MyInfo, "LoginAPI called",
                            "Login API called #onError"
                        )
                        UserTracker.logUserInfo(TAG, "tokenSessionForBranding() => onError => $error")
                    }

                    override fun onSuccess(userDetails: LoginBeanNew?) {
                        UserTracker.logUserInfo(TAG, "validateData()", UserTracker.ApiInfo(200, "$userDetails"))
                        // A checked box inserts a row for the current location with the trimmed
                        // email and password. An unchecked box deletes rows by this email through
                        // deleteByEmail.
                        if (binding.cbRemember.isChecked) {
                            val creds = RememberMeEntity(
                                0,
                                locationId = sharedPref.getStringValue("busLocId"),
                                userEmail = binding.etEmail.text.toString().trim(),
                                userPassword = binding.etPassword.text.toString().trim()
                            )
                            rememberMeDao?.insertCred(creds)
                        } else {
                            rememberMeDao?.deleteByEmail(binding.etEmail.text.toString().trim())
                        }
                        hideLoader()
                        binding.btLogin.visibility = View.VISIBLE

                        Log.d("fsafasfasfa", "asdadada: " + userDetails?.userName)
                        Log.d("fsafasfasfa", "LoginResp: $userDetails")
                        Log.d("bussinessName", "asdadada: " + SharedPref.get().get("searched_business"))


                        // The token request completes asynchronously, possibly after
                        // saveCredentials has already finished the activity. Its listener stores
                        // the token under "fcm_token" and passes it to SaveFCMToken. It runs only
                        // when userDetails is non-null.
                        userDetails?.let {
                            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                                if (!task.isSuccessful) {
                                    Log.d(TAG, "onFailed", task.exception)
                                    return@addOnCompleteListener
                                }
                                val token = task.result
                                Log.d(TAG, "FCM Token: $token")
                                sharedPref.save("fcm_token", token)
                                SaveFCMToken.saveToken(token)
                            }
                        }
                        // Runs at once, without waiting for the FCM token.
                        saveCredentials(userDetails)
                    }
                })
            }
        }
    }

    /**
     * Clears the old "token" (possibly the branding session token), then stores the user name,
     * session id, user id and the new bearer token from the login response. Missing fields are
     * saved as null. It then starts PromoDemoActivity and finishes the host activity, so Back
     * cannot return to the login screen.
     */
    private fun saveCredentials(userDetails: LoginBeanNew?) {
        MyLogs.addLog(LogEnums.LogType.MyInfo, "LoginAPI called", "Login API called #onSuccess")
        SharedPref.get().deleteSingleItem("token")
        SharedPref.get().save("user_name", userDetails?.userName)
        SharedPref.get().save("session_id", userDetails?.sessionId)
        SharedPref.get().save("user_id", userDetails?.userId)
        SharedPref.get().save("token", userDetails?.bearerToken)
        SharedPref.get().save("token", userDetails?.bearerToken)
        SharedPref.get().save("name", userDetails?.userName)
        SharedPref.get().save("loginPromo", "loginPromo")
        val intent = Intent(
            activity as Context?,
            PromoDemoActivity::class.java
        )
        activity?.startActivity(intent)
        activity?.finish()

        // The toast uses the activity as its context, still available right after finish() is
        // called.
        Toast.makeText(activity as Context?, "Logged in successfully", Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * Builds a new dialog over the current credential list on every call. Picking an entry fills
     * both fields and checks remember-me. Choosing openKeyboard disables the dialog for the rest
     * of this fragment, unchecks remember-me and focuses the email field. Once disabled, the
     * dialog object is still built, but only the keyboard is raised.
     */
    private fun showCredentialsDialog() {
        credDialog = CredentialsDialog(
            requireContext(),
            userCredList,
            callBack = { email, password ->
                binding.etEmail.setText(email)
                binding.etPassword.setText(password)
                binding.cbRemember.isChecked = true
            },
            openKeyboard = {
                isShowCredDialog = false
                binding.etEmail.isFocusable = true
                binding.etEmail.isFocusableInTouchMode = true
                binding.cbRemember.isChecked = false
                binding.etEmail.requestFocus()
            }
        )

        // Show dialog only if it's allowed
        if (isShowCredDialog) credDialog!!.show()
        else showSoftKeyboard()
    }

    /**
     * showSoftInput acts on etEmail only when it holds focus, which the click handlers and the
     * openKeyboard callback request.
     */
    private fun showSoftKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(binding.etEmail, 0)
    }

    private fun hideSoftKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(binding.etEmail.windowToken, 0)
    }

    /**
     * Normalizes a color before saving it. A 4-character '#' value is passed to MyUtil.getHexCode.
     * A 7-character '#' value is stored as is. Anything else (null, "", a 9-character '#' form, or
     * a value without the leading '#') is replaced by defaultColor. For example, "179BC4" has six
     * characters, so the default is stored instead.
     */
    private fun saveProcessedColor(inputColor: String?, defaultColor: String, prefKey: String) {
        val processedColor = when {
            !inputColor.isNullOrEmpty() && inputColor.length == 4 && inputColor.first() == '#' -> MyUtil.getHexCode(inputColor)
            !inputColor.isNullOrEmpty() && inputColor.length == 7 && inputColor.first() == '#' -> inputColor
            else -> defaultColor
        }
        sharedPref.save(prefKey, processedColor)
    }

    companion object {
        private const val EXTRA_DATA = "extra.data"
        /**
         * Packs the business data into the fragment's arguments as a Serializable under
         * EXTRA_DATA.
         */
        fun newInstance(data: BusinessFinderBeans.Data): LoginFragment {
            val bundle = Bundle()
            bundle.putSerializable(EXTRA_DATA, data)
            val fragment = LoginFragment()
            fragment.arguments = bundle
            return fragment
        }
    }



    /**
     * Entry point of the branding chain when the network becomes available. The base URL held by
     * App must match Patterns.WEB_URL; otherwise only a toast is shown and no request is made. The
     * branding URL itself is built from the "baseURL" pref, not from this value.
     */
    override fun onNetworkConnected() {
        if(isValideURL(App.get().base_URL))
            tokenSessionForBranding()
        else
            Toaster.somethingWentWrong()
    }
}
