package com.altetia.userAction.selectNewTennet

/**
 * Every field defaults to null, so an instance can be built with any subset of values.
 */
data class SelectNewTennet(
	val ClusterUrl: String ? =null,
	val LocationId: Int ? =null,
	val StoreName: String ? =null,
	val TenantId: Int ? =null,
	val State: String ? =null,
	val Address1: String ? =null,
	val Address2: String ? =null,
	val City: String ? =null,
	val ZipCode: String ? =null,
	val phone: String ? =null,
	val countryId: String ? =null,
	val timeZone: String ? =null
)
