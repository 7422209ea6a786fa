/*
 * Maps a Gson message record and derives display strings from its createdDateTime text.
 * getMessageTime parses that text directly as UTC. The other helpers first pass it through
 * DateTimeConvertor.convertDateTime and parse the result with an ISO-like pattern in the device's
 * default zone. The string helpers catch every exception and return an empty string, whereas
 * getMsgDateInLong lets a ParseException reach its caller.
 */
package com.altetia.dashboard.chat.newbean

import com.google.gson.annotations.SerializedName
import com.altetia.others.DateTimeConvertor
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

data class MessageBeanNew(
    @SerializedName("body") val body: String,
    @SerializedName("classification") val classification: String,
    @SerializedName("conversationId") val conversationId: String,
    @SerializedName("createdDateTime") val createdDateTime: String,
    @SerializedName("entityVersion") val entityVersion: Int,
    @SerializedName("hasAttachment") val hasAttachment: Boolean,
    @SerializedName("id") val id: String,
    @SerializedName("isDeleted") val isDeleted: Boolean,
    @SerializedName("isInbound") var isInbound: Boolean,
    @SerializedName("isRead") val isRead: Boolean,
    @SerializedName("locationId") val locationId: Int,
    @SerializedName("meevoSenderUserId") val meevoSenderUserId: String,
    @SerializedName("tenantId") val tenantId: Int,
    @SerializedName("updatedDateTime") val updatedDateTime: String,
    val newMessage: Boolean = false,
) {
    /**
     * Formats the creation time on a 12-hour clock in the device zone; for example
     * "2023-04-05T14:30:00" on a UTC device with an English locale gives "02:30 PM".
     */
    fun getMessageTime(): String {
        var currentDateTime = ""
        try {

            val sourceFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            sourceFormat.timeZone = TimeZone.getTimeZone("UTC")
            val date: Date? = sourceFormat.parse(createdDateTime)
            // A null parse result falls back to 0L, so the epoch instant would be formatted
            // instead.
            var myDate = date?.time ?: 0L
            val sdf = SimpleDateFormat("hh:mm a")
            currentDateTime = sdf.format(Date(myDate))

            println(("CurrentDateAndTime" + "Current: " + currentDateTime))
        } catch (pe: Exception) {
            currentDateTime = ""
        }


        return currentDateTime
    }

    /**
     * Yields month and year, such as "April 2023"; any failure leaves the empty string.
     */
    fun getMonth(): String {
        var currentDateTime = ""
        try {
            val formattedFriday = DateTimeConvertor.convertDateTime(createdDateTime)
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val date = inputFormat.parse(formattedFriday)
            val outputFormat = SimpleDateFormat("MMMM yyyy")
            currentDateTime = outputFormat.format(date)


        } catch (pe: Exception) {

        }

        return currentDateTime
    }
    fun getMonthInLong(): String {
        var currentDateTime = ""
        try {
            val formattedFriday = DateTimeConvertor.convertDateTime(createdDateTime)
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val date = inputFormat.parse(formattedFriday)
            // The pattern has two spaces before the year, so output looks like "05 April  2023".
            val outputFormat = SimpleDateFormat("dd MMMM  yyyy")
            currentDateTime = outputFormat.format(date)


        } catch (pe: Exception) {

        }

        return currentDateTime
    }


    fun getServiceForCheckIn_Out(): String {
        var currentDateTime = ""
        try {

            val inputFormat = DateTimeConvertor.convertDateTime(createdDateTime)

            val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val date = dateTimeFormat.parse(inputFormat)
            // Output uses a 24-hour clock; if the converted text is "2023-04-05T14:30:00", the
            // result is "2023-04-05 14:30:00".
            val outputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            currentDateTime = outputFormat.format(date)




        } catch (pe: Exception) {

        }

        return currentDateTime
    }

    fun getMessageMonthTime(): String {
        var currentDateTime = ""
        try {
            val inputFormat = DateTimeConvertor.convertDateTime(createdDateTime)
            val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val date = dateTimeFormat.parse(inputFormat)
            // Day comes first, so 5 April 2023 becomes "05/04/2023".
            val outputFormat = SimpleDateFormat("dd/MM/yyyy")
            currentDateTime = outputFormat.format(date)
        } catch (pe: Exception) {

        }
        return currentDateTime
    }

    // Start of the message's day in milliseconds.
    @Throws(ParseException::class)
    fun getMsgDateInLong(): Long? {

        val inputFormat = DateTimeConvertor.convertDateTime(createdDateTime)
        val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val date = dateTimeFormat.parse(inputFormat) as Date
        val outputFormat = SimpleDateFormat("dd/MM/yyyy")
        // Formatting to dd/MM/yyyy and parsing back drops the time of day, leaving midnight in the
        // device zone, returned as epoch milliseconds.
        val formattedDate = outputFormat.parse(outputFormat.format(date))
        return formattedDate.time

    }


}
