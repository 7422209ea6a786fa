/*
 * Holds one store record that Gson fills from JSON with capitalized keys, with its postal address
 * nested as a separate object.
 */
package com.altetia.userAction.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BussinessFinderNewBean(

    @SerializedName("StoreName")
    val storeName: String,

    @SerializedName("Address")
    val address: Address,

    @SerializedName("TenantId")
    val tenantId: Int,

    @SerializedName("LocationId")
    val locationId: Int,

    @SerializedName("ClusterUrl")
    val clusterUrl: String

) : Serializable {

    /**
     * This nested type must also implement Serializable, or serializing the outer record would
     * fail on this field.
     */
    data class Address(

        @SerializedName("Address1")
        val address1: String,

        @SerializedName("City")
        val city: String,

        @SerializedName("State")
        val state: String,

        @SerializedName("ZipCode")
        val zipCode: String,

        @SerializedName("Country")
        val country: String

    ) : Serializable
}
