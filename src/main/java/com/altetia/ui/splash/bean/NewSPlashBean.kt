/*
 * Immutable data class holding Android and iOS download URLs, version and version-check strings,
 * and several server URL strings.
 */
package com.altetia.ui.splash.bean

data class NewSPlashBean(
    val android_url: String,
    val android_version: String,
    val dev_web_server_url: String,
    val ios_url: String,
    val ios_version: String,
    val ios_version_check: String,
    val server_url: String,
    val updated_server_url: String,
    val version_check: String,
    val web_server_url: String
)
