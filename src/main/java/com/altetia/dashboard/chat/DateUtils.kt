package com.altetia.dashboard.chat

import android.content.Context

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Turns the month and day keys that lists group by into sticky-header ids and header text. Month
 * keys read "MMMM yyyy" with English month names (e.g. "March 2024"); chat day keys read
 * "dd MMMM  yyyy", two spaces included, as MessageBeanNew.getMonthInLong writes them.
 */
object DateUtils {

    val DATE_FORMAT = SimpleDateFormat("MMMM yyyy", Locale.US)
    private val CHAT_DATE_FORMAT = SimpleDateFormat("dd MMMM  yyyy")
    private val CHAT_HEADING_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    /**
     * The same instant with the time of day set to midnight, in the default time zone.
     */
    fun clearTime(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.time
    }

    /**
     * The first moment of the month a "MMMM yyyy" key names, or 0 when it does not parse.
     */
    fun getDateInLong(month: String?): Long {
        return try {
            clearTime(DATE_FORMAT.parse(month ?: "")!!).time
        } catch (e: ParseException) {
            0L
        }
    }

    /**
     * The first moment of the day a "dd MMMM  yyyy" key names, or 0 when it does not parse.
     */
    fun getChatDateInLong(day: String?): Long {
        return try {
            clearTime(CHAT_DATE_FORMAT.parse(day ?: "")!!).time
        } catch (e: ParseException) {
            0L
        }
    }

    /**
     * The header over a month's rows, e.g. "March 2024"; a key that does not parse is shown as is.
     */
    fun getDateHeading(month: String?): String {
        return try {
            DATE_FORMAT.format(DATE_FORMAT.parse(month ?: "")!!)
        } catch (e: ParseException) {
            month ?: ""
        }
    }

    /**
     * The header over a chat day: "Today", "Yesterday", or the date in the device's date format.
     * The input is "yyyy-MM-dd HH:mm:ss"; one that does not parse is shown as is.
     */
    fun getChatHeadingDate(dateTime: String, context: Context): String {
        val date = try {
            clearTime(CHAT_HEADING_FORMAT.parse(dateTime)!!)
        } catch (e: ParseException) {
            return dateTime
        }
        val today = clearTime(Date())
        val yesterday = Calendar.getInstance()
        yesterday.time = today
        yesterday.add(Calendar.DAY_OF_YEAR, -1)
        return when (date) {
            today -> "Today"
            yesterday.time -> "Yesterday"
            else -> android.text.format.DateFormat.getLongDateFormat(context).format(date)
        }
    }
}
