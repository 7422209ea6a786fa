package com.altetia.dashboard

import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.userAction.bean.BusinessClientSettingsBean

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Stores the business client settings under SharedPref.BUSINESS_CLIENT_SETTINGS, as the login
 * screen does. Any status other than 200, and a failure, leave the stored settings as they were.
 */
class BusinessClientSettingsCallback : Callback<BusinessClientSettingsBean> {
    override fun onResponse(
        call: Call<BusinessClientSettingsBean>,
        response: Response<BusinessClientSettingsBean>
    ) {
        if (response.code() == 200) {
            val bean: BusinessClientSettingsBean? = response.body()
            SharedPref.get().save(SharedPref.BUSINESS_CLIENT_SETTINGS, bean)
        }
    }

    override fun onFailure(call: Call<BusinessClientSettingsBean>, t: Throwable) {
    }
}
