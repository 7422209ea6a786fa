/*
 * Helpers for showing and hiding views, filling text views, checking emails and phone numbers,
 * shaping number and date strings, and reading JSON values. Almost all of them sit in the
 * companion object and keep no state between calls, except the shared DATE_FORMAT that getTime
 * parses with. The instance members repeat three view helpers and add two fields, so using those
 * members needs a Utils object.
 */
package com.altetia.others

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.text.InputFilter
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.google.gson.JsonObject
import com.altetia.dashboard.chat.DateUtils

import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

class Utils {
    companion object {
        /**
         * Pattern for 24-hour local timestamps; getTime parses converted strings with it, and it
         * is one instance shared by every caller.
         */
        val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        fun viewGone(view: View) {
            view.visibility = View.GONE
        }

        fun getDateInLong(mUtcDateTime: String?): Long {
            var dateInLong = 0L
            try {
                // The parse pattern and clearTime come from DateUtils; any ParseException leaves
                // the result at 0.
                val date: Date = DateUtils.DATE_FORMAT.parse(mUtcDateTime)
                dateInLong = DateUtils.clearTime(date).time
            } catch (e: ParseException) {
            }
            return dateInLong
        }

        fun getTime(datetime: String?): String {
            // A null argument throws NullPointerException here, before the try, so it is not
            // turned into "--".
            val dateTimeConvertor = DateTimeConvertor.convertDateTime(datetime!!)
            val inputFormat = SimpleDateFormat("hh:mm a")
            var output = "--"
            try {
                // A value parsed as 14:05:00 formats as "02:05 PM" in 12-hour form; the AM/PM
                // marker follows the default locale. An unparsable string leaves "--".
                output = inputFormat.format(DATE_FORMAT.parse(dateTimeConvertor))
            } catch (e: ParseException) {
            }
            return output
        }

        fun dateToUTC(date: Date): Date {
            // Subtracts the default time zone's offset at that instant, so with a zone two hours
            // ahead of UTC the result is two hours earlier.
            return Date(date.time - Calendar.getInstance().timeZone.getOffset(date.time))
        }

        fun verifyEmail(email: String): Boolean {
            // The regex check runs first; the length test adds nothing for empty input but keeps
            // the method false for it.
            return Patterns.EMAIL_ADDRESS.matcher(email).matches() && email.length != 0
        }

        fun isValidPhone(phone: String): Boolean {
            // Any string of 10 or more characters is accepted unless it contains "##"; the
            // characters themselves are not checked.
            return if (phone.length < 10 || phone.contains("##") || phone.length == 0) {
                false
            } else {
                true
            }
        }

        fun isValidPhoneWithCountry(phone: String, size: Int? = 0): Boolean {
            return if (phone.length < size!! || phone.contains("##") || phone.length == 0) {
                false
            } else {
                true
            }

        }

        fun getPhoneMaxLength(editText: EditText): Int? {
            // Returns the max of the first LengthFilter found, so with several length filters only
            // the earliest counts.
            for (filter in editText.filters) {
                if (filter is InputFilter.LengthFilter) {
                    return filter.max
                }
            }
            return null // no length filter set
        }

        fun decimalFormat(floatNumber: Float): String {
            // Rounds to two places in the default locale, so the decimal separator may be a comma.
            return String.format("%.2f", floatNumber)
        }

        fun decimalFormatOneDigit(floatNumber: Float): String {
            // Truncates rather than rounds: 2.79 becomes 27.9, then 27, then 2.7, giving "2.7";
            // negative values truncate toward zero.
            return String.format("%.1f", (floatNumber * 10).toInt() / 10.0)
        }

        fun removeLeadingZeros(num: String): String {
            for (i in 0 until num.length) {
                if (num[i] != '.')
                    return num.substring(startIndex = i)
            }
            return "0" // return 0 if the string contains only dots
        }

        fun trimmy(value: String): String {
            var mValue = value
            var len = mValue.length
            var fpIndex: Int = mValue.indexOf('.')
            if (fpIndex != -1) {
                // More than two characters after the point: those past the second are cut, so
                // "1.2345" becomes "1.23".
                if (fpIndex < len - 3) {
                    mValue = mValue.substring(0, fpIndex + 3)
                } else if (fpIndex == len - 3) {
                    // do nothing
                } else if (fpIndex == len - 2) {
                    mValue = "$mValue" + "0"
                } else {
                    mValue = "$mValue" + "00"
                }
            } else {
                // no decimal point
                mValue = "$mValue" + ".00"
            }

            return mValue
        }

        fun decimalFormat2(floatNumber: Float): String {
            val df = DecimalFormat("#.##")
            val formattedValue = df.format(floatNumber)
            return String.format("%.2f", floatNumber)
        }

        fun setText(view: TextView?, value: String?) {
            // Shows the view even when the value is empty, so the "--" placeholder is visible; a
            // null view throws.
            viewVisible(view!!)
            if (value != null && value != "") {
                // Renders the value as HTML in legacy mode, so tags such as bold show as styled
                // text, not markup.
                val text = Html.fromHtml(value, Html.FROM_HTML_MODE_LEGACY)
                view.text = text
            } else {
                view.text = "--"
            }
        }

        fun getMonthName(birthMonth: String?): String {
            // Only the exact strings "1" to "12" match; "01", " 1" or null give an empty string.
            return when (birthMonth) {
                "1" -> {
                    "January"
                }
                "2" -> {
                    "February"
                }
                "3" -> {
                    "March"
                }
                "4" -> {
                    "April"
                }
                "5" -> {
                    "May"
                }
                "6" -> {
                    "June"
                }
                "7" -> {
                    "July"
                }
                "8" -> {
                    "August"
                }
                "9" -> {
                    "September"
                }
                "10" -> {
                    "October"
                }
                "11" -> {
                    "November"
                }
                "12" -> {
                    "December"
                }
                else -> ""
            }
        }

        fun viewInvisible(view: View) {
            view.visibility = View.INVISIBLE
        }

        fun viewVisible(view: View) {
            // Only hidden views are changed, so a view that is already visible gets no extra
            // visibility set.
            if (view.visibility == View.INVISIBLE || view.visibility == View.GONE) {
                view.visibility = View.VISIBLE
            }
        }

        fun isEmptyString(value: String?): Boolean {
            // True for null, empty, or whitespace-only input such as "   ", since the trimmed copy
            // is checked too.
            return TextUtils.isEmpty(value) || TextUtils.isEmpty(value?.trim())
        }

        @Throws(JSONException::class)
        fun convertToJSON(body: JsonObject?): JSONObject {
            // A null body becomes an empty string, which the JSONObject constructor rejects with
            // JSONException.
            return JSONObject(body?.toString() ?: "")
        }

        fun jsonKeyIsNotEmptyArray(key: String, json: JSONObject?): Boolean {
            val jArr = json?.optJSONArray(key)
            // False when json is null, the key is missing, or its value is not an array; true only
            // for an array with at least one element.
            return (jArr?.length() ?: 0) > 0
        }

        fun setTextView(tv: TextView?, value: String?) {
            // A null TextView is a no-op; a null value clears the text.
            tv?.run {
                this.text = value ?: ""
            }
        }

        fun contains(s1: String?, s2: String?): Boolean {
            if (isEmptyString(s1) || isEmptyString(s2)) return false
            // Both sides are lowercased with Locale.ROOT so the match ignores case the same way on
            // every device locale.
            return s1?.lowercase(Locale.ROOT)!!.contains(s2!!.lowercase(Locale.ROOT))
        }

        fun urlRedirection(activity: Activity, url: String) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                // Fails when no installed app can open the URI; any exception is logged and shown
                // as a short toast instead of being thrown.
                activity.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                Toaster.shortToast("Somthing went wrong")
            }
        }
    }

    fun viewGone(view: View) {
        view.visibility = View.GONE
    }

    fun viewInvisible(view: View) {
        // Unlike the companion version, this only hides a view that is VISIBLE, so a GONE view
        // stays GONE.
        if (view.visibility == View.VISIBLE) {
            view.visibility = View.INVISIBLE
        }
    }

    val max = 3
    val min: Int = 0

    fun viewVisible(view: View) {
        if (view.visibility == View.INVISIBLE || view.visibility == View.GONE) {
            view.visibility = View.VISIBLE
        }
    }

}
