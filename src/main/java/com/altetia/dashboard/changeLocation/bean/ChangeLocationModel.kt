/*
 * Holds one store location parsed from JSON by Gson. The adapter reads only storeName and the four
 * address parts plus zipCode.
 */
package com.altetia.dashboard.changeLocation.bean

import com.google.gson.annotations.SerializedName

data class ChangeLocationModel(

    @SerializedName("address1") val address1: String,
    @SerializedName("address2") val address2: String,
    @SerializedName("businessTypeName") val businessTypeName: String,
    @SerializedName("city") val city: String,
    @SerializedName("currentMarketName") val currentMarketName: String,
    @SerializedName("id") val id: Int,
    @SerializedName("inTransfering") val inTransfering: Boolean,
    @SerializedName("locationId") val locationId: Int,
    @SerializedName("phoneNumber") val phoneNumber: String,
    @SerializedName("state") val state: String,
    @SerializedName("storeName") val storeName: String,
    @SerializedName("storeNumber") val storeNumber: String,
    @SerializedName("subscriptionStatusEnum") val subscriptionStatusEnum: Int,
    @SerializedName("zipCode") val zipCode: String
)
