/*
 * Models a login reply that Gson builds from JSON keys matching the property names, carrying
 * session identity, bearer token, roles and permissions.
 */
package com.altetia.userAction.bean

import com.google.gson.annotations.SerializedName

data class LoginResponseBean(

    @SerializedName("userId")
    val userId: String,

    @SerializedName("sessionId")
    val sessionId: String,

    @SerializedName("userName")
    val userName: String,

    @SerializedName("bearerToken")
    val bearerToken: String,

    @SerializedName("profileUrl")
    val profileUrl: String,

    @SerializedName("roles")
    val roles: List<String>,

    @SerializedName("permissions")
    val permissions: List<String>,

    @SerializedName("responseStatus")
    val responseStatus: ResponseStatus

) {
    /**
     * It has no fields, so Gson ignores every key inside responseStatus.
     */
    class ResponseStatus
}
