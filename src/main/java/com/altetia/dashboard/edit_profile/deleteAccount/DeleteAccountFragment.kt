/*
 * Runs the final delete-account step: it checks the email and password fields, posts them with the
 * stored tenant and location to the delete endpoint, and reports the result in a dialog. On
 * success, the dialog's OK button asks the server to drop this device's push token. After that,
 * LogoutData wipes local preferences but keeps branding, server and list entries, then restarts at
 * the login activity. Listeners are bound in onCreate against a lazily inflated binding, and
 * sharedPref must be set there before LogoutData can run.
 */
package com.altetia.dashboard.edit_profile.deleteAccount

import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.altetia.R
import com.altetia.base.Error_401_Helper
import com.altetia.base.LogEnums
import com.altetia.base.MyLogs
import com.altetia.databinding.FragmentDeleteAccountBinding
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.AnalyticsLogger
import com.altetia.others.Cons
import com.altetia.others.MyUtil
import com.altetia.others.UserTracker
import com.altetia.retrofit.RetrofitApi
import com.altetia.retrofit.RetrofitClient
import com.altetia.userAction.UserActivity
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.lang.reflect.Type

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class DeleteAccountFragment : Fragment() {

    private var param1: String? = null
    private var param2: String? = null
    /**
     * Created on first access from layoutInflater, so clickHandler in onCreate and onCreateView
     * share one view tree.
     */
    private val binding by lazy {
        FragmentDeleteAccountBinding.inflate(layoutInflater)
    }
    /**
     * Assigned in onCreate; LogoutData writes through this instance as well as through the
     * SharedPref.get() accessor.
     */
    lateinit var sharedPref: SharedPref
    val TAG = "DeleteAccountFragment"
    /**
     * Scratch buffer that each of the three list-parsing blocks in LogoutData overwrites in turn.
     */
    var getHiddenPromoList = ""
    /**
     * These three lists carry entries parsed from stored strings across the preference wipe in
     * LogoutData, where they are appended back to their keys.
     */
    var sharedList: MutableList<String> = mutableListOf()
    var sharedListDemo: MutableList<String> = mutableListOf()
    var hidePromoClickedCardStackAdapter: MutableList<String> = mutableListOf()
    /**
     * Runs on every resume, so returning from a dialog or another screen logs the screen view
     * again.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsLogger.logScreenView("Delete My Account Screen","DeleteAccountFragment")
        // Log an event when the fragment resumes
        AnalyticsLogger.logEvent("screen_name", mapOf("screen_name" to "Delete My Account Screen"))

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
        // Must be set before any click can reach LogoutData, which calls save on this field.
        sharedPref = SharedPref(requireContext())
        clickHandler()
    }

    private fun clickHandler() {
        // The submit event is logged inside callApi, and only after validation passes.
        binding.customButtonRelativeLayout3.setOnClickListener {
            callApi()
        }
        binding.closeScreen.setOnClickListener {
            AnalyticsLogger.logEvent("button_click",mapOf("button_click" to "Close Button - Delete My Account Screen"))
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): ScrollView {
        return binding.root
    }

    /**
     * Swaps the button label for a spinner while the request is in flight. The tenant and location
     * read from preferences fall back to the Cons defaults when unset. Email and password are
     * trimmed before sending.
     */
    private fun callApi() {
        if (checkValidation()){
            AnalyticsLogger.logEvent("button_click",mapOf("button_click" to "Submit Button - Delete My Account Screen"))
            binding.progressBar.visibility = View.VISIBLE
            binding.tvContinue.visibility = View.GONE
            val param = HashMap<String, Any?>()
            param["LocationID"] = SharedPref.get()["busLocId", Cons.LOCATION_ID]
            param["TenantID"] = SharedPref.get()["busTenId", Cons.TENNET_ID]
            param["Username"] = binding.etEmail.text.toString().trim()
            param["Password"] = binding.etPassword.text.toString().trim()
            RetrofitClient.getNewUserApi()
                .deleteAccount(param)
                .enqueue(object : Callback<JsonElement> {
                    // Each path restores the label and spinner first. A 2xx opens the success
                    // dialog. A code from 400 to 499 (for example 401) shows the authorization
                    // message. Anything else, such as 500 or a 3xx, shows the server-down message.
                    override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
                        UserTracker.logUserInfo(
                            TAG,
                            "callApi()",UserTracker.ApiInfo(response.code(),response.body().toString())
                        )
                        val apiCode = response.code()
                        binding.progressBar.visibility = View.GONE
                        binding.tvContinue.visibility = View.VISIBLE
                        if (response.isSuccessful){
                            deleteSuccessDialog()
                        }else if (apiCode in 400..499){
                            UserTracker.logUserInfo(
                                TAG,
                                "callApi()",UserTracker.ApiInfo(response.code(),null,"Only an authorized user can delete their account.")
                            )
                            deleteErrorDialog("Only an authorized user can delete their account.")
                        }else{
                            UserTracker.logUserInfo(
                                TAG,
                                "callApi()",UserTracker.ApiInfo(response.code(),null,"Sorry for the inconvenience, Server is down!")
                            )
                            deleteErrorDialog("Sorry for the inconvenience, Server is down!")
                        }
                    }

                    // Only the button state is restored here; no dialog appears, so a network
                    // error leaves the user on the form with nothing shown.
                    override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                        UserTracker.logUserInfo(
                            TAG,
                            "callApi() => onFailure => ${t.message}"
                        )
                        binding.progressBar.visibility = View.GONE
                        binding.tvContinue.visibility = View.VISIBLE
                    }

                })
        }
    }

    /**
     * Checks run in order and stop at the first failure: empty email, then malformed email, then
     * empty password. The error is set only on the failing field. Only the password's presence is
     * checked, not its format.
     */
    private fun checkValidation(): Boolean {
        return if (MyUtil.isEmptyString(binding.etEmail.text.toString())) {
            binding.etEmail.error = "Please provide email"
            false
        } else if (!MyUtil.isValidEmail(binding.etEmail.text.toString())) {
            binding.etEmail.error = "Please provide valid email"
            false
        } else if (MyUtil.isEmptyString(binding.etPassword.text.toString())) {
            binding.etPassword.error = "Please provide password"
            false
        } else {
            true
        }
    }

    /**
     * Reuses the 401 error layout with its own heading and message. Cancelling is disabled, so
     * only OK closes it. OK starts removing the push token, and logout follows only after that
     * request returns.
     */
    private fun deleteSuccessDialog() {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.error_401_dialog)
        val window = dialog.window
        // Dims what is behind to half strength, makes the window background transparent so the
        // layout's own shape shows, and stretches the dialog to full width.
        if (window != null) {
            val params: WindowManager.LayoutParams = window.attributes
            params.dimAmount = 0.5f
            dialog.window!!.attributes = params
            dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
        val ok = dialog.findViewById<TextView>(R.id.ok)
        val message = dialog.findViewById<TextView>(R.id.tv_message_dialog)
        val heading = dialog.findViewById<TextView>(R.id.tv)
        val progressBar = dialog.findViewById<ProgressBar>(R.id.progressBar)
        dialog.setCancelable(false)

        // Setting text values
        message.text = "Your account will be deleted within the next 24 hours."
        heading.text = "Successful"
        ok.setOnClickListener {
            try {
                // The OK button is hidden and made unclickable while the token request runs, so
                // repeated taps cannot send it twice.
                progressBar.visibility = View.VISIBLE
                ok.visibility = View.GONE
                ok.isClickable = false
                val fcmToken = SharedPref.get()["fcm_token",""]
                val accentColor: String? = SharedPref.get()["AccentColor",""]
                // The spinner takes the stored accent colour only when one is saved; otherwise it
                // keeps its default tint.
                if (!accentColor.isNullOrEmpty()) {
                    // Color.parseColor throws IllegalArgumentException on a malformed value. The
                    // tint is then skipped and the token request below is still sent.
                    try {
                        progressBar.indeterminateTintList= ColorStateList.valueOf(Color.parseColor(SharedPref.get()["AccentColor"] as String))
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    }
                }
                val tenantId = SharedPref.get()["busTenId"]
                val locationId = SharedPref.get()["busLocId"]
                // Builds the token path from tenant, location and device token. For example,
                // tenant 5, location 12 and token abc give Messenger/Tokens/5/12/abc.
                val content = "Messenger/Tokens/$tenantId/$locationId/$fcmToken"
                MyLogs.addLog(LogEnums.LogType.MyInfo,
                    "DashboardActivity",
                    "Logout current User, Passed content: $content"
                )
                val call = RetrofitClient.getUserDetails().create(RetrofitApi::class.java)
                // The request is sent only while an activity is attached. Inside the callback,
                // `it` is that activity, which the error helper receives.
                activity?.let{
                    call.deleteFCMToken(content)
                        .enqueue(object : Callback<ResponseBody> {
                            override fun onResponse(
                                call: Call<ResponseBody>,
                                response: Response<ResponseBody>
                            ) {
                                ok.isClickable = true
                                // A 2xx logs out and then dismisses. A 403 only dismisses, leaving
                                // local data as it is. Any other code dismisses and then either
                                // logs out, when the stored default_rds_url equals Cons.DEV_URL,
                                // or shows the service-unavailable prompt.
                                if (response.isSuccessful){
                                    UserTracker.logUserInfo(
                                        TAG,
                                        "deleteSuccessDialog()",UserTracker.ApiInfo(response.code(),response.body().toString())
                                    )
                                    LogoutData()
                                    progressBar.visibility = View.GONE
                                    dialog.dismiss()
                                }else if (response.code() == 403){
                                    UserTracker.logUserInfo(
                                        TAG,
                                        "deleteSuccessDialog()",UserTracker.ApiInfo(response.code(),null,"Session Expired!")
                                    )
                                    dialog.dismiss()
                                }else{
                                    UserTracker.logUserInfo(
                                        TAG,
                                        "deleteSuccessDialog()",UserTracker.ApiInfo(response.code(),null,"Sorry for the inconvenience, Server is down!")
                                    )
                                    dialog.dismiss()
                                    if ((SharedPref.get()["default_rds_url"] as String?
                                            ?: "") == Cons.DEV_URL) {
                                        LogoutData()
                                    } else {
                                        val errorHelper = Error_401_Helper()
                                        errorHelper.ServicenotAvailable(
                                            it,
                                            "Server not responding. Please try again later!",
                                            true
                                        )
                                    }
                                }
                            }

                            // A network failure only closes the dialog; preferences are kept and
                            // no navigation happens.
                            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                                dialog.dismiss()
                                UserTracker.logUserInfo(
                                    TAG,
                                    "deleteSuccessDialog() => onFailure => ${t.message}"
                                )
                            }
                        })
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        dialog.show()

    }

    /**
     * Uses the same layout and styling as the success dialog but leaves its heading untouched, and
     * OK only dismisses.
     */
    private fun deleteErrorDialog(msge: String) {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.error_401_dialog)
        val window = dialog.window
        if (window != null) {
            val params: WindowManager.LayoutParams = window.attributes
            params.dimAmount = 0.5f
            dialog.window!!.attributes = params
            dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
        val ok = dialog.findViewById<TextView>(R.id.ok)
        val message = dialog.findViewById<TextView>(R.id.tv_message_dialog)

        dialog.setCancelable(false)

        // Setting text values
        message.text = msge
        ok.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()

    }

    /**
     * Works in three phases. First it snapshots every key that must survive and parses three
     * stored lists into member fields. Then it removes the user image and clears all preferences.
     * Finally it writes the snapshot back, rebuilds the three list keys, and opens the login
     * screen.
     */
    internal fun LogoutData() {
        val rdsUrl: Any? = SharedPref.get()["rds_url"]
        val urlType: String? = SharedPref.get().getStringValue("url_type")
        val onlineWebViewURL = SharedPref.get().get("onlineWebViewURL", "")
        val baseURL = SharedPref.get().get("baseURL", "")
        val busTenId = SharedPref.get().get("busTenId", "")
        val busLocId = SharedPref.get().get("busLocId", "")
        val busTenId2 = SharedPref.get().get("busTenId", "")
        val busLocId2 = SharedPref.get().get("busLocId", "")
        val busStoreName = SharedPref.get().get("busStoreName", "")
        val busType = SharedPref.get().get("busType", "")
        val busExternalId = SharedPref.get().get("busExternalId", "")
        // Read without a default, so the count may be null, and that null is what gets saved back
        // later.
        val notificationCount = SharedPref.get().get("msg_count") as Int?
        val userToken = SharedPref.get().get("token", "")
        val AccentColor = SharedPref.get().get("AccentColor")
        val AccentTextColor = SharedPref.get().get("AccentTextColor")
        val BusinessLogo = SharedPref.get().get("BusinessLogo")
        val ButtonColor = SharedPref.get().get("ButtonColor")
        val ButtonTextColor = SharedPref.get().get("ButtonTextColor")
        val CustomMessage = SharedPref.get().get("CustomMessage")
        val CustomMessageTextColor = SharedPref.get().get("CustomMessageTextColor")
        val CustomMessageFontBold = SharedPref.get().get("CustomMessageFontBold")
        val CustomMessageFontItalic = SharedPref.get().get("CustomMessageFontItalic")
        val CustomMessageFontUnderlined =
            SharedPref.get().get("CustomMessageFontUnderlined")
        val HomeScreenStartColor = SharedPref.get().get("HomeScreenStartColor")
        val HomeScreenEndColor = SharedPref.get().get("HomeScreenEndColor")
        val HomeScreenType = SharedPref.get().get("HomeScreenType")
        val HomeScreenImage = SharedPref.get().get("HomeScreenImage")
        val IsEnabled = SharedPref.get().get("IsEnabled")
        val LoginScreenBackgroundStartColor =
            SharedPref.get().get("LoginScreenBackgroundStartColor")
        val LoginScreenBackgroundEndColor =
            SharedPref.get().get("LoginScreenBackgroundEndColor")
        val LoginScreenBackgroundImage =
            SharedPref.get().get("LoginScreenBackgroundImage")
        val LoginScreenBackgroundType =
            SharedPref.get().get("LoginScreenBackgroundType")
        val shareList = SharedPref.get().get("add_to_calender", "")
        // Turns a stored array string into items. For example, ["12","34"] loses its brackets to
        // become "12","34", then its quotes to become 12,34, and splitting gives 12 and 34. An
        // empty stored value leaves the member list as it was.
        if (shareList.length > 0) {
            getHiddenPromoList = SharedPref.get().get("add_to_calender", "")
            val stringWithoutBrackets =
                getHiddenPromoList.replace("[\\[\\]\\(\\)]".toRegex(), "")
            val cleanedString = stringWithoutBrackets.replace("\"", "")
            val numbersArray = cleanedString.split(",")
            sharedList.clear()
            for (a in numbersArray) {
                sharedList.add(a)
            }
        }
        val hidePromoClickedCardStack = SharedPref.get().get("hidden_promo_id", "")
        if (hidePromoClickedCardStack.length > 0) {
            getHiddenPromoList = SharedPref.get().get("hidden_promo_id", "")
            val stringWithoutBrackets =
                getHiddenPromoList.replace("[\\[\\]\\(\\)]".toRegex(), "")
            val cleanedString = stringWithoutBrackets.replace("\"", "")
            val numbersArray = cleanedString.split(",")
            hidePromoClickedCardStackAdapter.clear()
            for (a in numbersArray) {
                hidePromoClickedCardStackAdapter.add(a)
            }
        }
        val hidePromoClickedLogin = SharedPref.get().get("hidden_promo_login_id", "")
        if (hidePromoClickedLogin.length > 0) {
            getHiddenPromoList = SharedPref.get().get("hidden_promo_login_id", "")
            val stringWithoutBrackets =
                getHiddenPromoList.replace("[\\[\\]\\(\\)]".toRegex(), "")
            val cleanedString = stringWithoutBrackets.replace("\"", "")
            val numbersArray = cleanedString.split(",")
            sharedListDemo.clear()
            for (a in numbersArray) {
                sharedListDemo.add(a)
            }
        }
        val defaultRdsURL: String? = SharedPref.get().getStringValue("default_rds_url")
        // The user image key is removed explicitly before the full wipe that follows.
        SharedPref.get().deleteSingleItem(Cons.USER_IMAGE)
        // Everything read above is held only in local variables from here on, so any new key that
        // must outlive logout has to be read before this call and saved after it.
        SharedPref(requireContext()).clearAll()
        // busTenId and busLocId are written here and again at the end with the same values read
        // before the wipe.
        sharedPref.save("busTenId", busTenId)
        sharedPref.save("busLocId", busLocId)
        SharedPref.get().save("rds_url", rdsUrl)
        SharedPref.get().save("url_type", urlType)
        SharedPref.get().save("default_rds_url", defaultRdsURL)
        sharedPref.save("onlineWebViewURL", onlineWebViewURL)
        sharedPref.save("busExternalId", busExternalId)
        sharedPref.save("busStoreName", busStoreName)
        sharedPref.save("busType", busType)
        sharedPref.save("msg_count", notificationCount)
        SharedPref.get().save("AccentColor", AccentColor)
        SharedPref.get().save("AccentTextColor", AccentTextColor)
        SharedPref.get().save("BusinessLogo", BusinessLogo)
        SharedPref.get().save("ButtonColor", ButtonColor)
        SharedPref.get().save("ButtonTextColor", ButtonTextColor)
        SharedPref.get().save("CustomMessage", CustomMessage)
        SharedPref.get().save("CustomMessageTextColor", CustomMessageTextColor)
        SharedPref.get().save("CustomMessageFontBold", CustomMessageFontBold)
        SharedPref.get().save("CustomMessageFontItalic", CustomMessageFontItalic)
        SharedPref.get().save("CustomMessageFontUnderlined", CustomMessageFontUnderlined)
        SharedPref.get().save("HomeScreenStartColor", HomeScreenStartColor)
        SharedPref.get().save("HomeScreenEndColor", HomeScreenEndColor)
        SharedPref.get().save("HomeScreenImage", HomeScreenImage)
        SharedPref.get().save("HomeScreenType", HomeScreenType)
        SharedPref.get().save("IsEnabled", IsEnabled)
        SharedPref.get().save("LoginScreenBackgroundEndColor", LoginScreenBackgroundEndColor)
        SharedPref.get().save("LoginScreenBackgroundImage", LoginScreenBackgroundImage)
        SharedPref.get().save("LoginScreenBackgroundStartColor", LoginScreenBackgroundStartColor)
        SharedPref.get().save("LoginScreenBackgroundType", LoginScreenBackgroundType)
        SharedPref.get().save("baseURL", baseURL)
        SharedPref.get().save("token", userToken)
        SharedPref.get().save("busTenId", busTenId2)
        SharedPref.get().save("busLocId", busLocId2)
        //for share event list
        var array_list: ArrayList<String> = ArrayList()
        val gSon = Gson()
        // Gson needs the full generic type to parse a JSON array of strings. For a List target it
        // builds an ArrayList, which is what makes the cast below succeed.
        val type4: Type = object : TypeToken<List<String?>?>() {}.type
        val array_list4 = SharedPref.get().get("add_to_calender", "")
        // The stored value is re-read after the wipe and parsed only when non-empty. The entries
        // parsed before the wipe are then appended, and the combined list is stored with setList.
        if (array_list4.toString() != "") {
            val array_list1 = gSon.fromJson<Any>(array_list4, type4) as ArrayList<String>
            array_list.addAll(array_list1)
        }
        for (i in sharedList.indices) {
            array_list.add(sharedList[i])
        }
        SharedPref.get().setList("add_to_calender", array_list)


        //for hidden promo type
        var array_list13: ArrayList<String> = ArrayList()
        val gSon3 = Gson()
        val type3: Type = object : TypeToken<List<String?>?>() {}.type
        val array_list3 = SharedPref.get().get("hidden_promo_id", "")
        if (array_list3.toString() != "") {
            val array_list1 = gSon3.fromJson<Any>(array_list3, type3) as ArrayList<String>
            array_list13.addAll(array_list1)
        }
        for (i in hidePromoClickedCardStackAdapter.indices) {
            array_list13.add(hidePromoClickedCardStackAdapter[i])
        }
        SharedPref.get().setList("hidden_promo_id", array_list13)

        //for save login id for save slot
        var array_list11: ArrayList<String> = ArrayList()
        val gSon2 = Gson()
        val type2: Type = object : TypeToken<List<String?>?>() {}.type
        val array_list2 = SharedPref.get().get("hidden_promo_login_id", "")
        if (array_list2.toString() != "") {
            val array_list1 = gSon2.fromJson<Any>(array_list2, type2) as ArrayList<String>
            array_list11.addAll(array_list1)
        }
        for (i in sharedListDemo.indices) {
            array_list11.add(sharedListDemo[i])
        }
        SharedPref.get().setList("hidden_promo_login_id", array_list11)
        val intent = Intent(requireContext(), UserActivity::class.java)
        intent.putExtra("name","login")
        // finishAffinity closes this activity and the ones below it in its task that share its
        // affinity, so back from the login screen cannot return to the signed-in screens.
        startActivity(intent)
        requireActivity().finishAffinity()
    }

    /**
     * Inside apply, param1 and param2 refer to the new fragment's own fields, which are still null
     * at that point, so onCreate reads null for both keys.
     */
    companion object {
        /**
         * Factory method to create a new instance of this fragment.
         */
        @JvmStatic
        fun newInstance() =
            DeleteAccountFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
