/*
 * Hosts the pre-login user screens: it themes a toolbar from stored accent colours, picks the
 * first fragment from stored business and token values, and wires the toolbar icons and side
 * drawer. Side menu rows from DashboardHelper reach transactionFragment as a position, which opens
 * a fragment on the "sideNav" back stack and closes the drawer. The back callback pops that stack
 * first, and only on an empty stack uses a double-press check to exit. isNavigating is shared
 * between transactionFragment and a delayed main-thread reset.
 */
package com.altetia.userAction

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.google.android.material.navigation.NavigationView
import com.altetia.R
import com.altetia.base.App
import com.altetia.base.BaseActivity
import com.altetia.base.Error_401_Helper
import com.altetia.base.LogEnums
import com.altetia.base.MyLogs
import com.altetia.dashboard.DashboardHelper
import com.altetia.dashboard.privacyPolicy.PrivacyPolicy
import com.altetia.databinding.ActivityUserBinding
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.AnalyticsLogger
import com.altetia.others.CallBack
import com.altetia.others.Cons
import com.altetia.others.Toaster
import com.altetia.userAction.login.LoginFragment

class UserActivity : BaseActivity() {
    private lateinit var binding: ActivityUserBinding
    lateinit var ivHome: ImageView
    lateinit var ivMenu: ImageView
    lateinit var toolbar: RelativeLayout
    lateinit var tvToolbarSingleBusiness: TextView
    lateinit var spToolbarBusiness: Spinner
    lateinit var sharedPref: SharedPref
    lateinit var drawerLayout: DrawerLayout
    lateinit var nvView: NavigationView
    lateinit var llToolbarSelectedBusiness: LinearLayout
    lateinit var tvVersion: TextView
    /**
     * Holds the stored "searched_business" value read in onCreate; only its nullness is checked
     * when choosing the first fragment.
     */
    var strForBussiness: String? = ""
    /**
     * Set while a side-menu navigation is in progress so repeated taps within two seconds are
     * ignored.
     */
    private var isNavigating = false



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPref = SharedPref(this)
        MyLogs.addLog(LogEnums.LogType.MyInfo, "UserActivity", "UserActivity screen start # onCreate")
        strForBussiness = sharedPref.get("searched_business", "")
        setContentView(R.layout.activity_user)
        binding = ActivityUserBinding.inflate(layoutInflater)

        ivHome = this@UserActivity.findViewById(R.id.ivHome)
        ivMenu = this@UserActivity.findViewById(R.id.ivMenu)
        toolbar = this@UserActivity.findViewById(R.id.rlHideView)
        tvToolbarSingleBusiness = this@UserActivity.findViewById(R.id.tvSingleBusiness)
        spToolbarBusiness = this@UserActivity.findViewById(R.id.spBusiness)
        drawerLayout = this@UserActivity.findViewById(R.id.drawer_layout)
        nvView = this@UserActivity.findViewById(R.id.nvView)
        llToolbarSelectedBusiness = this@UserActivity.findViewById(R.id.llSelectedBusiness)
        tvVersion = this@UserActivity.findViewById(R.id.tvVersion)

        // The accent text colour tints both toolbar icons and the single-business label; a
        // non-empty value that parseColor cannot read throws here.
        if (!sharedPref.get("AccentTextColor","").isNullOrEmpty()) {
            ivHome.setColorFilter(android.graphics.Color.parseColor(sharedPref.get("AccentTextColor").toString()))
            ivMenu.setColorFilter(android.graphics.Color.parseColor(sharedPref.get("AccentTextColor").toString()))
            tvToolbarSingleBusiness.setTextColor(android.graphics.Color.parseColor(sharedPref.get("AccentTextColor").toString()))
        }
        if (!sharedPref.get("AccentColor","").isNullOrEmpty()) {
            toolbar.setBackgroundColor(android.graphics.Color.parseColor(sharedPref.get("AccentColor").toString()))
        }


        // Compared as String?: the android.jar built against here has no @Nullable on getStringExtra, so
        // .toString() on the missing extra would throw instead of giving "null".
        if (intent.getStringExtra("name") == "login" ){
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container,LoginFragment()).commit()
        }
        // This decides the starting fragment. A null stored business opens BusinessFinderFragment.
        // A non-null one opens BusinessFinderFragment with no stored token, or LoginFragment with
        // one. Because this replace is committed after the "login" one above, it is the fragment
        // that ends up in the container.
        if (strForBussiness != null) {
            if (SharedPref.get().get("token", "").isNullOrEmpty()) {
                supportFragmentManager.beginTransaction().replace(R.id.fragment_container,BusinessFinderFragment()).commit()
            }else{
                supportFragmentManager.beginTransaction().replace(R.id.fragment_container,LoginFragment()).commit()
            }

        } else {
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container,BusinessFinderFragment()).commit()
        }


        ivMenu.setOnClickListener {
            toggleDrawer()
        }

        // Home opens login only once a business has been picked and a base URL is known. A null,
        // empty or "[]" stored value counts as no business.
        ivHome.setOnClickListener {
            val recentBus =   SharedPref.get().get<String?>("searched_business")
            if (recentBus.isNullOrEmpty() || recentBus =="" || recentBus =="[]"){
                Toaster.shortToast("No business selected yet")
            }else{
                if (App.get().base_URL.isNullOrEmpty()) {
                    Error_401_Helper().ServicenotAvailable(
                        this,
                        "Please verify your business location.",
                        true
                    )
                }else{
                    supportFragmentManager.beginTransaction().replace(R.id.fragment_container,LoginFragment()).commit()
                }
            }
        }

        // Drawer rows report their adapter position, and transactionFragment maps it to a screen.
        DashboardHelper.setUpUser(nvView.findViewById(R.id.rvSideMenu), object :
            CallBack<Int>() {
            override fun onSuccess(position: Int) {
                transactionFragment(position)
            }
        })

        var manager =  packageManager.getPackageInfo(this.packageName, 1)
        tvVersion.setText("Version " + manager.versionName)
        // A click listener that does nothing, plus a long-click listener returning true, keeps
        // both gestures on the version label from reaching any default handling.
        tvVersion.setOnClickListener {
            // No action permitted
        }
        tvVersion.setOnLongClickListener {
            // Consume long click
            true
        }

        // Registers the back callback after the views are set up; being tied to this activity's
        // lifecycle, it is dropped when the activity is destroyed.
        onBackPress()

    }

    /**
     * Removes every current fragment, each in its own transaction, and then replaces the container
     * with BusinessFinderFragment.
     */
    private fun resetFragments(activity: UserActivity) {
        val fragments = activity.supportFragmentManager.fragments
        for (fragment in fragments) {
            activity.supportFragmentManager.beginTransaction().remove(fragment).commit()
        }
        // Add the initial fragment
        activity.supportFragmentManager.beginTransaction().replace(R.id.fragment_container, BusinessFinderFragment()).commit()
    }

    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always falls outside the window.
     */
    private var backPressTime: Long = 0
    private var toast: Toast? = null
    fun onBackPress() {
        // Enabled from the start, so this callback handles every back press while the activity is
        // active.
        onBackPressedDispatcher.addCallback(this,object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Screens opened from the side menu are on the back stack, so back returns through
                // them before the exit check.
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack()
                } else {
                    // A second press within 300 ms exits. For example, presses at t=1000 and
                    // t=1250 give 250 ≤ 300 and finish, while t=1400 gives 400 and only shows the
                    // toast again. finishAffinity also closes activities below this one in the
                    // same task.
                    if ((System.currentTimeMillis() - backPressTime) <= 300) {
                        toast?.cancel()
                        finish()
                        finishAffinity()
                    } else {
                        toast?.cancel()
                        toast = Toast.makeText(this@UserActivity, "Press twice to exit", Toast.LENGTH_SHORT)
                        toast?.show()
                        backPressTime = System.currentTimeMillis()
                    }
                }
            }
        })
    }

    fun transactionFragment(position: Int) {
        // Drops any call while an earlier one is still inside its two-second window, so double
        // taps do not stack duplicate fragments.
        if (isNavigating) {
            return
        }
        isNavigating = true
        // Positions follow the row order built by UserSideNavAdapter: 0 is Connected Businesses, 1
        // is Terms & Conditions, 2 is Privacy Policy. Any other value opens nothing but still
        // toggles the drawer and sets the guard.
        when (position) {
            0 -> {
                val bustenId: String = SharedPref.get().get("busTenId", Cons.TENNET_ID).toString()
                val busLocId: String = SharedPref.get().get("busLocId", Cons.LOCATION_ID).toString()
                val baseURl = App.get().base_URL

                // An empty tenant id, empty location id or empty base URL shows the verification
                // message instead of navigating.
                if (bustenId.isNullOrEmpty() || busLocId.isNullOrEmpty()|| baseURl == "" ){
                    Error_401_Helper().ServicenotAvailable(
                        this,
                        "Please verify your business store by entering you phone number.",
                        true
                    )
                }else{
                    AnalyticsLogger.logEvent("button_click", mapOf("button_click" to "Connected Businesses - Pre-Login Side Menu"))
                    supportFragmentManager.beginTransaction().replace(R.id.fragment_container, ConnectedBusiness())
                        .addToBackStack("sideNav").commit()
                }

            }
            1 -> {
                // PrivacyPolicy is given its screen title and page URL through its arguments
                // Bundle.
                var fragment = PrivacyPolicy()
                var business = Bundle()
                business.putString("title", "Terms & Conditions")
                business.putString(
                    "URL",
                    "https://www.vendor.example/mobile-app-agreement"
                )
                AnalyticsLogger.logEvent("button_click", mapOf("button_click" to "Terms & Conditions - Pre-Login Side Menu"))
                fragment.arguments = business
                supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment)
                    .addToBackStack("sideNav")
                    .commit()
            }

            2 -> {

                AnalyticsLogger.logEvent("button_click", mapOf("button_click" to "Privacy Policy - Pre-Login Side Menu"))
                var fragment = PrivacyPolicy()
                var business = Bundle()
                business.putString("title", "Privacy Policy")
                business.putString("URL", "https://www.vendor.example/privacy-policy")
                fragment.arguments = business
                supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment)
                    .addToBackStack("sideNav")
                    .commit()
            }
        }


        // Selecting a row was done from the open drawer, so toggling here closes it.
        toggleDrawer()

        // Reset the flag after a delay
        Handler(Looper.getMainLooper()).postDelayed({
            isNavigating = false
        }, 2000)

    }

    private fun toggleDrawer() {

        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            drawerLayout.openDrawer(GravityCompat.START)
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

}
