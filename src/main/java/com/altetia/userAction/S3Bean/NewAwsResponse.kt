/*
 * Gson model of a JSON document that carries server URLs, per-build redirect rules for Android and
 * iOS, and the latest app version for each platform. Every property is nullable, so an absent key
 * decodes as null rather than failing.
 */
package com.altetia.userAction.S3Bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NewAwsResponse(
    @Expose
    @SerializedName("buildversion_redirect")
    val buildversionRedirect: Boolean?,
    @Expose
    @SerializedName("buildversion_redirect_config_android")
    val buildversionRedirectConfigAndroid: List<BuildversionRedirectConfigAndroid?>?,
    @Expose
    @SerializedName("buildversion_redirect_config_ios")
    val buildversionRedirectConfigIos: List<BuildversionRedirectConfigIo?>?,
    @Expose
    @SerializedName("default_server_url")
    val defaultServerUrl: String?,
    @Expose
    @SerializedName("document_updated_on")
    val documentUpdatedOn: String?,
    @Expose
    @SerializedName("force_update_latest_version")
    val forceUpdateLatestVersion: Boolean?,
    @Expose
    @SerializedName("latest_version")
    val latestVersion: LatestVersion?,
    @Expose
    @SerializedName("server_url")
    val serverUrl: String?,
    @Expose
    @SerializedName("updated_server_url")
    val updatedServerUrl: String?,
    var isSelectedDefaultUrl: Boolean = false
) {
    data class BuildversionRedirectConfigAndroid(
        @Expose
        val build: String?,
        @Expose
        @SerializedName("default_server_url")
        val defaultServerUrl: String?,
        @Expose
        val version: String?
    )

    /**
     * Same shape as the Android entry, used for the iOS list.
     */
    data class BuildversionRedirectConfigIo(
        @Expose
        val build: String?,
        @Expose
        @SerializedName("default_server_url")
        val defaultServerUrl: String?,
        @Expose
        val version: String?
    )

    /**
     * Builds and versions stay plain strings, so nothing here compares or parses them.
     */
    data class LatestVersion(
        @Expose
        @SerializedName("android_build")
        val androidBuild: String?,
        @Expose
        @SerializedName("android_url")
        val androidUrl: String?,
        @Expose
        @SerializedName("android_version")
        val androidVersion: String?,
        @Expose
        @SerializedName("ios_build")
        val iosBuild: String?,
        @Expose
        @SerializedName("ios_url")
        val iosUrl: String?,
        @Expose
        @SerializedName("ios_version")
        val iosVersion: String?
    )
}
