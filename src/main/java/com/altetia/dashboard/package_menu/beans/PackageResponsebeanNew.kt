/*
 * Describes one package record that Gson reads from JSON. The last three fields have no
 * SerializedName and are mutable, so they hold expand and collapse display state for each item.
 */
package com.altetia.dashboard.package_menu.beans

import com.google.gson.annotations.SerializedName

/**
 * The JSON key priceText_T is kept only in its annotation, and the Kotlin property is named
 * priceTextT.
 */
data class PackageResponsebeanNew(
    @SerializedName("displayName") val displayName: String,
    @SerializedName("description") val description: String,
    @SerializedName("hasOverride") val hasOverride: Boolean,
    @SerializedName("id") val id: String,
    @SerializedName("isEnabled") val isEnabled: Boolean,
    @SerializedName("locationId") val locationId: Int,
    @SerializedName("order") val order: Int,
    @SerializedName("priceText") val priceText: String,
    @SerializedName("priceText_T") val priceTextT: String,
    @SerializedName("tenantId") val tenantId: Int,
    var isExpanded: Boolean = false,
    var collapsedDisplayText: CharSequence? = null,
    var expandedDisplayText: CharSequence? = null
)
