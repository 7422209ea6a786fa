/*
 * Shows a non-cancelable message dialog built from error_401_dialog, holding the given text and
 * one button, and for unAuthenticated can wipe the stored session and restart at UserActivity.
 * When unAuthenticated runs with ShowDoneBtn true, pressing the button reads device, business and
 * branding preferences and three comma-separated id lists into locals and instance fields. It then
 * calls clearAll, writes those values back, stores the id lists with setList, deletes the Firebase
 * messaging token and opens UserActivity. The id lists live in fields of this helper, so each is
 * captured before clearAll and read back after it. ServicenotAvailable and Error_dialog only show
 * and dismiss.
 */
package com.altetia.base

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.altetia.R
import com.altetia.customUI.CustomButtonRelativeLayout
import com.altetia.dashboard.promos.beans.PromoResponseBeans
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.userAction.UserActivity
import java.lang.reflect.Type
import java.util.ArrayList

class Error_401_Helper {

    private val TAG = "Error_401_Helper"
    /**
     * Builds the dialog and wires its button, where ShowDoneBtn chooses between a plain dismiss
     * and the full sign-out sequence. sharedPref is assigned here, before any click can run, so
     * the lateinit field is ready when the handler saves to it.
     */
    fun unAuthenticated(activity: Activity, msg: String, ShowDoneBtn: Boolean) {
        val dialog = Dialog(activity)
        sharedPref = SharedPref(activity)
        // Back presses and taps outside do not close it, so the button is the only way out.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.error_401_dialog)
        // Inside the null check, dimAmount 0.5 half-dims the activity behind, the transparent
        // background lets the layout draw its own shape, and the width fills the screen while the
        // height wraps the content.
        if (dialog.window != null) {
            val layoutParams = dialog.window!!.attributes
            layoutParams.dimAmount = 0.5f
            dialog.window!!.attributes = layoutParams
            dialog.window!!
                .clearFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
            dialog.window!!
                .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!
                .setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
        }
        val textViewMessage: TextView = dialog.findViewById(R.id.tv_message_dialog)
        textViewMessage.text = msg
        val buttonDone: CustomButtonRelativeLayout = dialog.findViewById(R.id.tv_ok_error_dialog)
        if (ShowDoneBtn) {
            // Everything in this handler runs on the button press. Values are copied into locals
            // first because clearAll further down erases them from storage.
            buttonDone.setOnClickListener { view: View? ->
                val baseURL = SharedPref.get().get("baseURL", "")
                val onlineWebUrl = SharedPref.get().get("onlineWebViewURL", "")
                val busStoreName = SharedPref.get().get("busStoreName", "")
                val busType = SharedPref.get().get("busType", "")
                val busExternalId = SharedPref.get().get("busExternalId", "")
                val busLocId = SharedPref.get().get("busLocId", "")
                val busTenId = SharedPref.get().get("busTenId", "")
                val busStoreName1 = SharedPref.get().get("busTenId", "")
                val busType1 = SharedPref.get().get("busLocId", "")
                // The cast lets a missing msg_count through as null, but a stored value of another
                // type would throw ClassCastException here.
                val msgCount = SharedPref.get().get("msg_count") as Int?
                val token = SharedPref.get().get("token", "")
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
                val HomeScreenUrl = SharedPref.get().get("HomeScreenType")
                val HomeScreenImage = SharedPref.get().get("HomeScreenImage")
                val IsEnabled = SharedPref.get().get("IsEnabled")
                val LoginScreenBackgroundStartColor = SharedPref.get().get("LoginScreenBackgroundStartColor")
                val LoginScreenBackgroundEndColor = SharedPref.get().get("LoginScreenBackgroundEndColor")
                val LoginScreenBackgroundImage = SharedPref.get().get("LoginScreenBackgroundImage")
                val LoginScreenBackgroundType = SharedPref.get().get("LoginScreenBackgroundType")
                // Scratch string reused by both hidden-promo parsing blocks.
                var hideClickedCardStackAdapter: String

                // Only a non-empty stored string replaces sharedList; otherwise the list keeps
                // whatever this helper instance already held.
                if (SharedPref.get().get(
                        "add_to_calender", ""
                    ).length > 0
                ) {
                    getHiddenPromoList = SharedPref.get().get(
                        "add_to_calender", ""
                    )
                    // Strips brackets, parentheses and double quotes, then splits on commas, so a
                    // stored ["12","7"] becomes the items 12 and 7. Spaces after commas are not
                    // trimmed, so ["12", "7"] would yield " 7".
                    val exchangeString = getHiddenPromoList.replace("[\\[\\]\\(\\)]".toRegex(), "")
                        .replace("\"", "")
                    val myList = exchangeString.split(",").toTypedArray()

                    sharedList.clear()
                    for (str in myList) {
                        sharedList.add(str)
                    }
                }
                // Same parsing as above, into hidePromoClickedCardStackAdapter for the
                // hidden_promo_id key.
                if (SharedPref.get().get(
                        "hidden_promo_id", ""
                    ).length > 0
                ) {
                    getHiddenPromoList = SharedPref.get().get(
                        "hidden_promo_id", ""
                    )
                    hideClickedCardStackAdapter = getHiddenPromoList.replace("[\\[\\]\\(\\)]".toRegex(), "")
                        .replace("\"", "")
                    val myList = hideClickedCardStackAdapter.split(",").toTypedArray()

                    hidePromoClickedCardStackAdapter.clear()
                    for (str in myList) {
                        hidePromoClickedCardStackAdapter.add(str)
                    }
                }



                // Same parsing again, into sharedListDemo for hidden_promo_login_id.
                if (SharedPref.get().get(
                        "hidden_promo_login_id", ""
                    ).length > 0
                ) {
                    getHiddenPromoList = SharedPref.get().get(
                        "hidden_promo_login_id", ""
                    )
                    hideClickedCardStackAdapter = getHiddenPromoList.replace("[\\[\\]\\(\\)]".toRegex(), "")
                        .replace("\"", "")
                    val myList = hideClickedCardStackAdapter.split(",").toTypedArray()

                    sharedListDemo.clear()
                    for (str in myList) {
                        sharedListDemo.add(str)
                    }
                }


                // These four keys are read with getStringValue rather than get, and they are the
                // first values put back after the wipe.
                val rdsUrl = SharedPref.get().getStringValue("rds_url")
                val defaultRdsUrl = SharedPref.get().getStringValue("default_rds_url")
                val urlType = SharedPref.get().getStringValue("url_type")
                val deviceId = SharedPref.get().getStringValue("device_id")

                // Wipe the session, then restore the device, business and branding settings read above
                val savedData = SharedPref(activity)
                // From here on, every earlier read must already be held in a local or field, and
                // anything not re-saved below is gone.
                savedData.clearAll()
                SharedPref.get().save("device_id", deviceId)
                SharedPref.get().save("rds_url", rdsUrl)
                SharedPref.get().save("url_type", urlType)
                SharedPref.get().save("default_rds_url", defaultRdsUrl)

                sharedPref.save("busLocId", busLocId)
                sharedPref.save("busTenId", busTenId)
                sharedPref.save("busTenId", busStoreName1)
                sharedPref.save("busLocId", busType1)

                sharedPref.save("busExternalId", busExternalId)
                sharedPref.save("busStoreName", busStoreName)
                sharedPref.save("busType", busType)
                sharedPref.save("msg_count", msgCount)

                // Each branding key is saved under the same name it was read from (HomeScreenType
                // travels through HomeScreenUrl), so the branding returns unchanged.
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
                SharedPref.get().save("HomeScreenType", HomeScreenUrl)
                SharedPref.get().save("IsEnabled", IsEnabled)
                SharedPref.get().save(
                    "LoginScreenBackgroundEndColor", LoginScreenBackgroundEndColor
                )
                SharedPref.get().save(
                    "LoginScreenBackgroundImage", LoginScreenBackgroundImage
                )
                SharedPref.get().save(
                    "LoginScreenBackgroundStartColor", LoginScreenBackgroundStartColor
                )
                SharedPref.get().save("LoginScreenBackgroundType", LoginScreenBackgroundType)

                SharedPref.get().save("token", token)
                SharedPref.get().save("onlineWebViewURL", onlineWebUrl)
                SharedPref.get().save("baseURL", baseURL)

                // Rebuilds add_to_calender. Whatever JSON list the key holds at this point is
                // parsed with Gson, every id captured in sharedList before the wipe is appended,
                // and the combined list is stored with setList. If the key is empty here, the
                // stored list is just sharedList in order, e.g. 12 then 7.
                val mubList: MutableList<String> = ArrayList()
                val type: Type = object : TypeToken<List<String?>?>() {}.type
                val json = SharedPref.get().get(
                    "add_to_calender", ""
                ) as String
                if (json != "") {
                    // For a List type Gson builds an ArrayList, so this cast holds; a stored value
                    // that is not a JSON array makes fromJson throw.
                    val arrayList = Gson().fromJson<Any>(json, type) as ArrayList<*>
                    mubList.addAll(arrayList as MutableCollection<out String>)
                }
                var i = 0
                val Size = sharedList.size
                while (i < Size) {
                    mubList.add(sharedList[i])
                    i++
                }
                SharedPref.get().setList(
                    "add_to_calender",
                    mubList
                )

                // hidden_promo_id is rewritten from the ids captured in
                // hidePromoClickedCardStackAdapter, keeping their parsed order.
                val mubList12: MutableList<String> = ArrayList()
                val type12: Type = object : TypeToken<List<String?>?>() {}.type
                val json12 = SharedPref.get().get(
                    "hidden_promo_id", ""
                ) as String
                if (json12 != "") {
                    val arrayList12 = Gson().fromJson<Any>(json12, type12) as ArrayList<*>
                    mubList.addAll(arrayList12 as MutableCollection<out String>)
                }
                var i12 = 0
                val Size12 = hidePromoClickedCardStackAdapter.size
                while (i12 < Size12) {
                    mubList12.add(hidePromoClickedCardStackAdapter[i12])
                    i12++
                }
                SharedPref.get().setList(
                    "hidden_promo_id",
                    mubList12
                )


                // hidden_promo_login_id is rewritten the same way from sharedListDemo.
                val mubList1: MutableList<String> = ArrayList()
                val type1: Type = object : TypeToken<List<String?>?>() {}.type
                val json1 = SharedPref.get().get(
                    "hidden_promo_login_id", ""
                ) as String
                if (json1 != "") {
                    val arrayList1 = Gson().fromJson<Any>(json1, type1) as ArrayList<*>
                    mubList.addAll(arrayList1 as MutableCollection<out String>)
                }
                var i1 = 0
                val Size1 = sharedListDemo.size
                while (i1 < Size1) {
                    mubList1.add(sharedListDemo[i1])
                    i1++
                }
                SharedPref.get().setList(
                    "hidden_promo_login_id",
                    mubList1
                )
                // Deleting the messaging token keeps this device's old registration from carrying
                // over after sign-out. The app navigates once deletion completes, whether or not it
                // succeeded, as the preferences are wiped either way.
                FirebaseMessaging.getInstance().deleteToken()
                    .addOnCompleteListener { task: Task<Void?> ->
                        SharedPref.get().save("searched_business", "searched_business")
                        // searched_business is written just before this, after the restore, so it
                        // is already in storage when UserActivity starts.
                        activity.startActivity(
                            Intent(
                                activity, UserActivity::class.java
                            )
                        )
                        // finishAffinity closes this activity and those beneath it in the task
                        // that share its affinity, leaving UserActivity as the screen shown.
                        activity.finishAffinity()
                    }
                // Runs right after the listener is registered, so the dialog closes at once while
                // navigation waits for token deletion to complete.
                dialog.dismiss()
            }
        } else {
            // Without the done action, the button only closes the dialog and no stored data
            // changes.
            buttonDone.setOnClickListener { view: View? -> dialog.dismiss() }
        }
        dialog.show()
    }

    var userList: List<PromoResponseBeans.Data>?=null
    /**
     * Assigned on each unAuthenticated call; only that method's click handler saves through it.
     */
    lateinit var sharedPref: SharedPref
    val mData: List<PromoResponseBeans.Data> = mutableListOf()
    /**
     * Holds the last raw list string read in the click handler and is overwritten by each parsing
     * block.
     */
    var getHiddenPromoList: String = ""
    /**
     * Ids parsed from add_to_calender before the wipe and appended to that key afterwards; the
     * list persists between calls on the same instance.
     */
    var sharedList: MutableList<String> = ArrayList()
    /**
     * Ids parsed from hidden_promo_login_id before the wipe and written back to that key
     * afterwards.
     */
    var sharedListDemo: MutableList<String> = ArrayList()
    /**
     * Ids parsed from hidden_promo_id before the wipe and written back to that key afterwards.
     */
    var hidePromoClickedCardStackAdapter: MutableList<String> = ArrayList()

    /**
     * Uses the same layout and window styling as unAuthenticated but never touches preferences;
     * the button only dismisses, whichever ShowDoneBtn is passed.
     */
    fun ServicenotAvailable(activity: Activity, msg: String, ShowDoneBtn: Boolean) {
        val dialog = Dialog(activity)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.error_401_dialog)
        if (dialog.window != null) {
            val layoutParams = dialog.window!!.attributes
            layoutParams.dimAmount = 0.5f
            dialog.window!!.attributes = layoutParams
            dialog.window!!
                .clearFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
            dialog.window!!
                .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!
                .setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
        }
        val textViewMessage: TextView = dialog.findViewById(R.id.tv_message_dialog)
        textViewMessage.text = msg
        val buttonDone: CustomButtonRelativeLayout = dialog.findViewById(R.id.tv_ok_error_dialog)
        if (ShowDoneBtn) {
            buttonDone.setOnClickListener { view: View? -> dialog.dismiss() }
        } else {
            buttonDone.setOnClickListener { view: View? -> dialog.dismiss() }
        }
        dialog.show()
    }



    /**
     * A fresh dialog is built on every call, so repeated calls show several dialogs, each closed
     * by its own button.
     */
    fun Error_dialog(activity: Activity, msg: String, ShowDoneBtn: Boolean) {
        val dialog_error = Dialog(activity)
        dialog_error.setCancelable(false)
        dialog_error.setContentView(R.layout.error_401_dialog)
        if (dialog_error.window != null) {
            val layoutParams = dialog_error.window!!.attributes
            layoutParams.dimAmount = 0.5f
            dialog_error.window!!.attributes = layoutParams
            dialog_error.window!!
                .clearFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
            dialog_error.window!!
                .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog_error.window!!
                .setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
        }
        val textViewMessage: TextView = dialog_error.findViewById(R.id.tv_message_dialog)
        textViewMessage.text = msg
        val buttonDone: CustomButtonRelativeLayout = dialog_error.findViewById(R.id.tv_ok_error_dialog)
        if (ShowDoneBtn) {
            buttonDone.setOnClickListener { view: View? -> dialog_error.dismiss() }
        } else {
            buttonDone.setOnClickListener { view: View? -> dialog_error.dismiss() }
        }
        dialog_error.show()
    }

}
