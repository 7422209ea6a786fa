/*
 * Creates three RetrofitApi instances, each from a different client factory, once per Repository
 * when it is constructed or injected.
 */
package com.altetia.retrofit

import javax.inject.Inject

class Repository @Inject constructor() : BaseRepo() {


    val apiAWS: RetrofitApi = RetrofitClientBaseUrl.getCurrentBaseUrl().create(RetrofitApi::class.java)
    val apiWithoutToken: RetrofitApi = RetrofitClient.getNewUserApi()
    val apiWithToken: RetrofitApi = RetrofitClient.getUserDetails().create(RetrofitApi::class.java)
}
