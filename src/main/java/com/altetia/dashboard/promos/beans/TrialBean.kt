/*
 * Gson-mapped data model for one promotional item: its background styling, display schedule,
 * identifiers and a list of nested content elements, each carrying its own sortOrder. Gson fills
 * the outer class and its Element list from JSON using the key in each @SerializedName. Neither
 * class holds logic, so callers must interpret the colors, dates and numeric codes.
 */
package com.altetia.dashboard.promos.beans

import com.google.gson.annotations.SerializedName

data class TrialBean(
    @SerializedName("backgroundEndColor")
    val backgroundEndColor: String,
    @SerializedName("backgroundStartColor")
    val backgroundStartColor: String,
    @SerializedName("backgroundType")
    val backgroundType: Int,
    @SerializedName("backgroundImage")
    val backgroundImage: String,
    @SerializedName("backgroundUrl")
    val backgroundUrl: String,
    @SerializedName("displayName")
    val displayName: String,
    @SerializedName("elements")
    val elements: List<Element>,
    @SerializedName("entityVersion")
    val entityVersion: Int,
    @SerializedName("id")
    val id: String,
    @SerializedName("isEnabled")
    val isEnabled: Boolean,
    @SerializedName("locationId")
    val locationId: Int,
    @SerializedName("objectStateEnum")
    val objectStateEnum: Int,
    @SerializedName("scheduleEndDate")
    val scheduleEndDate: String,
    @SerializedName("scheduleShowOption")
    val scheduleShowOption: Int,
    @SerializedName("scheduleStartDate")
    val scheduleStartDate: String,
    @SerializedName("tenantId")
    val tenantId: Int
) {
    /**
     * One styled piece of the promo's content. type is the only var, so it alone can be reassigned
     * after parsing, and that change shows in equals, hashCode and copy.
     */
    data class Element(
        @SerializedName("backgroundColor")
        val backgroundColor: String,
        @SerializedName("displayText")
        val displayText: String,
        @SerializedName("fontBold")
        val fontBold: Boolean,
        @SerializedName("fontItalic")
        val fontItalic: Boolean,
        @SerializedName("fontSize")
        val fontSize: Int,
        @SerializedName("fontFamily")
        val fontFamily: String,
        @SerializedName("image")
        val image: String,
        @SerializedName("fontUnderlined")
        val fontUnderlined: Boolean,
        @SerializedName("id")
        val id: String,
        @SerializedName("locationId")
        val locationId: Int,
        @SerializedName("sortOrder")
        val sortOrder: Int,
        @SerializedName("actionUrl")
        val actionUrl: String,
        @SerializedName("tenantId")
        val tenantId: Int,
        @SerializedName("textAlignment")
        val textAlignment: Int,
        @SerializedName("textColor")
        val textColor: String,
        @SerializedName("type")
        var type: Int,
        @SerializedName("verticalAlignment")
        val verticalAlignment: Int
    )
}
