package com.altetia.dashboard

import android.app.Dialog
import android.view.View
import android.widget.ProgressBar

import com.altetia.base.Error_401_Helper
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.Cons
import com.altetia.others.UserTracker

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Ends the session once the dashboard's error dialog is confirmed: the push token delete goes first,
 * and only a successful delete (or a failed one in the dev environment) clears the local data
 * through the host DashboardActivity. A 403 and a transport failure only close the dialog.
 */
class DeleteFcmTokenCallback(
    private val progressBar: ProgressBar,
    private val fragment: DashboardFragment,
    private val dialog: Dialog
) : Callback<ResponseBody> {
    private val TAG = "DeleteFcmTokenCallback"

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        progressBar.visibility = View.GONE
        if (response.isSuccessful) {
            UserTracker.logUserInfo(
                TAG,
                "Error_dialog()", UserTracker.ApiInfo(response.code(), response.body().toString())
            )
            dialog.dismiss()
            // LogoutData starts UserActivity, where the business is verified again.
            (fragment.activity as DashboardActivity?)?.LogoutData()
        } else if (response.code() == 403) {
            UserTracker.logUserInfo(
                TAG,
                "Error_dialog()", UserTracker.ApiInfo(response.code(), null, "Session Expired!")
            )
            dialog.dismiss()
        } else {
            UserTracker.logUserInfo(
                TAG,
                "Error_dialog()",
                UserTracker.ApiInfo(response.code(), null, "Sorry for the inconvenience, Server is down!")
            )
            dialog.dismiss()
            // As on logout: only the dev environment clears local data after a failed token delete.
            if ((SharedPref.get()["default_rds_url"] as String? ?: "") == Cons.DEV_URL) {
                (fragment.activity as DashboardActivity?)?.LogoutData()
            } else {
                fragment.activity?.let {
                    Error_401_Helper().ServicenotAvailable(
                        it,
                        "Server not responding. Please try again later!",
                        true
                    )
                }
            }
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        progressBar.visibility = View.GONE
        dialog.dismiss()
        UserTracker.logUserInfo(TAG, "Error_dialog() => onFailure => ${t.message}")
    }
}
