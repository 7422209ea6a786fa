/*
 * Holds the branding session-token response, which Gson fills from the JSON keys given in each
 * SerializedName.
 */
package com.altetia.userAction.brandingNew

import com.google.gson.annotations.SerializedName

data class GetSesssionTokenForBranding(
    @SerializedName("bearerToken")
    val bearerToken: String,
    @SerializedName("displayName")
    val displayName: String,
    @SerializedName("permissions")
    val permissions: List<String?>,
    @SerializedName("responseStatus")
    val responseStatus: ResponseStatus,
    @SerializedName("roles")
    val roles: List<String?>,
    @SerializedName("userName")
    val userName: String
) {
    /**
     * Declares no fields, so Gson keeps none of the status object's contents.
     */
    class ResponseStatus {
    }
}
