/*
 * Converts chat timestamp strings between patterns and time zones. When parsing fails, estToLocal
 * and formatDate return their input unchanged, and getServiceTime returns an empty string.
 */
package com.altetia.dashboard.chat

import com.altetia.others.DateTimeConvertor

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

object DateHelper {

    /**
     * Reads the string as New York wall-clock time and rewrites it in the device zone with the
     * same pattern. For example, "yyyy-MM-dd 12:00:00" in New York standard time (UTC-5) becomes
     * 17:00:00 on a device set to UTC.
     */
    fun estToLocal(datesToConvert: String?): String? {
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        formatter.timeZone =
            TimeZone.getTimeZone("America/New_York")

        val value: Date?

        val formatter1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        formatter1.timeZone = TimeZone.getDefault()

        var dateFormatted = datesToConvert

        try {
            value = formatter.parse(datesToConvert)
            dateFormatted = formatter1.format(value)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return dateFormatted
    }

     /**
      * The input needs a literal dot after the seconds, as in "...T14:05:09.123". A value without
      * the dot fails to parse and is returned as given.
      */
     fun formatDate(local: String?): String? {
        var formattedTime = local

        try {
            // Define the input and output date formats
            // The fractional second is not parsed; the output has whole seconds only
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.'")
            val outputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

            // Parse the input date string
            val date = inputFormat.parse(local)

            // Format the parsed date into the desired format
            formattedTime = outputFormat.format(date)
        } catch (e: ParseException) {
        }

        return formattedTime
    }

    fun getServiceTime(input_date: String): String {
        var formattedDate = ""
        try {
            // The string is first normalised by DateTimeConvertor, then parsed with the same
            // dotted pattern as formatDate and reduced to a 12-hour time such as "2:05 PM". Any
            // exception leaves the result empty.
            val inputDate = DateTimeConvertor.convertDateTime(input_date)

            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.'")
            val date: Date = inputFormat.parse(inputDate)

            val outputFormat = SimpleDateFormat("h:mm a")
            formattedDate = outputFormat.format(date)
        } catch (e: Exception) {
        }
        return formattedDate
    }
}
