package com.altetia.userAction.login

import android.app.Activity
import android.util.Patterns
import android.widget.EditText
import com.altetia.base.Error_401_Helper
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.CallBack
import com.altetia.others.ErrorHandler
import com.altetia.others.ErrorUtils
import com.altetia.others.MyUtil
import com.altetia.others.UserTracker
import com.altetia.retrofit.RetrofitApi
import com.altetia.retrofit.RetrofitClient
import com.altetia.userAction.login.bean.LoginBeanNew
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Repository class for handling login-related operations, including credential validation and API requests.
 */
class LoginRepo {
    private val TAG = "LoginRepo"

    /**
     * Validates the user's login credentials.
     *
     * @param etEmail The EditText for email input.
     * @param etPassword The EditText for password input.
     * @return True if both email and password are valid, otherwise false.
     */
    fun validateLoginCredentials(etEmail: EditText, etPassword: EditText): Boolean {
        var valid = true
        try {
            if (!Patterns.EMAIL_ADDRESS.matcher(etEmail.text.toString().trim()).matches()) {
                etEmail.error = "Please provide valid email"
                valid = false
            } else {
                etEmail.error = null
            }

            if (MyUtil.isEmptyString(etPassword.text.toString()) || etPassword.text.toString().length < 5) {
                etPassword.error = "Please provide valid password"
                valid = false
            } else {
                etPassword.error = null
            }
        } catch (e: Exception) {
            valid = false
        } finally {
            return valid
        }
    }

    /**
     * Performs the login API request to authenticate the user.
     *
     * @param email User's email address.
     * @param password User's password.
     * @param activity Current activity context.
     * @param callback Callback to handle API response.
     */
    fun loginApi(email: String, password: String, activity: Activity, callback: CallBack<LoginBeanNew?>) {
        val params = HashMap<String,Any?>()
        params["format"] = "json"
        params["tenantId"] = SharedPref.get()["busTenId"]
        params["locationid"] = SharedPref.get()["busLocId"]
        params["Password"] = password
        params["UserName"] = email

        RetrofitClient.getUserDetails().create(RetrofitApi::class.java)
            .loginService(params).enqueue(object : Callback<LoginBeanNew?> {
                override fun onFailure(call: Call<LoginBeanNew?>, t: Throwable) {
                    UserTracker.logUserInfo(TAG, "loginApi() => onFailure => ${t.message}")
                    ErrorUtils.onFailure(t)
                    callback.onError(null)
                }

                override fun onResponse(call: Call<LoginBeanNew?>, response: Response<LoginBeanNew?>) {
                    if (response.isSuccessful) {
                        UserTracker.logUserInfo(TAG, "loginApi()", UserTracker.ApiInfo(response.code(), "${response.body()}"))
                        callback.onSuccess(response.body())
                    } else if (response.code() == 500) {
                        UserTracker.logUserInfo(TAG, "loginApi()", UserTracker.ApiInfo(response.code(), null, "Sorry for the inconvenience, Server is down!"))
                        callback.onError(null)
                        Error_401_Helper().ServicenotAvailable(activity, "Sorry for the inconvenience, Server is down!", true)
                    } else {
                        callback.onError(null)
                        Error_401_Helper().Error_dialog(activity, ErrorHandler.extractErrorMessage(response.errorBody()), true)
                    }
                }
            })
    }
}
