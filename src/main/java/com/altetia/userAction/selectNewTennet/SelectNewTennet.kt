/*
 * Describes one selectable store location; every field is nullable with a null default, so partial
 * data still builds an instance.
 */
package com.altetia.userAction.selectNewTennet

data class SelectNewTennet(
	val clusterUrl: String ? =null,
	val locationId: Int ? =null,
	val storeName: String ? =null,
	val tenantId: Int ? =null,
	val state: String ? =null,
	val address1: String ? =null,
	val address2: String ? =null,
	val city: String ? =null,
	val zipCode: String ? =null,
	val phone: String ? =null,
	val countryId: String ? =null,
	val timeZone: String ? =null
)
