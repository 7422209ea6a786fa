/*
 * Bundles Android, iOS and server URLs with version strings into one immutable value, and all ten
 * non-null fields are required.
 */
package com.altetia.userAction.S3Bean

data class NewRdsAwsResponse (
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
