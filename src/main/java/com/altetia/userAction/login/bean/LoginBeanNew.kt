/*
 * Holds a login response read through Gson, each property mapped to the JSON key in its
 * annotation, with a nested ResponseStatus for the result code and errors.
 */
package com.altetia.userAction.login.bean

import com.google.gson.annotations.SerializedName

data class LoginBeanNew(
    @SerializedName("userId") val userId: String,
    @SerializedName("sessionId") val sessionId: String,
    @SerializedName("userName") val userName: String,
    @SerializedName("bearerToken") val bearerToken: String,
    @SerializedName("profileUrl") val profileUrl: String,
    @SerializedName("roles") val roles: List<String>,
    @SerializedName("permissions") val permissions: List<String>,
    @SerializedName("responseStatus") val responseStatus: ResponseStatus
)
