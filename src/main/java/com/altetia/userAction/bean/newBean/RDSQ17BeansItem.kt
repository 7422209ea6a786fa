/*
 * Holds one record's address lines, contact details, coordinates, status, external identifiers and
 * timestamps as immutable values, with a nested Tenant record.
 */
package com.altetia.userAction.bean.newBean

/**
 * Only city and postalCode accept null, while email, regionCode and url are typed Any, so callers
 * must cast them before use.
 */
data class RDSQ17BeansItem(
    val address1: String,
    val address2: String,
    val city: String?,
    val countryId: String,
    val createdDateTime: String,
    val email: Any,
    val etag: Int,
    val id: Int,
    val latitude: Double,
    val longitude: Double,
    val name: String,
    val phoneNumber: String,
    val postalCode: String?,
    val regionCode: Any,
    val salesForceId: String,
    val status: String,
    val subDomain: String,
    val tenant: Tenant,
    val timeZone: String,
    val updatedDateTime: String,
    val url: Any,
    val zuoraId: String
)
