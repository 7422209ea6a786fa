package com.altetia.retrofit

import com.altetia.base.App
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Clients for the business's cluster (stored "baseURL") and for the RDS lookup. Each call builds
 * its Retrofit on the URL stored at that moment, since the business, and so the URL, can change.
 */
object RetrofitClient {

    private val okHttpClient: OkHttpClient by lazy { OkHttpClient.Builder().build() }

    /** Sends the stored token as "Authorization: Bearer <token>" once there is one. */
    private val tokenClient: OkHttpClient by lazy {
        okHttpClient.newBuilder().addInterceptor { chain ->
            val token = App.get().getToken()
            val request = if (token.isEmpty()) chain.request()
            else chain.request().newBuilder().header("Authorization", "Bearer $token").build()
            chain.proceed(request)
        }.build()
    }

    internal fun build(baseUrl: String, withToken: Boolean): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(if (withToken) tokenClient else okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun getUserDetails(): Retrofit {
        return build(App.get().base_URL, true)
    }

    fun getNewUserApi(): RetrofitApi {
        return getUserDetails().create(RetrofitApi::class.java)
    }

    fun getBrandingRetrofit(): RetrofitApi {
        return getUserDetails().create(RetrofitApi::class.java)
    }

    /** The guest session needs no token. */
    fun getSessionToken(): Retrofit {
        return build(App.get().base_URL, false)
    }

    fun getTempToken(baseUrl: String): Retrofit {
        return build(baseUrl, false)
    }

    /** The RDS url is stored without a trailing "/", which Retrofit needs. findBusiness sends its own Authorization. */
    fun getRDSApi(url: String): RetrofitApi {
        return build(if (url.endsWith("/")) url else "$url/", false).create(RetrofitApi::class.java)
    }
}
