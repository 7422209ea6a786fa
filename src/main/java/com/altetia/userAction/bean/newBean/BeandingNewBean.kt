/*
 * Gson maps these JSON keys to display settings: bold, italic and underline flags for a custom
 * message, an enabled flag, and two integer type codes.
 */
package com.altetia.userAction.bean.newBean

import com.google.gson.annotations.SerializedName

data class BeandingNewBean(
        @SerializedName("customMessageFontBold")
        val customMessageFontBold: Boolean,
        @SerializedName("customMessageFontItalic")
        val customMessageFontItalic: Boolean,
        @SerializedName("customMessageFontUnderlined")
        val customMessageFontUnderlined: Boolean,
        @SerializedName("homeScreenType")
        val homeScreenType: Int,
        @SerializedName("isEnabled")
        val isEnabled: Boolean,
        @SerializedName("loginScreenBackgroundType")
        val loginScreenBackgroundType: Int
)
