/*
 * Shows the splash screen, checks Firebase Remote Config for a newer app version, then fetches a
 * server URL and routes the user onward. Control runs from onResume to checkForceUpdate. That
 * either shows an update dialog or calls getBaseUrl, whose network callback calls userRedirection,
 * which starts the next activity after a delay. The redirectPending flag links onResume and
 * getBaseUrl so the check is not restarted once routing has begun. SharedPref holds both the
 * update-dialog state and the fetched URLs across launches.
 */
package com.altetia

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.altetia.base.BaseActivity
import com.altetia.dashboard.DashboardActivity
import com.altetia.dialogs.ConfirmationDialog
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.onboarding.onboardingActivity
import com.altetia.others.UserTracker
import com.altetia.others.Utils
import com.altetia.retrofit.RetrofitApi
import com.altetia.retrofit.RetrofitClientBaseUrl
import com.altetia.userAction.S3Bean.NewRdsAwsResponse
import com.altetia.userAction.UserActivity
import io.belvadex.shipbooksdk.Log
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Splash : BaseActivity() {
    private lateinit var remoteConfig: FirebaseRemoteConfig
    private val TAG = "SplashScreen"
    private var updateDialog: ConfirmationDialog? =null
    /**
     * Stays false until getBaseUrl starts; after that, returning to this screen does not trigger a
     * second update check.
     */
    private var redirectPending = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)


    }

    override fun onResume() {
        super.onResume()

        // onResume also runs when the user comes back from the store link opened by the dialog, so
        // the update check repeats until the user reaches getBaseUrl.
        if (!redirectPending) checkForceUpdate()

    }

    private fun getBaseUrl() {
        // Set before the request is sent, so an onResume during the network call does not start
        // another update check.
        redirectPending = true
        UserTracker.logUserInfo(TAG, "getBaseUrl()")
        val getBaseApi = RetrofitClientBaseUrl.getCurrentBaseUrl().create(RetrofitApi::class.java).baseUrl()
        getBaseApi.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                try {
                    if (response.isSuccessful) {
                        Log.e("BASEURL", "BASE_URL: ${response.body()}")
                        UserTracker.logUserInfo(TAG, "getBaseUrl()", UserTracker.ApiInfo(response.code(), "${response.body()}"))
                        // Any parsing error here is caught below, and the redirect still happens.
                        val serverResponse = Gson().fromJson(response.body(), NewRdsAwsResponse::class.java)
                        val serverUrl = serverResponse.updated_server_url

                        // The fetched URL is always stored as default_rds_url. rds_url is replaced
                        // only when no URL type is set or the type is "default", so a different
                        // stored type keeps its own rds_url.
                        SharedPref.get().save("default_rds_url",  serverUrl)
                        val selectedUrlType = SharedPref.get().getStringValue("url_type")
                        if (selectedUrlType == null || selectedUrlType == "default"){
                            SharedPref.get().save("url_type", "default")
                            SharedPref.get().save("rds_url", serverUrl)
                        }
                    } else {
                        UserTracker.logUserInfo(TAG, "getBaseUrl()", UserTracker.ApiInfo(response.code(),null, "Something went wrong while getting the base url."))
                        Log.i("AwsUrl", "Something went wrong while getting the base url.")
                    }
                } catch (e: java.lang.Exception) {
                    UserTracker.logUserInfo(TAG, "getBaseUrl() => Exception => ${e.localizedMessage}")
                    e.localizedMessage?.let { Log.e("Exception", it) }
                }
                // Runs after a success, an error code or an exception, so the user always leaves
                // the splash screen once the server answers.
                userRedirection()
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Log.e("ContentValues", "onFailure ${t.message}")
                UserTracker.logUserInfo(TAG, "getBaseUrl() => onFailure => ${t.message}")
                userRedirection()
            }
        })
    }

    private fun userRedirection() {
       // A missing or false "on_boarding" value sends the user to onboarding. Otherwise an empty
       // user_id leads to UserActivity and a non-empty one leads to DashboardActivity.
       val showOnBoardingScreen = SharedPref.get().getBooleanValue("on_boarding") ?: false
        val userId = SharedPref.get().getStringValue("user_id")

        // The next screen opens 2000 ms after the call. finish() removes the splash from the back
        // stack in each branch.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!showOnBoardingScreen){
                startActivity(Intent(this, onboardingActivity::class.java))
                finish()
            }else{
                if (Utils.isEmptyString(userId)) {
                    startActivity(Intent(this, UserActivity::class.java))
                    finish()
                } else {
                    startActivity(Intent(this, DashboardActivity::class.java))
                    finish()
                }
            }
        }, 2000)
    }

    /**
     * Routing goes to getBaseUrl on every path except the one that shows the dialog; there,
     * getBaseUrl runs only after the user taps Skip.
     */
    private fun checkForceUpdate() {
        remoteConfig = FirebaseRemoteConfig.getInstance()

        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600) // 1 hour cache
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        // The settings and defaults are applied asynchronously before this fetch. Cached values up
        // to one hour old may be used instead of a fresh fetch.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    val latestVersion = remoteConfig.getString("latest_version_android")
                    val isUpdateRequired = remoteConfig.getBoolean("is_update_required")
                    val alertTitle = remoteConfig.getString("alert_title")
                    val alertMessage = remoteConfig.getString("alert_message")
                    val appLink = remoteConfig.getString("android_app_link")

                    // A null versionName is treated as "0", so any published version with a
                    // leading part above zero counts as newer.
                    val currentVersion = packageManager.getPackageInfo(packageName, 0).versionName ?: "0"

                    if (isUpdateRequired) {
                        // When an update is required, the "shown" flag is reset each launch, so
                        // the dialog appears every time until the app is updated.
                        SharedPref.get().save("force update", false)
                    }

                    val isDialogDisplayed: Boolean = SharedPref.get().getBooleanValue("force update")

                    if (isUpdateAvailable(currentVersion, latestVersion)) {
                        // An optional update is offered only while "force update" is false. After
                        // Skip, or after tapping Update on an optional prompt, the flag becomes
                        // true and later launches go straight to getBaseUrl.
                        if (isUpdateRequired || !isDialogDisplayed) {
                            // Stops a second dialog from stacking when onResume runs again while
                            // one is still visible.
                            if (updateDialog == null || !updateDialog!!.isShowing) {
                                updateDialog = ConfirmationDialog(
                                    this@Splash,
                                    alertTitle,
                                    "Update",
                                    "Skip",
                                    alertMessage,
                                    isUpdateRequired,
                                    onYes = {
                                        if (!isUpdateRequired) {
                                            SharedPref.get().save("force update", true)
                                        }
                                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appLink)))
                                    },
                                    onCancel = {
                                        SharedPref.get().save("force update", true)
                                        getBaseUrl()
                                    }
                                )
                                updateDialog?.show()
                            }
                        } else {
                            getBaseUrl()
                        }
                    } else {
                        getBaseUrl()
                    }
                } else {
                    Log.e(TAG, "Remote Config fetch failed", task.exception)
                    task.exception?.message?.let {
                        Log.e(TAG, "Fetch failure message: $it")
                    }
                    // A failed Remote Config fetch does not block the user; routing continues as
                    // if no update exists.
                    getBaseUrl()

                }
            }
    }
    /**
     * Compares dot-separated numeric versions part by part from the left. A missing part counts as
     * 0. Example: "1.2" against "1.10" gives [1,2] and [1,10]; at index 1, 10 > 2, so it returns
     * true. "1.2" against "1.2.0" returns false.
     */
    private fun isUpdateAvailable(currentVersion: String, latestVersion: String): Boolean {
        val currentParts = currentVersion.split(".").map { it.toInt() }
        val latestParts = latestVersion.split(".").map { it.toInt() }

        // The first part that differs decides the result. Equal versions fall through and return
        // false.
        for (i in 0 until maxOf(currentParts.size, latestParts.size)) {
            val current = currentParts.getOrElse(i) { 0 }
            val latest = latestParts.getOrElse(i) { 0 }
            if (latest > current) return true
            if (latest < current) return false
        }
        return false
    }

}
