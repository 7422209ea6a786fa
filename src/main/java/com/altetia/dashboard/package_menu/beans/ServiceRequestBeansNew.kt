/*
 * Gson-mapped model of one service category: the outer class carries the category and its location
 * and tenant ids, and each nested Service is one entry in its list.
 */
package com.altetia.dashboard.package_menu.beans

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * This outer class does not implement Serializable, so only Service objects can go through Java
 * serialization, not the whole category.
 */
data class ServiceRequestBeansNew(

	@SerializedName("categoryDisplayName")
	val categoryDisplayName: String,

	@SerializedName("categoryId")
	val categoryId: String,

	@SerializedName("locationId")
	val locationId: Int,

	@SerializedName("services")
	val services: List<Service>,

	@SerializedName("tenantId")
	val tenantId: Int
) {
	/**
	 * The three trailing vars have no SerializedName and are mutable, so each Service can hold its
	 * expanded state and display texts beside the mapped fields.
	 */
	data class Service(

		@SerializedName("displayName")
		val displayName: String,

		@SerializedName("desc")
		val desc: String,

		@SerializedName("catalog")
		val catalog: String,

		@SerializedName("hasOverride")
		val hasOverride: Boolean,

		@SerializedName("isEnabled")
		val isEnabled: Boolean,

		@SerializedName("isEnabled_T")
		val isEnabledT: Boolean,

		@SerializedName("locationId")
		val locationId: Int,

		@SerializedName("priceText")
		val priceText: String,

		@SerializedName("priceText_T")
		val priceTextT: String,

		@SerializedName("serviceId")
		val serviceId: String,

		@SerializedName("tenantId")
		val tenantId: Int,

		var isExpanded: Boolean = false,

		var collapsedDisplayText: CharSequence? = null,

		var expandedDisplayText: CharSequence? = null
	) : Serializable
}
