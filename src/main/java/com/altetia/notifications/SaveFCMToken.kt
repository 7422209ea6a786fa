/*
 * Sends a device push token to the backend, together with the stored location and tenant ids, as
 * one asynchronous Retrofit call. The outcome is only logged through UserTracker. Nothing is
 * returned to the caller and nothing is retried, and the response code decides which log entry is
 * written.
 */
package com.altetia.notifications

import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.Cons
import com.altetia.retrofit.RetrofitClient
import com.altetia.others.ErrorUtils
import com.altetia.others.UserTracker
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object SaveFCMToken {
    const val TAG = "SaveFCMToken"

    fun saveToken(token: String?){
        // Location and tenant ids are read from SharedPref under busLocId and busTenId, with the
        // Cons constants passed as the defaults.
        val postMap = hashMapOf<String, Any?>("locationid" to SharedPref.get().get("busLocId", Cons.LOCATION_ID),
            "tenantId" to SharedPref.get().get("busTenId",Cons.TENNET_ID),
            "Token" to "${token}")

        RetrofitClient.getNewUserApi().saveFCMToken(postMap).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                when (response.code()) {
                    200 -> {// Successful Response
                        UserTracker.logUserInfo(TAG, "saveToken()", UserTracker.ApiInfo(response.code(), response.body()?.string()))
                    }
                    in 400..499 -> { // Error Response
                        // The error body can only be read once
                        val errorBody = response.errorBody()?.string()
                        ErrorUtils.parseError(errorBody)
                        UserTracker.logUserInfo(TAG, "saveToken()", UserTracker.ApiInfo(response.code(), null, errorBody))
                    }
                    else -> { // Server Error Other Issues
                        // Any code outside 200 and 400–499, such as 201, a 3xx or a 5xx, lands
                        // here and is logged with a fixed message instead of the body.
                        UserTracker.logUserInfo(TAG, "saveToken()", UserTracker.ApiInfo(response.code(), null, "Sorry for the inconvenience, Server is down!"))
                    }
                } // ----Response code end here
            }

            // Called when no HTTP response arrived at all, for example on a network error, so only
            // the throwable's message is logged.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
               UserTracker.logUserInfo(TAG, "saveToken() => onFailure => ${t.message}")
            }

        })
    }
}
