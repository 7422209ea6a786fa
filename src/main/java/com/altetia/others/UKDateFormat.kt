/*
 * Turns parsed date strings, or already separated day, month and year parts, into text ordered for
 * the user's region. The locale is picked the same way in both methods: on API 33 and above from
 * the context's configuration, below that from the system configuration. formatDateBasedOnDevice
 * parses with one of two shared patterns chosen by check and returns an empty string on any
 * failure. setDate does no parsing and only reorders the given parts.
 */
package com.altetia.others

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.Log
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

 object  UKDateFormat {
     /**
      * Shared parser for the check == 1 path, expecting year-month-day with unpadded month and
      * day; SimpleDateFormat instances are not thread-safe, so concurrent calls can interfere.
      */
     private val dateFormat = SimpleDateFormat("yyyy-M-d", Locale.getDefault())
     /**
      * Shared parser for every other check value, expecting a timestamp with a literal T between
      * date and time.
      */
     private val longDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())

     fun formatDateBasedOnDevice(
        today: String, context: Context, check: Int
    ): String {
        // Get the user's locale
        val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Log.e("Regionnnnn", " > 13 = " + context.resources.configuration.locales[0])
            context.resources.configuration.locales[0]
        }  else {
            Log.e("Regionnnnn", " < 13 = " + Resources.getSystem().configuration.locale)
            Resources.getSystem().configuration.locale
        }
        return try {
            // Only check == 1 takes the short path; any other value, including 0 or negative
            // numbers, takes the weekday path.
            if (check == 1) {
                val date: Date? = dateFormat.parse(today);

                date?.let {
                    // The layout comes from the locale's own SHORT date style, not from the
                    // country table below.
                    DateFormat.getDateInstance(DateFormat.SHORT, locale).format(it)
                }?:""
            } else {
                val date: Date? = longDateFormat.parse(today);
                date?.let {
                    val dayOfWeek = SimpleDateFormat("EEE", locale).format(it)
                    Log.d("DeviceLocale", "This is the device local = " + Locale.getDefault().country)
                     // Country groups pick the order: month-first for US and CA, year-first for
                     // JP, KR and CN, day-first for all others, including an empty country code.
                     val  dateFormat =
                    when (locale.country) {
                        "US" -> { "MM/dd/yyyy" }
                        "CA" -> { "MM/dd/yyyy" }
                        "GB", "AU", "NZ", "IN" -> { "dd/MM/yyyy" }
                        "JP", "KR", "CN" -> { "yyyy/MM/dd" }
                        else -> { "dd/MM/yyyy" }
                    }
                    // Produces text shaped like "EEE, dd/MM/yyyy", with the weekday abbreviation
                    // in the chosen locale's language.
                    dayOfWeek+ ", " + SimpleDateFormat(dateFormat, locale).format(it)
                }?:""
            }

        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Joins the parts with single spaces in the same country order as above, so a month name or
     * number passes through unchanged.
     */
    fun setDate(date: String, month: String, year: String, context: Context): String{
        // Get the user's locale
        val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.resources.configuration.locales[0]
        }  else {
            Resources.getSystem().configuration.locale
        }
        return when (locale.country) {
            "US", "CA" -> {
                "$month $date $year"
            }
            "GB", "AU", "NZ", "IN" -> {
                "$date $month $year"
            }
            "JP", "KR", "CN" -> {
                "$year $month $date"
            }
            else -> {
                "$date $month $year"
            }
        }
    }
}
