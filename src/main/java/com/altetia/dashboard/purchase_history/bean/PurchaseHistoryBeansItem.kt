/*
 * Holds one purchase-history sale line and turns its transactionDate string into display text and
 * an epoch value. Each helper parses the date with the pattern yyyy-MM-dd'T'HH:mm:ss and then
 * formats it with its own pattern. Every helper except getPurchaseHistoryDateMonth first passes
 * the string through DateTimeConvertor.convertDateTime. Any exception is caught silently, so
 * callers get an empty string or 0 instead.
 */
package com.altetia.dashboard.purchase_history.bean

import android.util.Log
import com.altetia.others.DateTimeConvertor
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Being a data class, equality, hashCode and copy use every constructor field, including the
 * nullable employeeNickName and itemDisplayName.
 */
data class PurchaseHistoryBeansItem(
    val cardOwnerDisplayName: String,
    val cardOwnerFirstName: String,
    val cardOwnerLastName: String,
    val clientMembershipBillStatusEnum: Int,
    val clientPackage_TId: String,
    val client_TId: String,
    val displayName: String,
    val drawerId: String,
    val employeeCode: String,
    val employeeEntityType: Int,
    val employeeFirstName: String,
    val employeeId: String,
    val employeeLastName: String,
    val employeeNickName: String?,
    val entityVersion: Int,
    val firstName: String,
    val giftCardNumber: String,
    val homeLocationId: Int,
    val id: String,
    val isEgift: Boolean,
    val isLocalTransaction: Boolean,
    val isProductBundle: Boolean,
    val isRebooked: Boolean,
    val isRefund: Boolean,
    val itemDisplayName: String?,
    val itemId: String,
    val lastName: String,
    val locationId: Int,
    val objectCreationType: Int,
    val objectState: Int,
    val packageNumber: String,
    val quantity: Int,
    val saleDate: String,
    val saleId: String,
    val saleLineId: String,
    val saleLineType: Int,
    val saleState: Int,
    val serviceCatDisplayName: String,
    val serviceCatId: String,
    val serviceIsPrivate: Boolean,
    val storeName: String,
    val totalCharge: Double,
    val totalPrice: Double,
    val totalTax: Double,
    val totalTaxIncluded: Double,
    val transactionDate: String,
    val transactionGuid: String,
    val transactionNumber: String,
    val userDisplayName: String,
    val userTDisplayName: String
) {
    // Formats the raw transactionDate without DateTimeConvertor, so day and month come straight
    // from the server string. Day 25 of month 01 gives 25/01 under GB and 01/25 under US or CA.
    fun getPurchaseHistoryDateMonth(): String {
        var parsed = ""
        try {

            // parse(String) only needs the start of the text to match the pattern, so trailing
            // text such as fractional seconds is ignored. The time zone used is the device
            // default.
            val serverResCStartTime =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(transactionDate)
            // Writes the device country to the error log on every call.
            Log.e(
                "LocalData", Locale.getDefault().country

            )
            // Day/month order depends on the device's country
            parsed = when (Locale.getDefault().country) {
                "IN" -> {
                    //  Indian date format ex->25/01
                    SimpleDateFormat("dd/MM", Locale.getDefault()).format(serverResCStartTime);
                }
                "GB" -> {
                    //    British date format ex->25/01
                    SimpleDateFormat("dd/MM", Locale.getDefault()).format(serverResCStartTime);

                }
                "AU" -> {
                    //    Australian date format  ex->25/01
                    SimpleDateFormat("dd/MM", Locale.getDefault()).format(serverResCStartTime);

                }
                "FR" -> {
                    //  French date format  ex->25/01

                    SimpleDateFormat("dd/MM", Locale.getDefault()).format(serverResCStartTime);

                }
                "CA" -> {
                    //     Canadian date format ex->01/25
                    SimpleDateFormat("MM/dd", Locale.getDefault()).format(serverResCStartTime);

                }
                "US" -> {
                    //    US's format ex->01/25
                    SimpleDateFormat("MM/dd", Locale.getDefault()).format(serverResCStartTime);

                }
                else -> {
                    //  default format ex->25/01
                    SimpleDateFormat("dd/MM", Locale.getDefault()).format(serverResCStartTime);

                }
            }
        } catch (e: java.lang.Exception) {
        }
        // Stays empty when parsing or formatting throws.
        return parsed
    }

    // Gives the full month name and the four-digit year in the default locale, such as January
    // followed by the year.
    fun getMonth(): String {
        var parsed = ""
        try {
            // The converted string must still start in yyyy-MM-dd'T'HH:mm:ss form, or the parse
            // throws and the result stays empty.
            val data = DateTimeConvertor.convertDateTime(transactionDate);
            val serverResCStartTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(data)
            parsed = SimpleDateFormat("MMMM yyyy").format(serverResCStartTime);
        } catch (e: java.lang.Exception) {
        }
        return parsed
    }

    fun getServiceDate(): String {
        var parsed = ""
        try {
            val data = DateTimeConvertor.convertDateTime(transactionDate);

            val serverResCStartTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(data)
            // EEEE is the full weekday name and dd is the two-digit day, giving for example
            // Thursday 25 in English locales.
            parsed = SimpleDateFormat("EEEE dd").format(serverResCStartTime);
        } catch (e: java.lang.Exception) {
        }
        return parsed
    }

    fun getPurchaseHistoryDate(): String {
        var parsed = ""
        try {

            val data = DateTimeConvertor.convertDateTime(transactionDate);


            val serverResCStartTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(data)
            // Month 01 of a year ending in 24 gives 01/24.
            parsed = SimpleDateFormat("MM/yy").format(serverResCStartTime);
        } catch (e: java.lang.Exception) {
        }
        return parsed
    }

    // Returns 0 when the date can't be parsed, so an ascending sort on this value puts such items
    // first.
    fun getPurchaseHistoryLong(): Long {
        var parsed = 0L
        try {

            val data = DateTimeConvertor.convertDateTime(transactionDate);
            val serverResCStartTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(data)

            // Milliseconds since the epoch, with the parsed wall-clock time read in the device's
            // default time zone.
            parsed=serverResCStartTime.time
        } catch (e: java.lang.Exception) {
        }
        return parsed
    }

    fun getServiceTime(): String {
        var parsed = ""
        try {

            val data = DateTimeConvertor.convertDateTime(transactionDate);

            val serverResCStartTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(data)
            // hh is the 12-hour value from 01 to 12 and aa is the AM/PM marker, so 14:05 becomes
            // 02:05 PM.
            parsed = SimpleDateFormat("hh:mm aa").format(serverResCStartTime);
        } catch (e: java.lang.Exception) {
        }
        return parsed
    }
}
