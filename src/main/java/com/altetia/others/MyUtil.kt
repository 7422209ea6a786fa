/*
 * Stateless helpers shared across screens: null-tolerant string checks, key lookups that accept
 * either an org.json JSONObject or a Gson JsonObject, null-safe visibility toggles, keyboard
 * hiding, number and currency formatting, and clock-based checks. The time helpers format the
 * current moment in a fixed zone, and changeTimeZone re-renders such a string in another zone, so
 * the caller must use the same pattern. The appointment checks read their limits as strings from
 * SharedPref and return false on any parse or conversion failure. generateAuthToken builds a
 * Bearer value that changes daily from device and phone identifiers.
 */
package com.altetia.others

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.google.gson.JsonObject
import com.altetia.base.Error_401_Helper
import com.altetia.localDb.sharedPref.SharedPref
import org.json.JSONObject
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object MyUtil {
    /**
     * Aliases so callers can use View visibility constants through MyUtil.
     */
    const val VISIBLE = View.VISIBLE
    const val INVISIBLE = View.INVISIBLE
    const val GONE = View.GONE
    private const val TAG = "Util"
    /**
     * True for null, empty, whitespace-only, or the exact text "null". The trim check catches "
     * ", which TextUtils.isEmpty alone would accept as non-empty.
     */
    fun isEmptyString(value: String?): Boolean {
        return TextUtils.isEmpty(value) || TextUtils.isEmpty(value?.trim()) || TextUtils.equals(
            "null",
            value
        )
    }

    fun isValidEmail(email: String): Boolean {
        val emailPattern =
            "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$"
        return email.matches(emailPattern.toRegex())
    }

    /**
     * An empty value acts as a wildcard: the result is true when isEmptyString accepts value or
     * when value equals match exactly.
     */
    fun equalOrEmpty(value: String?, match: String?): Boolean {
        return isEmptyString(value) || TextUtils.equals(value, match)
    }

    /**
     * Case-insensitive substring test. It returns false whenever either side is empty by
     * isEmptyString, so contains("abc", "") is false even though Kotlin's contains would return
     * true.
     */
    fun contains(s1: String?, s2: String?): Boolean {
        return if (isEmptyString(s1) || isEmptyString(s2)) false else s1!!.lowercase().contains(s2!!.lowercase())
    }

    fun isExist(data: JSONObject?, key: String): Boolean {
        return data != null && data.has(key)
    }

    /**
     * A null object and an absent key both yield null.
     */
    fun getValue(data: JSONObject?, key: String): Any? {
        return data?.opt(key)
    }

    /**
     * Writes visibility only when it would change, and ignores a null view.
     */
    fun viewVisible(view: View?) {
        if (view != null) {
            if (view.visibility == View.GONE || view.visibility == View.INVISIBLE) view.visibility =
                View.VISIBLE
        }
    }

    fun viewGone(view: View?) {
        if (view != null) {
            if (view.visibility == View.VISIBLE || view.visibility == View.INVISIBLE) view.visibility =
                View.GONE
        }
    }

    /**
     * A GONE view stays GONE, so this never gives layout space back to a collapsed view.
     */
    fun viewInvisible(view: View?) {
        if (view != null) {
            if (view.visibility == View.VISIBLE) view.visibility = View.INVISIBLE
        }
    }

    /**
     * The list forms apply the single-view rule to each element, so null entries are skipped.
     */
    fun viewInvisible(view: List<View?>) {
        for (view1 in view) {
            viewInvisible(view1)
        }
    }

    fun viewGone(view: List<View?>) {
        for (view1 in view) {
            viewGone(view1)
        }
    }

    fun viewVisible(view: List<View?>) {
        for (view1 in view) {
            viewVisible(view1)
        }
    }

    /**
     * Collapses the TextView instead of showing empty text, so any value isEmptyString rejects,
     * including "null", hides it. Otherwise the view is shown before its text is set.
     */
    fun setTextToView(value: String?, textView: TextView?) {
        if (textView == null) return
        try {
            if (isEmptyString(value)) viewGone(textView) else {
                viewVisible(
                    textView
                )
                textView.text = value
            }
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
        }
    }

    /**
     * Any other type, a null input or a missing key gives null. In the Gson branch the result is a
     * JsonElement rather than an unwrapped value.
     */
    fun getJson(json: Any?, key: String): Any? {
        if (json == null) return null

        if (json is JSONObject) if (json.has(key)) return json.opt(key)

        if (json is JsonObject) if (json.has(key)) return json[key]

        return null
    }

    fun getString(json: Any?, key: String): String? {
        if (json == null) return null

        if (json is JSONObject)
            if (json.has(key))
                return json.optString(key)

        if (json is JsonObject)
            if (json.has(key))
                // Maps an explicit JSON null to null. asString on a nested object or array throws,
                // and nothing here catches it.
                return if (json[key].isJsonNull) null else json[key].asString

        return null
    }

    fun isNotNull(json: Any?): Boolean {
        return json != null
    }

    /**
     * Reports presence only, so a key holding JSON null still counts as existing.
     */
    fun isExists(json: Any?, key: String): Boolean {
        if (json == null) return false

        if (json is JSONObject) return json.has(key)

        if (json is JsonObject) return json.has(key)

        return false
    }

    /**
     * Serializes the Gson tree to text and reparses it with org.json.
     */
    fun convertToJSON(json: JsonObject): JSONObject {
        return JSONObject(json.toString())
    }


    /**
     * Uses the view's window token to identify which window's keyboard to close, so the view
     * should be attached to a window.
     */
    fun hideKeyboard(view: View) {
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Strips whitespace and percent signs, then formats with two decimals in the default locale.
     * For example, "7.5%" gives "7.50", or "7,50" where a comma is the decimal separator. Null
     * keeps the initial 0.0, and unparsable text hits the catch; both give "0.00".
     */
    fun round2(text: String?): String {
        return try {
            var value = 0.0
            if (text != null) value = text.trim().replace("%", "").toDouble()
            String.format("%.2f", value)
        } catch (e: Exception) {
            "0.00"
        }
    }

    /**
     * The token changes once per UTC day. The string urn:<deviceId>:<phoneNumber>:<yyyyMMdd> is
     * hashed with SHA-256, Base64-encoded without line breaks and prefixed with "Bearer ". Null
     * arguments are embedded as the text "null". UTC and Locale.US keep the date digits the same
     * on every device.
     */
    fun generateAuthToken(deviceId: String?, phoneNumber: String?): String {
        val dateFormatter = SimpleDateFormat("yyyyMMdd", Locale.US)
        dateFormatter.timeZone = TimeZone.getTimeZone("UTC")
        val currentDate = dateFormatter.format(Date())
        val rawToken = "urn:$deviceId:$phoneNumber:$currentDate"
        val digest = MessageDigest.getInstance("SHA-256")
        val hash = digest.digest(rawToken.toByteArray(StandardCharsets.UTF_8))
        val base64Hash = Base64.encodeToString(hash, Base64.NO_WRAP)
        return "Bearer $base64Hash"
    }


    /**
     * Formats the current moment in Asia/Calcutta, then re-renders it in America/New_York with the
     * same pattern.
     */
    fun istToEst(): String {
        val currentDateTimeInIST = getCurrentTimeInIst()
        val istTimeZone = TimeZone.getTimeZone("Asia/Calcutta")
        val estTimeZone = TimeZone.getTimeZone("America/New_York")
        val estDateTime = changeTimeZone(
            dateInput = currentDateTimeInIST,
            sourceTimeZone = istTimeZone,
            targetTimeZone = estTimeZone
        )
        return estDateTime
    }


    /**
     * The reverse of istToEst: formats now in America/New_York and re-renders it in Asia/Calcutta.
     */
    fun estToIst(): String {
        val currentDateTimeInEST = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS", Locale.getDefault())
            .apply { timeZone = TimeZone.getTimeZone("America/New_York") }.format(Date())
        val estTimeZone = TimeZone.getTimeZone("America/New_York")
        val istTimeZone = TimeZone.getTimeZone("Asia/Calcutta")
        val estDateTime = changeTimeZone(
            dateInput = currentDateTimeInEST,
            sourceTimeZone = estTimeZone,
            targetTimeZone = istTimeZone
        )
        return estDateTime
    }

    fun getCurrentTimeInIst(): String {
        // This pattern matches changeTimeZone's parser. In SimpleDateFormat, SSSSSS means
        // milliseconds zero-padded to six digits, so 45 ms prints as 000045.
        val dateFormatIn = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS", Locale.getDefault())
        dateFormatIn.timeZone = TimeZone.getTimeZone("Asia/Calcutta")
        val currentDateTime: String = dateFormatIn.format(Date())
        return currentDateTime
    }

    fun getCurrentTimeInEst(): String {
        // A 12-hour display form with an AM/PM marker; it does not match changeTimeZone's pattern.
        val dateFormatIn = SimpleDateFormat("MM/dd/yyyy hh:mm a", Locale.getDefault())
        dateFormatIn.timeZone = TimeZone.getTimeZone("America/New_York")
        val currentDateTime: String = dateFormatIn.format(Date())
        return currentDateTime
    }


    private fun changeTimeZone(dateInput: String, sourceTimeZone: TimeZone, targetTimeZone: TimeZone): String {
        // Parse the input date string using the provided input format and source time zone
        val dateFormatIn = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS", Locale.getDefault())
        dateFormatIn.timeZone = sourceTimeZone
        val date = dateFormatIn.parse(dateInput)
            ?: throw IllegalArgumentException("Invalid date format")
        // Set the target time zone and format the date to the desired output format
        dateFormatIn.timeZone = targetTimeZone
        return dateFormatIn.format(date)
    }

    /**
     * True when the start time is at most one minute past and fewer than the configured minutes
     * ahead. With a limit of 30, a start 10 minutes ahead gives 600000 ms, then 10 minutes, so
     * true. A start 45 minutes ahead gives false, and a start 2 minutes ago falls under -60000 and
     * gives false.
     */
    fun isMoreThanMinutes(time: String): Boolean {
        val appTime = DateTimeConvertor.convertDateTime(time)
        try {
            // This pattern has no zone, so parsing uses the device default zone, and appTime must
            // be in this layout.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            val startTime = dateFormat.parse(appTime)
            if (startTime == null) return false

            val currenTime = Date()
            val diff = startTime.time - currenTime.time
            if (diff < -(1000 * 60)) return false

            // Integer division truncates toward zero, so a start 30 seconds ago or 59 seconds
            // ahead counts as 0 minutes.
            val mins = diff / (1000 * 60)
            val allowTime = SharedPref.get().getStringValue("allowCheckInForAppointmentsWithinMinutes")

            return mins < allowTime.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * True only when the appointment is at least the configured number of hours away. Inside that
     * window it shows a message through Error_401_Helper unless isToastNotNeed is set, which
     * requires context to be an Activity. Parse, cast or number failures return false.
     */
    fun isMoreThan24Hours(
        context: Context,
        appointmentTime: String,
        isToastNotNeed: Boolean = false
    ): Boolean {
        val appTime = DateTimeConvertor.convertDateTime(appointmentTime)
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())

        try {
            // Parse the appointment time string into a Date object
            val appointmentDateTime: Date =
                dateFormatter.parse(appTime) ?: return false

            // Get the current time
            val currentTime = Date()
            val diffMillis = appointmentDateTime.time - currentTime.time

            // Convert the time difference to hours
            val diffHours = TimeUnit.MILLISECONDS.toHours(diffMillis)

            val allowTime =
                SharedPref.get().getStringValue("preventCancelFutureAppointmentsWithinHours")

            return if (diffHours >= allowTime.toInt()) true
            else {
                if (!isToastNotNeed) Error_401_Helper().ServicenotAvailable(
                    context as Activity,
                    "You cannot cancel an appointment within $allowTime hours of the appointment. Please contact the business to cancel.",
                    true
                )
                false
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Doubles each character after an optional leading #, expanding shorthand colours: "#abc"
     * becomes "#aabbcc". Every character is doubled whatever the length, so a six-digit code
     * becomes twelve digits.
     */
    fun getHexCode(code: String): String {
        val strippedCode = code.removePrefix("#")  // Remove the "#" prefix, if present

        // Initialize an empty string to hold the result
        val result = StringBuilder()

        // Loop through each character in the stripped code and repeat it
        for (char in strippedCode) {
            result.append(char).append(char)
        }

        return "#$result"  // Return the result with a "#" prefix
    }

    /**
     * Keeps only digits and dots before parsing, so "$1,234.5" becomes 1234.5 and is formatted as
     * default-locale currency. A minus sign is dropped too, and text that still fails to parse,
     * such as "1.2.3", formats as zero.
     */
    fun setPrice(price: String): String {
        val currencyFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())
        val sanitizedPrice = price.replace("[^0-9.]".toRegex(), "").toDoubleOrNull() ?: 0.0
        return currencyFormat.format(sanitizedPrice)
    }

    /**
     * Removes £, $, €, commas and ], takes the first number, and replaces every occurrence of that
     * digit run with setPrice's currency text. For example, "$1,200" becomes "1200", then
     * "1200.00", then default-locale currency text. If no digits are found, the original input is
     * returned.
     */
    fun CurrencyConvertor(price: String): String {
        val cleanedPrice = price.replace("[£$€,\\]]".toRegex(), "").trim()
        val pricePattern = Regex("(\\d+(?:\\.\\d+)?)")

        val matchResult = pricePattern.find(cleanedPrice)

        return if (matchResult != null) {
            val numericValue = matchResult.value.toDouble()
            // Locale.US ensures a dot decimal separator, so setPrice's [^0-9.] filter keeps the
            // fraction.
            val amount = String.format(Locale.US, "%.2f", numericValue)
            cleanedPrice.replace(matchResult.value, setPrice(amount))
        } else {
            price
        }
    }
}
