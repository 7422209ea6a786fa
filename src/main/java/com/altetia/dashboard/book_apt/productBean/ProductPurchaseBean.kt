/*
 * Holds one product purchase record that Gson maps from JSON keys of the same names: item, price,
 * store, transaction and sale dates, and employee and user names.
 */
package com.altetia.dashboard.book_apt.productBean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProductPurchaseBean(

	@SerializedName("itemDisplayName")
	@Expose
	var itemDisplayName: String? = null,

	@SerializedName("transactionDate")
	@Expose
	var transactionDate: String? = null,

	@SerializedName("totalPrice")
	@Expose
	var totalPrice: Double? = null,

	@SerializedName("storeName")
	@Expose
	var storeName: String? = null,

	@SerializedName("employeeFirstName")
	@Expose
	var employeeFirstName: String? = null,

	@SerializedName("employeeLastName")
	@Expose
	var employeeLastName: String? = null,

	@SerializedName("employeeNickName")
	@Expose
	var employeeNickName: String? = null,

	@SerializedName("userDisplayName")
	@Expose
	var userDisplayName: String? = null,

	@SerializedName("saleDate")
	@Expose
	var saleDate: String? = null,

	@SerializedName("firstName")
	@Expose
	var firstName: String? = null,

	@SerializedName("lastName")
	@Expose
	var lastName: String? = null,

	@SerializedName("displayName")
	@Expose
	var displayName: String? = null,
)
