/*
 * Holds a tenant's identifiers, cluster details, status and string timestamps as immutable values,
 * nested inside RDSQ17BeansItem.
 */
package com.altetia.userAction.bean.newBean

/**
 * No field accepts null, and callCenterLocationId and coLocationId are typed Any, so they need
 * casting.
 */
data class Tenant(
    val callCenterLocationId: Any,
    val clusterId: String,
    val clusterUrl: String,
    val coLocationId: Any,
    val countryId: String,
    val createdDateTime: String,
    val etag: Int,
    val id: Int,
    val name: String,
    val status: String,
    val subDomain: String,
    val updatedDateTime: String,
    val url: String
)
