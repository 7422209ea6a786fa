/*
 * Models session details parsed by Gson; every property is nullable, so callers must check for
 * keys missing from the JSON.
 */
package com.altetia.userAction.bean

import com.google.gson.annotations.SerializedName

data class SessionTokenBean(
    @SerializedName("userName") val userName: String?,
    @SerializedName("displayName") val displayName: String?,
    @SerializedName("bearerToken") val bearerToken: String?,
    @SerializedName("roles") val roles: List<String>?,
    @SerializedName("permissions") val permissions: List<String>?
)
