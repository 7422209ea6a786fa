package com.altetia.retrofit

import retrofit2.Retrofit

/** Client for the business's other locations, on the given cluster URL, with the stored token. */
object RetrofitChangeLocation {

    fun getConnecteBusinessLocation(baseUrl: String): Retrofit {
        return RetrofitClient.build(baseUrl, true)
    }
}
