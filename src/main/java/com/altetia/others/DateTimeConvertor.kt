/*
 * Rewrites a server timestamp of the form yyyy-MM-dd'T'HH:mm:ss, read as UTC, into the zone stored
 * under the "locationtimezone" preference. The stored value is a Windows zone name, and
 * getIanaTimeZone maps it through a fixed table to an IANA ID before convertDateTime builds its
 * formatters. Anything after the seconds, such as a fraction, is appended unchanged. A missing
 * preference returns the input untouched.
 */
package com.altetia.others

import android.util.Log
import com.altetia.localDb.sharedPref.SharedPref
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object DateTimeConvertor {
    /**
     * Keys must match the stored preference exactly, including case and spacing, and a name absent
     * here is treated as UTC.
     */
    private val windowsToIanaMap = mapOf(
        "Dateline Standard Time" to "Etc/GMT+12",
        "UTC-11" to "Etc/GMT+11",
        "Hawaiian Standard Time" to "Pacific/Honolulu",
        "Alaskan Standard Time" to "America/Anchorage",
        "Pacific Standard Time" to "America/Los_Angeles",
        "Mountain Standard Time" to "America/Denver",
        "Central Standard Time" to "America/Chicago",
        "Eastern Standard Time" to "America/New_York",
        "Atlantic Standard Time" to "America/Halifax",
        "Newfoundland Standard Time" to "America/St_Johns",
        "Argentina Standard Time" to "America/Argentina/Buenos_Aires",
        "Greenwich Standard Time" to "Atlantic/Reykjavik",
        "GMT Standard Time" to "Europe/London",
        "Central Europe Standard Time" to "Europe/Budapest",
        "Romance Standard Time" to "Europe/Paris",
        "W. Europe Standard Time" to "Europe/Berlin",
        "E. Europe Standard Time" to "Europe/Bucharest",
        "Russian Standard Time" to "Europe/Moscow",
        "Turkey Standard Time" to "Europe/Istanbul",
        "Israel Standard Time" to "Asia/Jerusalem",
        "Arabian Standard Time" to "Asia/Dubai",
        "Iran Standard Time" to "Asia/Tehran",
        "India Standard Time" to "Asia/Kolkata",
        "China Standard Time" to "Asia/Shanghai",
        "Singapore Standard Time" to "Asia/Singapore",
        "Tokyo Standard Time" to "Asia/Tokyo",
        "Korea Standard Time" to "Asia/Seoul",
        "AUS Eastern Standard Time" to "Australia/Sydney",
        "New Zealand Standard Time" to "Pacific/Auckland",
        "UTC" to "Etc/UTC"
    )


    fun getIanaTimeZone(windowsTimeZone: String): String {
        return windowsToIanaMap[windowsTimeZone] ?: "UTC"
    }

    @JvmStatic
     fun convertDateTime(dateTimeString: String):String
    {
        // An unset preference reads as the empty default, which the next check turns into a
        // pass-through.
        val locationTimeZone = SharedPref.get().get<String>("locationtimezone", "")
        Log.e("locationtimezone", "My locationTimeZone convertor = $locationTimeZone")
        if (locationTimeZone.isEmpty()) {
           return dateTimeString
        }

        // This stays empty when parsing fails or any step throws, so in those cases callers get ""
        // rather than the raw input.
        var convertTimeZone = ""

        try {

                val ianaTimeZone = getIanaTimeZone(locationTimeZone)
                Log.e("MYTIMEZONE", ianaTimeZone)
                val timeZone = TimeZone.getTimeZone(ianaTimeZone)
                // The server's time is read in UTC and written in the location's zone, to the
                // seconds; the fractional part is carried over as written.
                // New instances per call avoid sharing SimpleDateFormat between threads.
                val sourceFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                sourceFormat.timeZone = TimeZone.getTimeZone("UTC")
                val targetFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                targetFormat.timeZone = timeZone

                // Parse the string to a Date object
                val position = ParsePosition(0)
                // Parsing with a ParsePosition returns null on bad input instead of throwing, and
                // leaves the index where the seconds end. For example, "…T10:30:00.123" under
                // India Standard Time (Asia/Kolkata, UTC+5:30) formats as T16:00:00, and ".123" is
                // appended from that index.
                val dateObject = sourceFormat.parse(dateTimeString, position)

                // Format it back to the desired string format with the target time zone
                convertTimeZone = dateObject?.let { targetFormat.format(it) + dateTimeString.substring(position.index) } ?: ""


        } catch (e: Exception) {
            e.printStackTrace()
        }

        return convertTimeZone
    }

}
