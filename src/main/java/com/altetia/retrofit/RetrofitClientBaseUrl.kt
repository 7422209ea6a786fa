package com.altetia.retrofit

import com.altetia.others.Cons
import retrofit2.Retrofit

/**
 * Client for the launch config (launchconfig.json), which names the RDS url. The system property
 * "altetia.launchConfigUrl" lets a run point it elsewhere; by default it is Cons.GET_APP_AWS_BASE_URL.
 */
object RetrofitClientBaseUrl {

    fun getCurrentBaseUrl(): Retrofit {
        return RetrofitClient.build(System.getProperty("altetia.launchConfigUrl", Cons.GET_APP_AWS_BASE_URL), false)
    }
}
