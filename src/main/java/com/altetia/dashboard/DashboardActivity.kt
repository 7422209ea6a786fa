/*
 * Runs the signed-in dashboard screen. A bottom navigation bar and a side drawer swap fragments
 * into one container, and an animated indicator view slides under the selected tab. Toolbar,
 * drawer and dialog colors come from branding values in SharedPref. A business-info request runs
 * silently when the network connects, filling the call number and social icons, and runs again
 * with a loader when the location tab is tapped, this time opening a maps intent. The tab listener
 * and the back-stack listener share the isUpdatingFromBack flag, and logout wipes SharedPref but
 * carries business, branding and URL settings over before returning to UserActivity.
 */
package com.altetia.dashboard

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.location.Geocoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager

import com.bumptech.glide.Glide
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.common.base.CharMatcher
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.altetia.R
import com.altetia.base.App
import com.altetia.base.BaseActivity
import com.altetia.base.Error_401_Helper
import com.altetia.base.FragMover
import com.altetia.base.InternetConnectionDialog
import com.altetia.base.LogEnums
import com.altetia.base.MyLogs
import com.altetia.base.ReqPermissionDialog
import com.altetia.dashboard.book_apt.BookAppointmentFragment
import com.altetia.dashboard.business_hour.BusinessHourFragment
import com.altetia.dashboard.changeLocation.ChangeBusinessFragment
import com.altetia.dashboard.chat.ChatFragment
import com.altetia.dashboard.chat.bean.GroupBean
import com.altetia.dashboard.edit_profile.EditProfileFragment
import com.altetia.dashboard.emp_bio.EmployeeBioMainFragment
import com.altetia.dashboard.emp_bio.beans.EmpbioResponseBean
import com.altetia.dashboard.my_apt.MyAppointmentsFragment
import com.altetia.dashboard.native_appointment.Fragments.ReBookFragment
import com.altetia.dashboard.package_menu.PackageMenuFragment
import com.altetia.dashboard.privacyPolicy.TermsConditionFragment
import com.altetia.dashboard.promos.beans.PromoResponseBeans
import com.altetia.dashboard.purchase_history.PurchaseHistoryFragment
import com.altetia.dialogs.alertDialog
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.AnalyticsLogger
import com.altetia.others.CallBack
import com.altetia.others.Cons
import com.altetia.others.Toaster
import com.altetia.others.UserTracker
import com.altetia.others.Utils
import com.altetia.retrofit.RetrofitApi
import com.altetia.retrofit.RetrofitClient
import com.altetia.ui.dashboard.promos.PromosFragment
import com.altetia.userAction.UserActivity
import com.altetia.userAction.bean.BusinessFinderBeans
import com.altetia.userAction.bean.newBean.BusinessInfoBeanNew

import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * onNetworkConnected is an override from BaseActivity and is the only automatic trigger for the
 * silent business-info load, so busMobileNum and the drawer's social icons stay unset until it has
 * fired once.
 */
class DashboardActivity : BaseActivity() {

    lateinit var sharedPref: SharedPref
    lateinit var ivHome:ImageView
    lateinit var ivMenu:ImageView
    lateinit var toolBar:RelativeLayout
    lateinit var bottomNav:BottomNavigationView
    lateinit var indicator:View
    lateinit var tvToolbarSingleBusiness: TextView
    lateinit var fragment_container: FrameLayout
    lateinit var drawerLayout: DrawerLayout
    lateinit var llSelectedBusiness: LinearLayout
    lateinit var clHideToolBar: RelativeLayout
    lateinit var nvView: NavigationView
    /**
     * True only while the back-stack listener assigns bottomNav.selectedItemId. That assignment
     * fires the item-selected listener, which returns early while the flag is set, so syncing the
     * tab never replaces the fragment or moves the indicator a second time.
     */
    var isUpdatingFromBack = false
    var userList: List<PromoResponseBeans.Data>? = null
    internal val TAG = "DashboardActivity"
    val mData: MutableList<PromoResponseBeans.Data> = ArrayList()
    /**
     * Private and false by default. Side-menu position 0 opens ReBookFragment only when this is
     * true, otherwise the regular booking screen.
     */
    private var checkBooking = false
    /**
     * Scratch string that LogoutData reuses for each of the three raw stored lists before parsing
     * them.
     */
    var getHiddenPromoList: String = ""
    var getHiddenPromoList2: String = ""
    /**
     * Holds the items parsed from "add_to_calender" during LogoutData, so they can be written back
     * after SharedPref is cleared.
     */
    var sharedList: MutableList<String> = ArrayList()
    /**
     * Holds the items parsed from "hidden_promo_login_id" during LogoutData, so they survive the
     * clear. LogoutData refers to it as this.sharedListDemo where a local of the same name shadows
     * it.
     */
    var sharedListDemo: MutableList<String> = ArrayList()
    var employeeId: ArrayList<String> = ArrayList()
    var employeeIdReviewId: ArrayList<String> = ArrayList()
    /**
     * Holds the items parsed from "hidden_promo_id" during LogoutData, so they survive the clear.
     */
    var hidePromoClickedCardStackAdapter: MutableList<String> = ArrayList()
    val mDataEmpResp: MutableList<EmpbioResponseBean> = ArrayList()
    /**
     * Assigned only in the silent branch of businessInfo. If the call tab is tapped before that
     * response arrives, reading it throws UninitializedPropertyAccessException, and the call
     * branch's catch swallows it, so nothing happens.
     */
    private lateinit var busMobileNum: String
    var businessList: MutableList<BusinessFinderBeans.Data> = ArrayList()
    private var toast: Toast? = null
    /**
     * Time of the last back press that showed the exit hint, when the fragment back stack was
     * empty. It is compared against the next such press.
     */
    private var backPressTime: Long = 0

    /**
     * Guard for transactionFragment. It is set on entry and cleared by a callback posted 2000 ms
     * later, so any side-menu taps in between are dropped.
     */
    private var isNavigating = false

    /**
     * Setup order matters here. The back callback and both navigation listeners are registered
     * before the first fragment is committed. Branding colors are then applied, and the menu-icon
     * handler is wired to rebuild the drawer on each open.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)

        // Back first pops the fragment back stack; the double-press exit applies only when the
        // stack is empty. Example: a press at t=10000 ms stores the time and shows the hint. A
        // press at t=11500 ms is 1500 ≤ 2000 apart, so finishAffinity closes this activity and the
        // ones below it in the task with the same affinity. A press at t=12500 ms instead would be
        // 2500 apart and only restart the window.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack()
                } else {
                    if (System.currentTimeMillis() - backPressTime <= 2000) {
                        toast?.cancel()
                        finishAffinity()
                    } else {
                        backPressTime = System.currentTimeMillis()
                        Toaster.shortToast("Press back again to exit.")
                    }
                }
            }
        })

        ivHome = findViewById(R.id.ivHome)
        ivMenu = findViewById(R.id.ivMenu)
        toolBar = findViewById(R.id.rlHideView)
        bottomNav = findViewById(R.id.bottom_navigation)
        indicator = findViewById(R.id.indicator)
        tvToolbarSingleBusiness = findViewById(R.id.tvSingleBusiness)
        fragment_container = findViewById(R.id.fragment_container)
        drawerLayout = findViewById(R.id.drawer_layout)
        // Locked closed, the user can't swipe the drawer open, but openDrawer and closeDrawer
        // still work from code. toggleDrawer, called from the menu icon and from
        // transactionFragment, is the only way the drawer moves.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        nvView = findViewById(R.id.nvView)
        sharedPref = SharedPref(this)

        // Initialize animated indicator
        bottomNav.post {
            // Posted so it runs after the bottom bar has been laid out. Only then do the tab views
            // have real left and width values for moveIndicator to center on.
            moveIndicator(0)
        }
        // Maps each menu item to the child index of its tab view inside the bottom bar, and
        // moveIndicator slides the indicator to that index. These numbers must match the order of
        // items in the menu. Returning true marks the item as selected.
        bottomNav.setOnItemSelectedListener { item ->
            if (isUpdatingFromBack) return@setOnItemSelectedListener true
            val tabPosition = when(item.itemId) {
                // Home uses a plain replace with no back-stack entry, while the other fragment
                // tabs go through FragMover.
                R.id.homeFragment -> {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.fragment_container, DashboardFragment())
                        .commit()
                    0
                }
                R.id.hourFragment -> {
                    FragMover.replaceFrag(supportFragmentManager,
                        BusinessHourFragment(),
                        R.id.fragment_container)
                    1
                }
                R.id.promotionFragment -> {
                    FragMover.replaceFrag(supportFragmentManager,
                        PromosFragment(),
                        R.id.fragment_container)
                    4
                }
                // Call and location open no fragment, yet the indicator still moves to their tabs.
                // The stored number is reduced to its digits before dialing, e.g. "(012) 345-6789"
                // becomes "0123456789" and then "tel:0123456789". ACTION_DIAL only fills the
                // dialer, so no call permission is needed. An empty number shows a toast instead.
                R.id.call -> {
                    try {
                        if (busMobileNum.isEmpty()) {
                            Toaster.shortToast("Please update mobile number.")
                        } else {
                            AnalyticsLogger.logEvent("button_click", mapOf("button_click" to "Call Button - Dashboard Screen"))
                            val matcher = CharMatcher.digit()
                            val mobile: String = matcher.retainFrom(busMobileNum)

                            val mIntent = Intent(Intent.ACTION_DIAL)
                            mIntent.data = Uri.parse("tel:" + mobile)
                            startActivity(mIntent)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    2
                }
                R.id.locationFragment -> {
                    // isShow = true makes businessInfo show a loader and open maps for the
                    // business address, instead of refreshing the call number and social icons.
                    businessInfo(isShow = true)
                    3
                }
                else -> 0
            }
            moveIndicator(tabPosition)
            true
        }

        // After every back-stack change, the tab is chosen from the fragment now in the container.
        // Any fragment other than the three tab fragments, side-menu screens included, maps to
        // home. The flag around the selectedItemId assignment keeps the item listener from
        // committing a new fragment.
        supportFragmentManager.addOnBackStackChangedListener {
            val currentFragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
            val index = when (currentFragment) {
                is DashboardFragment -> 0
                is BusinessHourFragment -> 1
                is PromosFragment -> 4
                else -> 0
            }
            isUpdatingFromBack = true
            bottomNav.selectedItemId = when (index) {
                0 -> R.id.homeFragment
                1 -> R.id.hourFragment
                4 -> R.id.promotionFragment
                else -> R.id.homeFragment
            }
            moveIndicator(index)
            isUpdatingFromBack = false
        }

        // Each branding color is applied only when its stored value is non-empty. Color.parseColor
        // throws IllegalArgumentException on a malformed string, and nothing here catches it, so
        // stored values must be valid color strings such as "#RRGGBB".
        if (!SharedPref.get().get("ButtonColor","").isNullOrEmpty()) {
            indicator.setBackgroundColor( Color.parseColor(SharedPref.get()
                .get("ButtonColor").toString()))
        }

        if (!sharedPref.get("AccentTextColor", "").isNullOrEmpty()) {
            ivHome.setColorFilter(Color.parseColor(sharedPref.get("AccentTextColor").toString()))
            ivMenu.setColorFilter(Color.parseColor(sharedPref.get("AccentTextColor").toString()))
            tvToolbarSingleBusiness.setTextColor(Color.parseColor(sharedPref.get("AccentTextColor").toString()))
        }

        if (!sharedPref.get("AccentColor", "").isNullOrEmpty()) {
            toolBar.setBackgroundColor( Color.parseColor(sharedPref.get("AccentColor").toString()))
        }

        val tvVersion = nvView.findViewById<TextView>(R.id.tvVersion)

        // Runs on every creation of the activity, so the prompt or rationale dialog can reappear
        // until the permission is granted.
        askNotificationPermission()

        // Reads the versionName of this app's own package for the drawer footer.
        val pInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
        tvVersion.text = "Version ${pInfo!!.versionName}"

        tvVersion.setOnClickListener {
        }
        Log.d("DashboardActivity", "LoginUserId: ${sharedPref.get("user_id")}")
        // Each tap refreshes the drawer header's name and loyalty points from SharedPref, rebuilds
        // the side menu, then toggles the drawer. The "as String" casts throw ClassCastException
        // if those keys were stored as another type.
        ivMenu.setOnClickListener {
            val sharedPref = SharedPref.get()
            val fname = sharedPref.get("first_name","")
            val lname = sharedPref.get("last_name","")
            val name = "$fname $lname"
            val image = sharedPref.get(Cons.USER_IMAGE,"") as String
            val point = sharedPref.get("loyalty_points","") as String
            nvView.findViewById<TextView>(R.id.tvUserName).text = name
            nvView.findViewById<TextView>(R.id.tvLoyaltyPoints).text = point
            try {
                // The side menu reports the tapped row's position through this callback, and that
                // position picks a screen in transactionFragment. If building the menu fails, the
                // error is logged and the drawer still toggles.
                DashboardHelper.setUpDashboardSideMenu(nvView.findViewById(R.id.rvSideMenu), object : CallBack<Int>(){
                    override fun onSuccess(t: Int?) {
                        transactionFragment((t as Number).toInt())
                    }
                })
            } catch (e: Exception) {
                MyLogs.addLog(
                    LogEnums.LogType.MyError,
                    TAG,
                    "Unable to load side navigation items! ${e.message}"
                )
            }
            toggleDrawer()

            val imageProfile = nvView.findViewById<ImageView>(R.id.im_user_image)

            // A spinning drawable shows while Glide loads the stored image, and the default client
            // image shows if the load fails. Loading through applicationContext ties the request
            // to the application lifecycle rather than this activity.
            try {
                // CircularProgressDrawable using AndroidX
                val circularDrawable = androidx.swiperefreshlayout.widget.CircularProgressDrawable(this).apply {
                    strokeWidth = 5f
                    centerRadius = 30f
                    start()
                }
                Glide.with(applicationContext).load(image)
                    .placeholder(circularDrawable) // Use the drawable directly
                    .error(R.drawable.hammenu_client_image)
                    .into(imageProfile)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // commitNow runs the transaction at once, so DashboardFragment is in the container before
        // onCreate returns. It adds no back-stack entry, so back on this screen falls straight to
        // the exit logic.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, DashboardFragment())
            .commitNow()

        tvToolbarSingleBusiness.text = SharedPref.get().get("selected_business", "")

        // clHideToolBar is looked up by the same id as toolBar, so both fields point at the same
        // view.
        llSelectedBusiness = findViewById(R.id.llSelectedBusiness)
        clHideToolBar = findViewById(R.id.rlHideView)
    }

    /**
     * Opens the screen for a side-menu position from 0 to 11; other values only toggle the drawer
     * and hide the bottom bar. It first pops back-stack entries from the one named "sideNav"
     * upward, inclusive, so side-menu screens replace each other instead of piling up.
     */
    internal fun transactionFragment(position: Int) {
        // Example: a tap at t=0 runs; a tap at t=1500 ms returns here; the flag clears at t=2000
        // ms and taps work again.
        if (isNavigating) return
        isNavigating = true

        supportFragmentManager.popBackStack("sideNav", FragmentManager.POP_BACK_STACK_INCLUSIVE)

        when (position) {
            0 -> {
                // Positions 0, 4 and 5 all open BookAppointmentFragment.bookAppointment, with
                // Cons.BOOK_APT, with no argument, and with Cons.BUY_PRODUCT. Position 0 switches
                // to ReBookFragment when checkBooking is set.
                val fragment = if (checkBooking) {
                    ReBookFragment()
                } else {
                    BookAppointmentFragment.bookAppointment(Cons.BOOK_APT)
                }
                AnalyticsLogger.logEvent("button_click", mapOf("button_click" to "Book Appointment Grid - Dashboard Screen"))
                FragMover.replaceFrag(supportFragmentManager, fragment, R.id.fragment_container)
            }
            1 -> {
                AnalyticsLogger.logEvent("button_click", mapOf("button_click" to "My Appointment Grid - Dashboard Screen"))
                FragMover.replaceFrag(supportFragmentManager, MyAppointmentsFragment(), R.id.fragment_container)
            }
            2 -> {
                AnalyticsLogger.logEvent("button_click", mapOf("button_click" to "Service Menu Grid - Dashboard Screen"))
                FragMover.replaceFrag(supportFragmentManager, PackageMenuFragment(), R.id.fragment_container)
            }
            3 -> {
                AnalyticsLogger.logEvent("button_click", mapOf("button_click" to "Send A Message Grid - Dashboard Screen"))
                // The unread message count is reset to 0 before the chat opens. The chat is given
                // a GroupBean with a fixed id of 1.
                var groupBean = GroupBean()
                groupBean.mGroupId = 1L
                groupBean.mName = "alex"
                SharedPref.get().save("msg_count",0)
                FragMover.replaceFrag(supportFragmentManager, ChatFragment.newInstance(groupBean), R.id.fragment_container)
            }
            4->{
                AnalyticsLogger.logEvent("button_click", mapOf("button_click" to "Buy A Gift Card Grid - Dashboard Screen"))
                FragMover.replaceFrag(supportFragmentManager, BookAppointmentFragment.bookAppointment(), R.id.fragment_container)
            }
            5-> {
                AnalyticsLogger.logEvent("button_click", mapOf("button_click" to "Buy Products Grid - Dashboard Screen"))
                FragMover.replaceFrag(supportFragmentManager, BookAppointmentFragment.bookAppointment(Cons.BUY_PRODUCT), R.id.fragment_container)
            }
            6 -> {
                AnalyticsLogger.logEvent("button_click", mapOf("button_click" to "Select Location - Post-Login Side Menu"))
                FragMover.replaceFrag(supportFragmentManager, ChangeBusinessFragment(), R.id.fragment_container)
            }
            7 -> {
                AnalyticsLogger.logEvent("button_click", mapOf("button_click" to "Employee Bio's Grid - Dashboard Screen"))
                FragMover.replaceFrag(supportFragmentManager, EmployeeBioMainFragment(), R.id.fragment_container)
            }
            8 -> {
                AnalyticsLogger.logEvent("button_click", mapOf("button_click" to "Purchase History Grid - Dashboard Screen"))
                FragMover.replaceFrag(supportFragmentManager, PurchaseHistoryFragment(), R.id.fragment_container)
            }
            9 -> {
                AnalyticsLogger.logEvent("button_click", mapOf("button_click" to "Terms & Conditions - Post-Login Side Menu"))
                // The terms and privacy screens are committed with a plain replace rather than
                // FragMover. Their title and URL travel in the fragment arguments under "title"
                // and "URL".
                val file = TermsConditionFragment()
                val bundle = Bundle()
                bundle.putString("title", "Terms & Conditions")
                bundle.putString("URL", "https://www.vendor.example/mobile-app-agreement")
                file.arguments = bundle
                supportFragmentManager.beginTransaction().replace(R.id.fragment_container, file).commit()
            }
            10 -> {
                AnalyticsLogger.logEvent("button_click", mapOf("button_click" to "Privacy Policy - Post-Login Side Menu"))
                val file1 = TermsConditionFragment()
                val bundle1 = Bundle()
                bundle1.putString("title", "Privacy Policy")
                bundle1.putString("URL", "https://www.vendor.example/privacy-policy")
                file1.arguments = bundle1
                supportFragmentManager.beginTransaction().replace(R.id.fragment_container, file1).commit()
            }
            11 -> {
                AnalyticsLogger.logEvent("button_click", mapOf("button_click" to "Logout - Post-Login Side Menu"))
                // Logout only opens a confirmation dialog here. The actual sign-out happens in
                // LogoutData after the server call.
                logoutConfirm()
            }
        }
        // This runs in response to a drawer row tap, so the toggle closes the drawer.
        toggleDrawer()
        // Every side-menu screen hides the bottom bar and indicator. Logout keeps them, because
        // the user may cancel the dialog and stay on the current screen.
        if (position != 11) {
            bottomNav.visibility = View.GONE
            indicator.visibility = View.GONE
        }
        Handler(Looper.getMainLooper()).postDelayed({
            isNavigating = false
        }, 2000)
    }

    /**
     * Builds a non-cancelable confirmation dialog. Confirming deletes this device's push token on
     * the server. A 2xx response logs out locally. A 403 hands off to Error_401_Helper. Any other
     * code logs out locally only when the stored environment equals Cons.DEV_URL, and otherwise
     * shows the server-error handling.
     */
    private fun logoutConfirm() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.user_logout_conformation)
        // The transparent window background lets the layout's own background shape show through.
        // The width is stretched to match the screen.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val tv_cancel = dialog.findViewById<TextView>(R.id.btn_cancel_timesheet)
        val tv_logout = dialog.findViewById<TextView>(R.id.btn_print_timesheet)
        val progressBar = dialog.findViewById<ProgressBar>(R.id.progressBar)

        dialog.setCancelable(false)
        // The cancel text takes the branding ButtonColor when one is stored.
        if (!SharedPref.get().get("ButtonColor","").isNullOrEmpty()) {
            tv_cancel.setTextColor( Color.parseColor(SharedPref.get().get("ButtonColor").toString()))
        }
        tv_logout.setOnClickListener {
            try {
                progressBar.visibility = View.VISIBLE // Show ProgressBar
                // Stops repeated logout requests while one is in flight. The button is made
                // clickable again when the request completes.
                tv_logout.isClickable = false // Disable button
                // The push token is read as a String, and the cast throws if "fcm_token" was
                // stored as another type.
                val deviceToken = SharedPref.get().get("fcm_token","") as String

                // The spinner takes the branding AccentColor when one is stored, otherwise a fixed
                // default tint.
                if (!SharedPref.get().get("AccentColor", "").isNullOrEmpty()) {
                    progressBar.indeterminateTintList = ColorStateList.valueOf(Color.parseColor(SharedPref.get().get(
                        "AccentColor").toString()))
                } else {
                    progressBar.indeterminateTintList = ColorStateList.valueOf(Color.parseColor("#179BC4"))
                }
                // Path format is "Messenger/Tokens/{busTenId}/{busLocId}/{token}". Example: tenant
                // "12", location "3" and token "abc" give "Messenger/Tokens/12/3/abc", and
                // substringBeforeLast("/") logs "Messenger/Tokens/12/3". With an empty token the
                // path ends in "/", and the log shows the same prefix.
                val params = "Messenger/Tokens/"+SharedPref.get().get("busTenId")+"/"+SharedPref.get().get("busLocId")+"/"+deviceToken
                // The device token is left out of the log
                MyLogs.addLog(LogEnums.LogType.MyInfo,TAG,"Logout current User, Passed content: ${params.substringBeforeLast("/")}")
                RetrofitClient.getUserDetails().create(RetrofitApi::class.java).deleteFCMToken(params).
                enqueue(object : Callback<ResponseBody> {
                    // The button is re-enabled on every response. On success, LogoutData clears
                    // stored data and finishes this activity, so the dialog is dismissed just
                    // before the activity goes away.
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        tv_logout.isClickable = true
                        if (response.isSuccessful) {
                            AnalyticsLogger.logEvent("button_click", mapOf("button_click" to "Logout Button - Logout Popup"))

                            UserTracker.logUserInfo(TAG, "userLogout.setOnClickListener", UserTracker.ApiInfo(response.code(), response.body().toString()))
                            LogoutData()
                            progressBar.visibility = View.GONE
                            dialog.dismiss()
                        } else if(response.code()==403){
                            UserTracker.logUserInfo(TAG, "userLogout.setOnClickListener", UserTracker.ApiInfo(response.code(), null, "Are you sure, want to logout from all the device!!"))
                            dialog.dismiss()
                            Error_401_Helper().unAuthenticated(
                                this@DashboardActivity,
                                "Are you sure, want to logout from all the device!!",
                                true
                            )
                        }else {
                            UserTracker.logUserInfo(TAG, "userLogout.setOnClickListener", UserTracker.ApiInfo(response.code(), null, "Server not responding. Please try again later!"))
                            dialog.dismiss()
                            // A missing "default_rds_url" becomes "", which never equals
                            // Cons.DEV_URL unless that constant is itself empty. In that case the
                            // error handling runs rather than the local logout.
                            val environment = (SharedPref.get().get("default_rds_url") as String?) ?: ""
                            if (environment==Cons.DEV_URL) {
                                LogoutData()
                            } else {
                                Error_401_Helper().unAuthenticated(
                                    this@DashboardActivity,
                                    "Server not responding. Please try again later!",
                                    true
                                )
                            }
                        }
                    }
                    // On a network failure the dialog stays open with the spinner hidden and the
                    // button re-enabled, so the user can retry or cancel.
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        progressBar.visibility = View.GONE
                        tv_logout.isClickable = true

                        UserTracker.logUserInfo(TAG, "userLogout.setOnClickListener => onFailure => ${t.message}")
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        tv_cancel.setOnClickListener {
            AnalyticsLogger.logEvent("button_click", mapOf("button_click" to "Cancel Button - Logout Popup"))
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * The bottom bar's first child is its menu view, with one child per item. The indicator is
     * centered under the tab at this index. Example: tab.left=270, tab.width=270 and indicator
     * width 90 give 270 + (270-90)/2 = 360. An index at or past the item count makes getChildAt
     * return null, and tab.left then throws.
     */
    private fun moveIndicator(index:Int) {
        val menuView = bottomNav.getChildAt(0) as ViewGroup
        val tab = menuView.getChildAt(index)
        val startX = tab.left.toFloat() + (tab.width - indicator.width) / 2f
        indicator.animate()
            .translationX(startX)
            .setDuration(200)
            .setInterpolator(DecelerateInterpolator())
            .start()
    }

    /**
     * Opens or closes the start drawer by its current state. This works even though the drawer is
     * locked closed, because the lock only blocks the user's gestures.
     */
    private fun toggleDrawer() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            drawerLayout.openDrawer(GravityCompat.START)
        }
    }

    /**
     * Public so that other screens can rebuild the drawer menu, for example after data they
     * change. It uses the same position callback as the menu icon, and failures are only printed.
     */
    fun refreshSideMenu(){
        try {
            DashboardHelper.setUpDashboardSideMenu(nvView.findViewById(R.id.rvSideMenu), object : CallBack<Int>(){
                override fun onSuccess(t: Int?) {
                    transactionFragment((t as Number).toInt())
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The method is used to open the detailed profile screen */
    fun setupHomeButton() {
        // The icon switches to the profile image. Tapping it replaces the container with
        // EditProfileFragment without a back-stack entry.
        ivHome.setImageResource(R.drawable.ic_profile)
        ivHome.isClickable = true
        ivHome.setOnClickListener {
            try {
                AnalyticsLogger.logEvent("button_click", mapOf("button_click" to "Edit Profile - Post-Login Side Menu"))
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, EditProfileFragment.newInstance())
                    .commit()
            } catch (e: Exception) {
                Log.e("SideNavigation", "Error opening Edit Profile", e)
            }
        }
    }

    /** Shows the home icon, which asks for confirmation before going back to the home tab */
    fun setHome() {
        // Confirming the dialog sets the home item. isUpdatingFromBack is false at that point, so
        // the tab listener replaces the container with DashboardFragment and moves the indicator
        // to 0.
        ivHome.setImageResource(R.drawable.ic_home)
        ivHome.setOnClickListener { view: View? ->
            alertDialog(this,"Do you want to Quit ?","Changes are not saved") {
                bottomNav.selectedItemId = R.id.homeFragment
            }.noBusinessDialog2()
        }
    }

    /**
     * Same as setupHomeButton, exposed under this name.
     */
    fun setProfile() {
        setupHomeButton()
    }

    /**
     * Registered as a property so it exists before the activity is started, which
     * registerForActivityResult requires. The result is only logged, and a denial changes nothing
     * else.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                Log.d("NotificationPermission", "PERMISSION GRANTED")
            } else {
                Log.d("NotificationPermission", "PERMISSION NOT GRANTED")

            }
        }

    /**
     * On API 33 and up there are three outcomes. If the permission is already granted, this only
     * logs. If the system says a rationale should be shown, ReqPermissionDialog appears instead of
     * the system prompt. Otherwise the system prompt launches. Below API 33 notifications need no
     * runtime permission.
     */
    private fun askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                Log.d("NotificationPermission", "HAS PERMISSION")
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                val msg = "Notification Permission is required to show notifications."
                ReqPermissionDialog(this, msg).show()
            } else {
                // Directly ask for the permission
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } else {
            Log.d("NotificationPermission", "NO PERMISSION NEEDED")
        }

    }

    override fun onNetworkConnected() {
        // A silent load that fills busMobileNum, the timezone values and the drawer's social
        // icons, without a loader or maps.
        businessInfo(isShow = false)
    }

    /**
     * Offline, it shows the connection dialog and returns before any loader or request. hideLoader
     * runs on every response and failure, including silent calls where no loader was shown. Only
     * HTTP 200 with a body is parsed; other 2xx codes fall through to the generic error log.
     */
    private fun businessInfo(isShow: Boolean = false) {
        if (!App.get().isConnected()) {
            InternetConnectionDialog(this, null).show()
            return
        }
        if (isShow) showLoader()

        val params = HashMap<String, String>()
        // Missing ids are sent as empty strings.
        params["TenantId"] = SharedPref.get().get("busTenId","").toString()
        params["LocationId"] = SharedPref.get().get("busLocId","").toString()

        RetrofitClient.getUserDetails().create(RetrofitApi::class.java).businessInfo(params)
            .enqueue(object : Callback<JsonObject?> {

                override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                    hideLoader()
                    try {
                        if (response.code() == 200) {
                            UserTracker.logUserInfo(TAG, "businessInfo()", UserTracker.ApiInfo(response.code(), response.body().toString()))
                            if (response.body() != null) {
                                val mResponseBean: BusinessInfoBeanNew = Gson().fromJson(
                                    response.body(),
                                    BusinessInfoBeanNew::class.java
                                )

                                // locationTimeZone is saved under "locationtimezone" on every
                                // parsed response. timeZoneOffset is saved under "timeoffset" only
                                // when it is non-blank, so a blank value keeps whatever was stored
                                // before.
                                val timezoneOffset: String = mResponseBean.locationTimeZone
                                SharedPref.get().save("locationtimezone", timezoneOffset)
                                System.out.print( "MY Saved Time off set is = "+SharedPref.get().get("locationtimezone","")+" ")
                                // Extract and store the timezone offset
                                mResponseBean.timeZoneOffset?.takeIf { it.isNotBlank() }?.let { timezoneOffset ->
                                    SharedPref.get().save("timeoffset", timezoneOffset)
                                    Log.d("BusinessInfo", "Saved timezone offset: $timezoneOffset")
                                } ?: Log.w("BusinessInfo", "No timezone offset found in response")
                                if (isShow) {
                                    try {

                                        // Two strings are built from the same fields. address
                                        // joins everything with ", " and ends in countryCode.
                                        // locationLabel puts state and zip together with a space
                                        // and ends in country. Example: "1 Main St",
                                        // "Springfield", "IL", "62701", "US" and "United States"
                                        // give address "1 Main St, Springfield, IL, 62701, US" and
                                        // label "1 Main St, Springfield, IL 62701, United States".
                                        // A null field appears as the text "null".
                                        val address = mResponseBean.address.address1+", "+
                                                mResponseBean.address.city+", "+
                                                mResponseBean.address.state+", "+
                                                mResponseBean.address.zipCode+", "+
                                                mResponseBean.address.countryCode

                                        val locationLabel = "${mResponseBean.address.address1}, " +
                                                "${mResponseBean.address.city}, " +
                                                "${mResponseBean.address.state} " +
                                                "${mResponseBean.address.zipCode}, " +
                                                mResponseBean.address.country

                                        Log.d("BusinessLoctionName:  ", "$address")
                                        if(address.isNotEmpty()) {

                                            // The geocoder lookup serves only as a check that the
                                            // address resolves; its coordinates are not used. The
                                            // maps query is built from locationLabel. Any
                                            // exception, including the IOException the geocoder
                                            // throws when its service is unavailable, ends in the
                                            // "Direction not available." toast.
                                            val geocoder = Geocoder(this@DashboardActivity, Locale.getDefault())
                                            val results = geocoder.getFromLocationName(address, 1)

                                            if (!results.isNullOrEmpty()) {
                                                // Uri.encode escapes the spaces and commas in the
                                                // label for the query parameter. The intent is first
                                                // limited to the maps app. If no activity resolves,
                                                // the same URL opens without a package so any
                                                // handler, such as a browser, can take it.
                                                val mapIntent = "https://www.google.com/maps/search/?api=1&query=${Uri.encode(locationLabel)}"
                                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(mapIntent))
                                                intent.setPackage("com.google.android.apps.maps")

                                                if (intent.resolveActivity(packageManager) != null) {
                                                    startActivity(intent)
                                                } else {
                                                    // Fallback to browser
                                                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(mapIntent))
                                                    startActivity(browserIntent)
                                                }
                                            } else {
                                                Toaster.shortToast("Direction not available.")
                                            }
                                        }
                                    } catch (e: Exception) {
                                        Toaster.shortToast("Direction not available.")
                                    }
                                } else {
                                    try {
                                        // A null or empty phone number falls back to the fixed
                                        // digit string below, so the call tab always has something
                                        // to dial after this branch.
                                        if (mResponseBean.phoneNumber != null && mResponseBean.phoneNumber.isNotEmpty()) {
                                            busMobileNum = mResponseBean.phoneNumber
                                        } else
                                            busMobileNum = "1234567890"

                                        // Each of the five social slots shows its icon only when
                                        // its active flag is true and its value is non-empty;
                                        // otherwise the icon is hidden. A tap builds
                                        // "{socialMediaUrlN}/{socialMediaValueN}", e.g. base "B"
                                        // and value "p" give "B/p", and passes it to
                                        // Utils.urlRedirection. The click handlers capture
                                        // mResponseBean, so they use this response's values until
                                        // a later load replaces them.
                                        if (mResponseBean.socialMediaSettings.socialMediaIsActive1 && mResponseBean.socialMediaSettings.socialMediaValue1 != null && !mResponseBean.socialMediaSettings.socialMediaValue1.isNullOrEmpty()) {
                                            nvView.findViewById<ImageView>(R.id.facebook).visibility = View.VISIBLE
                                            nvView.findViewById<ImageView>(R.id.facebook).setOnClickListener {
                                                AnalyticsLogger.logEvent("button_click", mapOf("button_click" to "Facebook Button - Dashboard Screen"))
                                                if(mResponseBean.socialMediaSettings.socialMediaUrl1 != null && !mResponseBean.socialMediaSettings.socialMediaUrl1.isNullOrEmpty()) {
                                                    if (mResponseBean.socialMediaSettings.socialMediaUrl1.startsWith("http://") && mResponseBean.socialMediaSettings.socialMediaIsActive1.toString().startsWith("https://")) {
                                                        Toaster.shortToast("Something went wrong, Please try again!")
                                                    } else {
                                                        val url = "${mResponseBean.socialMediaSettings.socialMediaUrl1}/${mResponseBean.socialMediaSettings.socialMediaValue1}"
                                                        Log.d("socialLinks", "Facebook = $url")
                                                        Utils.urlRedirection(
                                                            this@DashboardActivity,
                                                            url
                                                        )
                                                    }
                                                }
                                            }
                                        } else {
                                            nvView.findViewById<ImageView>(R.id.facebook).visibility = View.GONE
                                        }

                                        // Slots 2 to 5 show a toast when their base URL is empty.
                                        // Slot 1 does nothing in that case.
                                        if (mResponseBean.socialMediaSettings.socialMediaIsActive2 && mResponseBean.socialMediaSettings.socialMediaValue2 != null && !mResponseBean.socialMediaSettings.socialMediaValue2.isNullOrEmpty()) {
                                            nvView.findViewById<ImageView>(R.id.insta).visibility = View.VISIBLE
                                            nvView.findViewById<ImageView>(R.id.insta).setOnClickListener {
                                                AnalyticsLogger.logEvent("button_click", mapOf("button_click" to "Instagram Button - Dashboard Screen"))
                                                if(mResponseBean.socialMediaSettings.socialMediaUrl2 != null && !mResponseBean.socialMediaSettings.socialMediaUrl2.isNullOrEmpty()) {
                                                    val url = "${mResponseBean.socialMediaSettings.socialMediaUrl2}/${mResponseBean.socialMediaSettings.socialMediaValue2}"
                                                    Log.d("socialLinks", "Instagram = $url")
                                                    Utils.urlRedirection(
                                                        this@DashboardActivity,
                                                        url
                                                    )
                                                }else{
                                                    Toaster.shortToast("Something went wrong, Please try again!")
                                                }
                                            }
                                        } else {
                                            nvView.findViewById<ImageView>(R.id.insta).visibility = View.GONE
                                        }

                                        if (mResponseBean.socialMediaSettings.socialMediaIsActive3 && mResponseBean.socialMediaSettings.socialMediaValue3 != null && !mResponseBean.socialMediaSettings.socialMediaValue3.isNullOrEmpty()) {
                                            nvView.findViewById<ImageView>(R.id.pinterest).visibility = View.VISIBLE
                                            nvView.findViewById<ImageView>(R.id.pinterest).setOnClickListener {
                                                AnalyticsLogger.logEvent("button_click", mapOf("button_click" to "Pinterest Button - Dashboard Screen"))
                                                if(mResponseBean.socialMediaSettings.socialMediaUrl3 != null && !mResponseBean.socialMediaSettings.socialMediaUrl3.isNullOrEmpty()) {
                                                    val url = "${mResponseBean.socialMediaSettings.socialMediaUrl3}/${mResponseBean.socialMediaSettings.socialMediaValue3}"
                                                    Log.d("socialLinks", "pinterest = $url")
                                                    Utils.urlRedirection(
                                                        this@DashboardActivity,
                                                        url
                                                    )
                                                }else{
                                                    Toaster.shortToast("Something went wrong, Please try again!")
                                                }
                                            }
                                        } else {
                                            nvView.findViewById<ImageView>(R.id.pinterest).visibility = View.GONE
                                        }

                                        if (mResponseBean.socialMediaSettings.socialMediaIsActive4 && mResponseBean.socialMediaSettings.socialMediaValue4 != null && !mResponseBean.socialMediaSettings.socialMediaValue4.isNullOrEmpty()) {
                                            nvView.findViewById<ImageView>(R.id.twitter).visibility = View.VISIBLE
                                            nvView.findViewById<ImageView>(R.id.twitter).setOnClickListener {
                                                AnalyticsLogger.logEvent("button_click", mapOf("button_click" to "Twitter Button - Dashboard Screen"))
                                                if(mResponseBean.socialMediaSettings.socialMediaUrl4 != null && !mResponseBean.socialMediaSettings.socialMediaUrl4.isNullOrEmpty()) {
                                                    val url = "${mResponseBean.socialMediaSettings.socialMediaUrl4}/${mResponseBean.socialMediaSettings.socialMediaValue4}"
                                                    Log.d("socialLinks", "twitter = $url")
                                                    Utils.urlRedirection(
                                                        this@DashboardActivity,
                                                        url
                                                    )
                                                }else{
                                                    Toaster.shortToast("Something went wrong, Please try again!")
                                                }
                                            }
                                        } else {
                                            nvView.findViewById<ImageView>(R.id.twitter).visibility = View.GONE
                                        }

                                        // Slot 5 splits the same active-and-value test into two
                                        // nested checks, and both failing paths hide the icon.
                                        if (mResponseBean.socialMediaSettings.socialMediaIsActive5) {
                                            if (mResponseBean.socialMediaSettings.socialMediaValue5 != null && !mResponseBean.socialMediaSettings.socialMediaValue5.isNullOrEmpty()) {
                                                nvView.findViewById<ImageView>(R.id.youtube).visibility = View.VISIBLE
                                                nvView.findViewById<ImageView>(R.id.youtube).setOnClickListener {
                                                    AnalyticsLogger.logEvent("button_click", mapOf("button_click" to "Youtube Button - Dashboard Screen"))
                                                    if(mResponseBean.socialMediaSettings.socialMediaUrl5 != null && !mResponseBean.socialMediaSettings.socialMediaUrl5.isNullOrEmpty()) {
                                                        val url = "${mResponseBean.socialMediaSettings.socialMediaUrl5}/${mResponseBean.socialMediaSettings.socialMediaValue5}"
                                                        Log.d("socialLinks", "youtube = $url")
                                                        Utils.urlRedirection(
                                                            this@DashboardActivity,
                                                            url
                                                        )
                                                    }else{
                                                        Toaster.shortToast("Something went wrong, Please try again!")
                                                    }
                                                }
                                            } else {
                                                nvView.findViewById<ImageView>(R.id.youtube).visibility = View.GONE
                                            }
                                        } else {
                                            nvView.findViewById<ImageView>(R.id.youtube).visibility = View.GONE
                                        }

                                    } catch (e: java.lang.Exception) {
                                        e.printStackTrace()
                                    }

                                    Log.d("SocialMedia_URL", "${mResponseBean.socialMediaSettings.socialMediaUrl1}/${mResponseBean.socialMediaSettings.socialMediaValue1}")
                                    Log.d("SocialMedia_URL", "${mResponseBean.socialMediaSettings.socialMediaUrl2}/${mResponseBean.socialMediaSettings.socialMediaValue5}")
                                }
                            } else {
                                // A 200 with a null body is only logged, with no message to the
                                // user.
                                MyLogs.addLog(LogEnums.LogType.MyInfo,"Dashboard", "Something went wrong  business respone : "+response.body())
                            }
                        } else {
                            // HTTP 500 shows the server-down dialog and a toast. Any other code is
                            // only tracked.
                            if(response.code()==500) {
                                UserTracker.logUserInfo(TAG, "businessInfo()", UserTracker.ApiInfo(response.code(), null, "Sorry for the inconvenience, Server is down!"))
                                Error_401_Helper().ServicenotAvailable(
                                    this@DashboardActivity,
                                    "Sorry for the inconvenience, Server is down!",
                                    true
                                )
                                Toaster.shortToast("Sorry for the inconvenience, Server is down!")
                            } else {
                                UserTracker.logUserInfo(TAG, "businessInfo()", UserTracker.ApiInfo(response.code(), null, "Branding API Error #somethingWentWrong"))
                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // No message reaches the user on a transport failure; only the loader is hidden.
                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    UserTracker.logUserInfo(TAG, "businessInfo() => onFailure => ${t.message}")
                    hideLoader()
                    Log.d("onFailure", "Something went wrong while getting business info!")
                }
            })
    }

    /**
     * Order is essential here. Every value to keep is read into locals, and the three stored lists
     * are parsed into member lists, all before the clear. Then the store is cleared and the kept
     * values are written back, the lists are rebuilt, and UserActivity opens. Reading any of these
     * after the clear would lose them.
     */
    internal fun LogoutData(){
            val onlineWebViewURL = SharedPref.get().get("onlineWebViewURL", "") as String
            val baseUrl = SharedPref.get().get("baseURL", "") as String
            val businessTenId = SharedPref.get().get("busTenId", "") as String
            val businessLocId = SharedPref.get().get("busLocId", "") as String
            val tenantId = SharedPref.get().get("busTenId", "") as String
            val locationId = SharedPref.get().get("busLocId", "") as String

            val StoreName = SharedPref.get().get("busStoreName", "") as String
            val BusType = SharedPref.get().get("busType", "") as String
            val ExternalId = SharedPref.get().get("busExternalId", "") as String
            val LocationId = SharedPref.get().get("busLocId", "") as String
            val TenantId = SharedPref.get().get("busTenId", "") as String
            // Null when no count is stored, and it is saved back as null.
            val msgCount = SharedPref.get().get("msg_count") as Int?
            val token = SharedPref.get().get("token","") as String
            val AccentColor = SharedPref.get().get("AccentColor")
            val AccentTextColor = SharedPref.get().get("AccentTextColor")
            val BusinessLogo = SharedPref.get().get("BusinessLogo")
            val ButtonColor = SharedPref.get().get("ButtonColor")
            val ButtonTextColor = SharedPref.get().get("ButtonTextColor")
            val CustomMessage = SharedPref.get().get("CustomMessage")
            val CustomMessageTextColor = SharedPref.get().get("CustomMessageTextColor")
            val CustomMessageFontBold = SharedPref.get().get("CustomMessageFontBold")
            val CustomMessageFontItalic = SharedPref.get().get("CustomMessageFontItalic")
            val CustomMessageFontUnderlined = SharedPref.get().get("CustomMessageFontUnderlined")
            val HomeScreenStartColor = SharedPref.get().get("HomeScreenStartColor")
            val HomeScreenEndColor = SharedPref.get().get("HomeScreenEndColor")
            val HomeScreenImage = SharedPref.get().get("HomeScreenImage")
            val HomeScreenType = SharedPref.get().get("HomeScreenType")
            val IsEnabled = SharedPref.get().get("IsEnabled")
            val LoginScreenBackgroundStartColor = SharedPref.get().get("LoginScreenBackgroundStartColor")
            val LoginScreenBackgroundEndColor = SharedPref.get().get("LoginScreenBackgroundEndColor")
            val LoginScreenBackgroundImage = SharedPref.get().get("LoginScreenBackgroundImage")
            val LoginScreenBackgroundType = SharedPref.get().get("LoginScreenBackgroundType")
        // The stored list is flattened by removing brackets, parentheses and quotes, then split on
        // commas. Example: ["a","b"] becomes "a,b" and then [a, b]. A stored "[]" passes the
        // non-empty check and yields one empty string. An item that contains a comma is split in
        // two.
        if ((SharedPref.get().get("add_to_calender", "") as String).isNotEmpty()) {
            getHiddenPromoList = SharedPref.get().get("add_to_calender", "") as String
            val regex = "[\\[\\]\\(\\)]".toRegex() // Create a regular expression to match [, ], (, and )
            var cleaned = getHiddenPromoList.replace(regex, "") // Remove them using the regular expression
            cleaned = cleaned.replace("\"", "") // Remove all double quotes
            // This local shadows the member of the same name inside the block. The third block
            // therefore writes to this.sharedListDemo explicitly.
            val sharedListDemo: List<String> = cleaned.split(",")
            sharedList.clear()
            for (demo in sharedListDemo) {
                sharedList.add(demo)
            }
        }
        if ((SharedPref.get().get("hidden_promo_id", "") as String).isNotEmpty()) {
            getHiddenPromoList = SharedPref.get().get("hidden_promo_id", "") as String
            val regex = "[\\[\\]\\(\\)]".toRegex() // Create a regular expression to match [, ], (, and )
            var cleaned = getHiddenPromoList.replace(regex, "") // Remove them using the regular expression
            cleaned = cleaned.replace("\"", "") // Remove all double quotes
            val sharedListDemo: List<String> = cleaned.split(",")
            hidePromoClickedCardStackAdapter.clear()
            for (demo in sharedListDemo) {
                hidePromoClickedCardStackAdapter.add(demo)
            }
        }
        if ((SharedPref.get().get("hidden_promo_login_id", "") as String).isNotEmpty()) {
            getHiddenPromoList = SharedPref.get().get("hidden_promo_login_id", "") as String
            val regex = "[\\[\\]\\(\\)]".toRegex() // Create a regular expression to match [, ], (, and )
            var cleaned = getHiddenPromoList.replace(regex, "") // Remove them using the regular expression
            cleaned = cleaned.replace("\"", "") // Remove all double quotes
            val sharedListDemo: List<String> = cleaned.split(",")
            this.sharedListDemo.clear()
            for (demo in sharedListDemo) {
                this.sharedListDemo.add(demo)
            }
        }

        // The environment and URL settings are read right before the clear so they can be restored
        // after it.
        val defaultURL = SharedPref.get().getStringValue("default_rds_url")
        val rds_url = SharedPref.get().get("rds_url")
        val url_type = SharedPref.get().getStringValue("url_type")
            SharedPref.get().deleteSingleItem(Cons.USER_IMAGE)
            SharedPref(this).clearAll()
            sharedPref.save("busTenId", businessTenId)
            sharedPref.save("busLocId", businessLocId)
            SharedPref.get().save("default_rds_url", defaultURL)
            SharedPref.get().save("rds_url", rds_url)
            SharedPref.get().save("url_type", url_type)
            sharedPref.save("busLocId", LocationId)
            sharedPref.save("busTenId", TenantId)
            sharedPref.save("onlineWebViewURL", onlineWebViewURL)
            sharedPref.save("busExternalId", ExternalId)
            sharedPref.save("busStoreName", StoreName)
            sharedPref.save("busType",  BusType)
            sharedPref.save("msg_count",  msgCount)
            SharedPref.get().save("AccentColor",  AccentColor)
            SharedPref.get().save("AccentTextColor",  AccentTextColor)
                Log.d("DashboardActivity logo",BusinessLogo.toString())
            SharedPref.get().save("BusinessLogo",  BusinessLogo)
            SharedPref.get().save("ButtonColor",  ButtonColor)
            SharedPref.get().save("ButtonTextColor",  ButtonTextColor)
            SharedPref.get().save("CustomMessage",  CustomMessage)
            SharedPref.get().save("CustomMessageTextColor",  CustomMessageTextColor)
            SharedPref.get().save("CustomMessageFontBold",  CustomMessageFontBold)
            SharedPref.get().save("CustomMessageFontItalic",  CustomMessageFontItalic)
            SharedPref.get().save("CustomMessageFontUnderlined",  CustomMessageFontUnderlined)
            SharedPref.get().save("HomeScreenStartColor",  HomeScreenStartColor)
            SharedPref.get().save("HomeScreenEndColor",  HomeScreenEndColor)
            SharedPref.get().save("HomeScreenImage",  HomeScreenImage)
            SharedPref.get().save("HomeScreenType",  HomeScreenType)
            SharedPref.get().save("IsEnabled",  IsEnabled)
            SharedPref.get().save("LoginScreenBackgroundEndColor",  LoginScreenBackgroundEndColor)
            SharedPref.get().save("LoginScreenBackgroundImage",  LoginScreenBackgroundImage)
            SharedPref.get().save("LoginScreenBackgroundStartColor",  LoginScreenBackgroundStartColor)
            SharedPref.get().save("LoginScreenBackgroundType",  LoginScreenBackgroundType)
            SharedPref.get().save("baseURL",  baseUrl)
            SharedPref.get().save("token",  token)
            SharedPref.get().save("busTenId",  tenantId)
            SharedPref.get().save("busLocId",  locationId)

            // The list written back is the parsed in-memory list, with any value still stored
            // under the key merged in front of it.
            val result = ArrayList<String>()
            val type = object : TypeToken<List<String?>?>() {}.type
            val get = SharedPref.get().get("add_to_calender", "") as String
            if (get != "") result.addAll(Gson().fromJson(get, type))
            val size = sharedList.size
            for (i in 0 until size) {
                result.add(sharedList[i])
            }
            SharedPref.get().setList("add_to_calender", result)

            // result2 is filled from hidePromoClickedCardStackAdapter and saved as
            // "hidden_promo_id".
            val result2 = ArrayList<String>()
            val type2 = object : TypeToken<List<String?>?>() {}.type
            val get2 = SharedPref.get().get("hidden_promo_id", "") as String
            if (get2 != "") result.addAll(Gson().fromJson(get2, type2))
            val size2 = hidePromoClickedCardStackAdapter.size
            for (i in 0 until size2) {
                result2.add(hidePromoClickedCardStackAdapter[i])
            }
            SharedPref.get().setList("hidden_promo_id", result2)

            // Outside the parsing blocks, sharedListDemo means the member list, so result3 holds
            // the parsed "hidden_promo_login_id" items.
            val result3 = ArrayList<String>()
            val type3 = object : TypeToken<List<String?>?>() {}.type
            val get3 = SharedPref.get().get("hidden_promo_login_id", "") as String
            if (get3 != "") result.addAll(Gson().fromJson(get3, type3))
            val size3 = sharedListDemo.size
            for (i in 0 until size3) {
                result3.add(sharedListDemo[i])
            }
            SharedPref.get().setList("hidden_promo_login_id", result3)

        // finish removes this dashboard, so back from the login flow in UserActivity does not
        // return to the signed-out dashboard.
        startActivity(Intent(this, UserActivity::class.java))
        finish()
    }


}
