/*
 * Holds display settings parsed from JSON with Gson: colors, logo and image references as strings,
 * custom message text with font styling, and home and login screen backgrounds. Each property is
 * bound by @SerializedName to a JSON key spelled exactly like the property, so renaming a Kotlin
 * property leaves the key it reads unchanged.
 */
package com.altetia.userAction.bean

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must handle null for any value. The four Boolean flags
 * are var and default to false when the class is built from Kotlin without those arguments. The
 * two type fields are plain Int codes that this class does not interpret.
 */
data class BusinessBrandingModel(
    @SerializedName("accentColor")
    val accentColor: String?,
    @SerializedName("accentTextColor")
    val accentTextColor: String?,
    @SerializedName("businessLogo")
    val businessLogo: String?,
    @SerializedName("buttonColor")
    val buttonColor: String?,
    @SerializedName("buttonTextColor")
    val buttonTextColor: String?,
    @SerializedName("customMessage")
    val customMessage: String?,
    @SerializedName("customMessageFontBold")
    var customMessageFontBold: Boolean? = false,
    @SerializedName("customMessageFontFamily")
    val customMessageFontFamily: String?,
    @SerializedName("customMessageFontItalic")
    var customMessageFontItalic: Boolean? = false,
    @SerializedName("customMessageFontUnderlined")
    var customMessageFontUnderlined: Boolean? = false,
    @SerializedName("customMessageTextColor")
    val customMessageTextColor: String?,
    @SerializedName("homeScreenEndColor")
    val homeScreenEndColor: String?,
    @SerializedName("homeScreenStartColor")
    val homeScreenStartColor: String?,
    @SerializedName("homeScreenImage")
    val homeScreenImage: String?,
    @SerializedName("homeScreenType")
    val homeScreenType: Int?,
    @SerializedName("isEnabled")
    var isEnabled: Boolean? = false,
    @SerializedName("loginScreenBackgroundEndColor")
    val loginScreenBackgroundEndColor: String?,
    @SerializedName("loginScreenBackgroundImage")
    val loginScreenBackgroundImage: String?,
    @SerializedName("loginScreenBackgroundStartColor")
    val loginScreenBackgroundStartColor: String?,
    @SerializedName("loginScreenBackgroundType")
    val loginScreenBackgroundType: Int?
)
