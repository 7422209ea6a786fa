/*
 * Writes one structured log entry per tracked event, combining the stored user name and id, the
 * device model, fixed app version values and optional API result data. logUserInfo builds a
 * UserInfo record and logs its data-class string form through MyLogs. The presence of an error
 * message in ApiInfo decides both the log type and whether the error text is included.
 */
package com.altetia.others

import android.content.Context
import android.os.Build
import com.altetia.base.App
import com.altetia.base.LogEnums
import com.altetia.base.MyLogs
import com.altetia.localDb.sharedPref.SharedPref

object UserTracker {

    /**
     * Result of an API call passed in by callers; only a non-null errorMessage switches the entry
     * to an error log.
     */
    data class ApiInfo(
        val responseCode: Int?,
        val response: String? = null,
        val errorMessage: String? = null
    )

    /**
     * Flat record whose generated toString produces the logged text, listing every field by name
     * including the null ones.
     */
    data class UserInfo(
        val event: String,
        val apiResponseCode: Int? = null,
        val apiResponseObject: String? = null,
        val apiErrorObject: String? = null,

        val userId: String?,
        val email: String?,

        val appVersionCode: Int,
        val appVersionName: String,
        val deviceName: String
    )

    fun logUserInfo(tag: String, event: String, apiData: ApiInfo? = null) {
        val context: Context = App.get()
        /**
         * Email and user id are read fresh on each call from the "user_name" and "user_id" keys,
         * so they reflect the latest stored values.
         */
        val sharedPref = SharedPref(context)

        val email = sharedPref.getStringValue("user_name")
        val userId = sharedPref.getStringValue("user_id")

        // device
        val deviceName = Build.MODEL

        /**
         * True when apiData is null or carries no error message; in the else branch Kotlin
         * smart-casts apiData to non-null, which allows the plain property access there.
         */
        if (apiData?.errorMessage == null) {
            // The version fields are fixed literals rather than read from the installed package.
            MyLogs.addLog(
                type = LogEnums.LogType.MyInfo, tag = tag,
                msg = "UserTracker => " + UserInfo(
                    event = event,
                    apiResponseCode = apiData?.responseCode,
                    apiResponseObject = apiData?.response,
                    userId = userId,
                    email = email,
                    appVersionCode = 102,
                    appVersionName = "2.4",
                    deviceName = deviceName,
                ).toString()
            )
        } else {
            MyLogs.addLog(
                type = LogEnums.LogType.MyError, tag = tag,
                msg = "UserTracker => " + UserInfo(
                    event = event,
                    apiResponseCode = apiData.responseCode,
                    apiResponseObject = apiData.response,
                    apiErrorObject = apiData.errorMessage,
                    userId = userId,
                    email = email,
                    appVersionCode = 102,
                    appVersionName = "2.4",
                    deviceName = deviceName,
                ).toString()
            )
        }
    }
}
