/*
 * Describes a business and its location as read from JSON with Gson. The top-level class holds
 * scalar fields plus nested Address, BusinessHour and SocialMediaSettings values, and
 * SocialMediaSettings in turn holds a list of Setting entries, each with a Metadata object. Each
 * property's @SerializedName fixes its JSON key, so Kotlin names can be renamed freely but the
 * annotation strings must match the payload. Only the two Address coordinates go through custom
 * code: CoordinateAdapter, attached per field, turns a JSON number into an Int on read and writes
 * the Int back as a plain number.
 */
package com.altetia.userAction.bean.newBean

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Top-level record; the nested types are reached only through address, businessHours and
 * socialMediaSettings. Every property here is non-null and none declares a default value.
 */
data class BusinessInfoBeanNew(
    @SerializedName("address")
    val address: Address,
    @SerializedName("businessHours")
    val businessHours: List<BusinessHour>,
    @SerializedName("businessType")
    val businessType: Int,
    @SerializedName("businessTypeId")
    val businessTypeId: String,
    @SerializedName("businessTypeName")
    val businessTypeName: String,
    @SerializedName("canUpdateLocationTimeZone")
    val canUpdateLocationTimeZone: Boolean,
    @SerializedName("contentType")
    val contentType: String,
    @SerializedName("countryCode")
    val countryCode: String,
    @SerializedName("cultureInfo")
    val cultureInfo: String,
    @SerializedName("customerNumber")
    val customerNumber: String,
    @SerializedName("formatedPhoneNumber")
    val formatedPhoneNumber: String,
    @SerializedName("implementationDate")
    val implementationDate: String,
    @SerializedName("isStorageUpdated")
    val isStorageUpdated: Boolean,
    @SerializedName("locationId")
    val locationId: Int,
    @SerializedName("locationTimeZone")
    val locationTimeZone: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("phoneNumber")
    val phoneNumber: String,
    @SerializedName("priceGroupDisplayName")
    val priceGroupDisplayName: String,
    @SerializedName("resourceType")
    val resourceType: Int,
    @SerializedName("setServicePriorityBookingOrder")
    val setServicePriorityBookingOrder: Boolean,
    @SerializedName("socialMediaSettings")
    val socialMediaSettings: SocialMediaSettings,
    @SerializedName("storeName")
    val storeName: String,
    @SerializedName("storeNumber")
    val storeNumber: String,
    @SerializedName("taxNumber")
    val taxNumber: String,
    @SerializedName("timeZoneOffset")
    val timeZoneOffset: String
) {
    // Postal address and position of the business. latitude and longitude are Int, so the
    // fractional part of a coordinate is lost on read. state and zipCode are the only properties
    // in this model declared nullable with a null default.
    data class Address(
        @SerializedName("address1")
        val address1: String,
        @SerializedName("city")
        val city: String,
        @SerializedName("countryCode")
        val countryCode: String,
        @SerializedName("country")
        val country: String,
        @SerializedName("latitude")
        @JsonAdapter(CoordinateAdapter::class)
        val latitude: Int,
        @SerializedName("longitude")
        @JsonAdapter(CoordinateAdapter::class)
        val longitude: Int,
        @SerializedName("state")
        val state: String? = null,
        @SerializedName("zipCode")
        val zipCode: String? = null
    )

    // One opening-hours entry; startTime and endTime stay strings exactly as received, and
    // weekdayName is an Int while weekdayNameDisplay carries a string.
    data class BusinessHour(
        @SerializedName("endTime")
        val endTime: String,
        @SerializedName("isEnabled")
        val isEnabled: Boolean,
        @SerializedName("startTime")
        val startTime: String,
        @SerializedName("weekdayName")
        val weekdayName: Int,
        @SerializedName("weekdayNameDisplay")
        val weekdayNameDisplay: String
    )

    // Besides the settings list, holds five numbered slots whose JSON keys end in _1 to _5 and map
    // to Kotlin names without the underscore, e.g. socialMediaUrl_3 becomes socialMediaUrl3. Each
    // slot is spread over nine parallel properties: icon, large icon, active flag, name, order,
    // tag, url, value and value length. Adding a sixth slot means adding one property to each of
    // those nine groups.
    data class SocialMediaSettings(
        @SerializedName("businessTypeId")
        val businessTypeId: String,
        @SerializedName("groupEnum")
        val groupEnum: Int,
        @SerializedName("settings")
        val settings: List<Setting>,
        @SerializedName("socialMediaCount")
        val socialMediaCount: Int,
        @SerializedName("socialMediaIconLgUrl_1")
        val socialMediaIconLgUrl1: String,
        @SerializedName("socialMediaIconLgUrl_2")
        val socialMediaIconLgUrl2: String,
        @SerializedName("socialMediaIconLgUrl_3")
        val socialMediaIconLgUrl3: String,
        @SerializedName("socialMediaIconLgUrl_4")
        val socialMediaIconLgUrl4: String,
        @SerializedName("socialMediaIconLgUrl_5")
        val socialMediaIconLgUrl5: String,
        @SerializedName("socialMediaIconUrl_1")
        val socialMediaIconUrl1: String,
        @SerializedName("socialMediaIconUrl_2")
        val socialMediaIconUrl2: String,
        @SerializedName("socialMediaIconUrl_3")
        val socialMediaIconUrl3: String,
        @SerializedName("socialMediaIconUrl_4")
        val socialMediaIconUrl4: String,
        @SerializedName("socialMediaIconUrl_5")
        val socialMediaIconUrl5: String,
        @SerializedName("socialMediaIsActive_1")
        val socialMediaIsActive1: Boolean,
        @SerializedName("socialMediaIsActive_2")
        val socialMediaIsActive2: Boolean,
        @SerializedName("socialMediaIsActive_3")
        val socialMediaIsActive3: Boolean,
        @SerializedName("socialMediaIsActive_4")
        val socialMediaIsActive4: Boolean,
        @SerializedName("socialMediaIsActive_5")
        val socialMediaIsActive5: Boolean,
        @SerializedName("socialMediaName_1")
        val socialMediaName1: String,
        @SerializedName("socialMediaName_2")
        val socialMediaName2: String,
        @SerializedName("socialMediaName_3")
        val socialMediaName3: String,
        @SerializedName("socialMediaName_4")
        val socialMediaName4: String,
        @SerializedName("socialMediaName_5")
        val socialMediaName5: String,
        @SerializedName("socialMediaOrder_1")
        val socialMediaOrder1: Int,
        @SerializedName("socialMediaOrder_2")
        val socialMediaOrder2: Int,
        @SerializedName("socialMediaOrder_3")
        val socialMediaOrder3: Int,
        @SerializedName("socialMediaOrder_4")
        val socialMediaOrder4: Int,
        @SerializedName("socialMediaOrder_5")
        val socialMediaOrder5: Int,
        @SerializedName("socialMediaTag_1")
        val socialMediaTag1: String,
        @SerializedName("socialMediaTag_2")
        val socialMediaTag2: String,
        @SerializedName("socialMediaTag_3")
        val socialMediaTag3: String,
        @SerializedName("socialMediaTag_4")
        val socialMediaTag4: String,
        @SerializedName("socialMediaTag_5")
        val socialMediaTag5: String,
        @SerializedName("socialMediaUrl_1")
        val socialMediaUrl1: String,
        @SerializedName("socialMediaUrl_2")
        val socialMediaUrl2: String,
        @SerializedName("socialMediaUrl_3")
        val socialMediaUrl3: String,
        @SerializedName("socialMediaUrl_4")
        val socialMediaUrl4: String,
        @SerializedName("socialMediaUrl_5")
        val socialMediaUrl5: String,
        @SerializedName("socialMediaValue_1")
        val socialMediaValue1: String,
        @SerializedName("socialMediaValue_2")
        val socialMediaValue2: String,
        @SerializedName("socialMediaValue_3")
        val socialMediaValue3: String,
        @SerializedName("socialMediaValue_4")
        val socialMediaValue4: String,
        @SerializedName("socialMediaValue_5")
        val socialMediaValue5: String,
        @SerializedName("socialMediaValueLength_1")
        val socialMediaValueLength1: Int,
        @SerializedName("socialMediaValueLength_2")
        val socialMediaValueLength2: Int,
        @SerializedName("socialMediaValueLength_3")
        val socialMediaValueLength3: Int,
        @SerializedName("socialMediaValueLength_4")
        val socialMediaValueLength4: Int,
        @SerializedName("socialMediaValueLength_5")
        val socialMediaValueLength5: Int
    ) {
        // One configurable setting identified by id; effectiveValue is typed as String, and its
        // Metadata sits alongside it.
        data class Setting(
            @SerializedName("displayName")
            val displayName: String,
            @SerializedName("effectiveValue")
            val effectiveValue: String,
            @SerializedName("id")
            val id: Int,
            @SerializedName("metadata")
            val metadata: Metadata,
            @SerializedName("settableLevels")
            val settableLevels: Int
        ) {
            /**
             * calculationRule, effectiveLevel and settingId are raw integers with no mapping to
             * named values in this code, and systemValue is a String like effectiveValue.
             */
            data class Metadata(
                @SerializedName("calculationRule")
                val calculationRule: Int,
                @SerializedName("effectiveLevel")
                val effectiveLevel: Int,
                @SerializedName("isEnable")
                val isEnable: Boolean,
                @SerializedName("settingId")
                val settingId: Int,
                @SerializedName("systemValue")
                val systemValue: String
            )
        }
    }
}

private class CoordinateAdapter : TypeAdapter<Int>() {
    /**
     * Writes the stored Int as a JSON number, so after a round trip a coordinate such as 40.7128
     * comes back as 40.
     */
    override fun write(out: JsonWriter, value: Int?) {
        out.value(value)
    }

    /**
     * Reads the token as a double and truncates toward zero with toInt(): 40.7128 becomes 40 and
     * -73.9857 becomes -73, while values beyond the Int range clamp to Int.MAX_VALUE or
     * Int.MIN_VALUE. The double is read first because JsonReader.nextInt rejects a number with a
     * fractional part, which coordinates normally have.
     */
    override fun read(reader: JsonReader): Int = reader.nextDouble().toInt()
}
