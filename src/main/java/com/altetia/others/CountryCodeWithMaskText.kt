/*
 * Ties a country picker to a phone EditText so the field always starts with "+<dial code> ",
 * followed by the national digits capped and formatted for the chosen country. The picker listener
 * and the as-you-type watcher are only installed by countryChangeListener, which also picks the
 * first country. The setInitial* methods change the country from code and raise
 * isProgrammaticChange so the listener skips those changes. Both paths save the ISO code under
 * "country_code" and then call updatePrefix before setDynamicMaxLength. That order lets the new
 * prefixDigitCount reach DigitLengthFilter, while maxLength feeds validation.
 */
package com.altetia.others

import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.Log
import android.widget.EditText
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.hbb20.CountryCodePicker
import com.altetia.localDb.sharedPref.SharedPref
import java.util.Locale

/**
 * When check is true, a stored "country_code" wins over the default locale's region. When it is
 * false, the locale's region is always used and overwrites the stored value.
 */
class CountryCodeWithMaskText(
    private val countryCodePicker: CountryCodePicker,
    private val etPhoneNumber: EditText,
    private val check: Boolean,
) {

    val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
    /**
     * The field's fixed leading text, for example "+44 " for dial code 44. It stays empty until
     * updatePrefix first runs.
     */
    var currentPrefix = ""
    /**
     * True only while updatePrefix writes the prefix, so the watcher leaves that write alone.
     */
    private var isUpdatingPrefix = false
    /**
     * Digits inside the prefix, for example 2 for "+44 ". DigitLengthFilter subtracts them so only
     * national digits count toward the cap.
     */
    private var prefixDigitCount = 0
    private var isProgrammaticChange = false
    /**
     * The national digit cap for the current country. 0 means no example number was found, so
     * validation accepts any non-empty length.
     */
    private var maxLength = 0


    fun countryChangeListener() {
        var countryCode = SharedPref.get().getStringValue("country_code")
        // Holds the default locale's region code, used when no stored code applies.
        var countryCodefromSim = Locale.getDefault().country
        if (check) {
            if (countryCode == null) {
                SharedPref.get().save("country_code", countryCodefromSim)
            }
            countryCodefromSim = countryCode ?: countryCodefromSim
        } else {
            SharedPref.get().save("country_code", countryCodefromSim)
        }

        countryCodePicker.setCountryForNameCode(countryCodefromSim)
        updatePrefix()
        setDynamicMaxLength()
        // The watcher is added after the prefix write, so that first write is never reformatted.
        setupPhoneFormatter()

        // Listen for user-selected changes ONLY
        countryCodePicker.setOnCountryChangeListener {
            // Changes made by the setInitial* methods happen while this flag is true, so only user
            // picks are saved and processed here.
            if (isProgrammaticChange) return@setOnCountryChangeListener
            SharedPref.get().save("country_code", countryCodePicker.selectedCountryNameCode)
            Log.d("CCP", "User changed country → ${countryCodePicker.selectedCountryNameCode}")
            updatePrefix()
            setDynamicMaxLength()
        }
        Log.d("CCP", "Initialized country → ${SharedPref.get().getStringValue("country_code")}")
    }


    /**
     * Accepts either a numeric dial code such as "44", passed to setCountryForPhoneCode(44), or a
     * two-letter ISO code such as " gb ", trimmed and uppercased to "GB".
     */
    fun setInitialCountryByApiCode(apiCountryCode: String) {
        if (apiCountryCode.isBlank()) return

        try {
            isProgrammaticChange = true


            val asInt = apiCountryCode.trim().toIntOrNull()
            if (asInt != null) {
                countryCodePicker.setCountryForPhoneCode(asInt)
            } else if (apiCountryCode.trim().length == 2) {
                countryCodePicker.setCountryForNameCode(
                    apiCountryCode.trim().uppercase()
                )
            } else {
                // Any other form, such as "GBR", returns without saving or refreshing the prefix.
                // The finally block still clears the flag.
                return
            }
        } catch (e: Exception) {
            // After a failure the method still saves whatever country the picker now holds and
            // rebuilds the prefix and cap.
            Log.e("CCP", "setInitialCountryByApiCode failed for: $apiCountryCode", e)
        } finally {
            isProgrammaticChange = false
        }
        SharedPref.get().save("country_code", countryCodePicker.selectedCountryNameCode)
        updatePrefix()
        setDynamicMaxLength()

        Log.d(
            "CCP",
            "API country set → code=${countryCodePicker.selectedCountryCode} iso=${countryCodePicker.selectedCountryNameCode}"
        )
    }

    /**
     * Resolves the region from the full number rather than from the dial code alone. When the code
     * is not numeric, the phone is blank, or the region cannot be resolved, it falls back to
     * setInitialCountryByApiCode.
     */
    fun setInitialCountryByCodeAndPhone(apiCountryCode: String, phoneNumber: String) {
        if (apiCountryCode.isBlank()) return

        val rawCode = apiCountryCode.trim().toIntOrNull()

        if (rawCode == null || phoneNumber.isBlank()) {
            setInitialCountryByApiCode(apiCountryCode)
            return
        }

        try {
            val clean = phoneNumber.replace("\\D".toRegex(), "")
            // Example: code "44" and phone "07700 900123" give clean "07700900123" and the string
            // "+4407700900123".
            val e164 = "+$rawCode$clean"

            // A null default region is accepted here because the string starts with '+' and so
            // carries its own country code.
            val parsed = phoneUtil.parse(e164, null)
            val region = phoneUtil.getRegionCodeForNumber(parsed)

            // "ZZ" is libphonenumber's code for an unknown region, so it is treated like no
            // region.
            if (!region.isNullOrEmpty() && region != "ZZ") {
                isProgrammaticChange = true
                try {
                    countryCodePicker.setCountryForNameCode(region)
                } finally {
                    isProgrammaticChange = false
                }

                SharedPref.get().save("country_code", region)
                updatePrefix()
                setDynamicMaxLength()

                Log.d("CCP", "Region resolved from phone → $region")
            } else {
                // fallback
                setInitialCountryByApiCode(apiCountryCode)
            }
        } catch (e: Exception) {
            Log.w("CCP", "Could not resolve region from phone, falling back", e)
            setInitialCountryByApiCode(apiCountryCode)
        }
    }


    /**
     * Relies on the country already chosen in the picker, so it should run after a setInitial*
     * call. If parsing fails and clean starts with the dial code, the code is stripped: dial "44"
     * and clean "447700900123" give "7700900123".
     */
    fun setInitialPhoneNumber(rawNumber: String) {
        val clean = rawNumber.replace("\\D".toRegex(), "")
        if (clean.isEmpty()) return

        val iso = countryCodePicker.selectedCountryNameCode
        val dial = countryCodePicker.selectedCountryCode

        val nationalPart = try {
            val parsed = phoneUtil.parse(rawNumber, iso)
            // nationalNumber is a long, so this is its decimal digits with no formatting.
            parsed.nationalNumber.toString()
        } catch (e: Exception) {
            if (clean.startsWith(dial) && clean.length > dial.length)
                clean.substring(dial.length)
            else
                clean
        }

        // Disable InputFilter so it doesn't block this programmatic write
        val savedFilters = etPhoneNumber.filters
        etPhoneNumber.filters = arrayOf()

        // The filters are empty at this point, but the formatter watcher still runs on this write
        // and regroups the digits.
        etPhoneNumber.setText(currentPrefix + nationalPart)
        etPhoneNumber.setSelection(etPhoneNumber.text?.length ?: 0)

        etPhoneNumber.filters = savedFilters
    }
    /**
     * Returns the picker's dial code without '+', for example "44".
     */
    fun getCountryCode(): String {
        val selectedCode = countryCodePicker.selectedCountryCode
        return selectedCode
    }

    /**
     * Example: "+44 7700 900123" gives "7700900123". If the text no longer starts with the prefix,
     * the dial code digits are kept in the result.
     */
    fun getPhoneNumberOnly(): String {
        val full = etPhoneNumber.text.toString()
        return if (full.startsWith(currentPrefix)) {
            full.substring(currentPrefix.length).replace("\\D".toRegex(), "")
        } else {
            full.replace("\\D".toRegex(), "")
        }
    }

    /**
     * GB accepts any length from 10. Other countries must match maxLength exactly when it is
     * known. The country comes from SharedPref, not the picker.
     */
    fun validation(phone: String): Boolean {
        if (phone.length == 0) return false
        return if (SharedPref.get().getStringValue("country_code") == "GB") {
            // Expects digits only, as returned by getPhoneNumberOnly. Spaces or dashes would count
            // toward the length.
            phone.length >= 10
        } else maxLength == 0 || phone.length == maxLength
    }

    // ---------------------------------------------------
    // Dynamic MAX LENGTH based on country
    // ---------------------------------------------------
    fun setDynamicMaxLength() {
        val iso = countryCodePicker.selectedCountryNameCode
        // libphonenumber returns null when it has no mobile example for the region, for example an
        // unrecognised code.
        val exampleNumber = phoneUtil.getExampleNumberForType(
            iso,
            PhoneNumberUtil.PhoneNumberType.MOBILE
        )

        // Without an example number the length is unknown, so no cap is applied.
        if (exampleNumber == null) {
            maxLength = 0
            // Clears every filter on the field, not only a DigitLengthFilter.
            etPhoneNumber.filters = arrayOf()
            Log.d("CCP", "No example number for $iso, length not capped")
            return
        }

        // The cap equals the digit count of the example's national number. If that number has 10
        // digits, maxLength is 10, or 11 for GB after the extra digit below.
        var allowedDigits = exampleNumber?.nationalNumber.toString().length

        // UK special case: allow one extra digit
        if (iso == "GB") {
            allowedDigits += 1
        }

        maxLength = allowedDigits
        Log.d("CCP", "maxLength for $iso → $allowedDigits")

        // Apply dynamic filter
        etPhoneNumber.filters = arrayOf(
            DigitLengthFilter(
                allowedDigits,
                prefixDigitCount
            )
        )
    }


    // ---------------------------------------------------
    // Update “+<dial code> ” prefix
    // ---------------------------------------------------
    private fun updatePrefix() {
        val code = countryCodePicker.selectedCountryCode
        // Example: dial code "44" gives "+44 " and prefixDigitCount 2.
        currentPrefix = "+$code "
        prefixDigitCount = currentPrefix.count { it.isDigit() }

        // Prevent recursion when we modify the state inside this method
        isUpdatingPrefix = true

        // Replaces the entire text, so any digits already entered are discarded when the country
        // changes.
        etPhoneNumber.setText(currentPrefix)
        etPhoneNumber.setSelection(currentPrefix.length)

        isUpdatingPrefix = false
    }

    // ---------------------------------------------------
    // Formatting the number as the user types
    // ---------------------------------------------------
    private fun setupPhoneFormatter() {
        etPhoneNumber.addTextChangedListener(object : TextWatcher {
            private var isFormatting = false
            private var editStart = 0
            private var editBefore = 0
            private var editCount = 0

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Records the edit range so afterTextChanged can work out where the number starts if
            // the prefix was damaged.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                editStart = start
                editBefore = before
                editCount = count
            }

            override fun afterTextChanged(s: Editable?) {
                // isFormatting stops the watcher from reacting to its own setText calls, and
                // isUpdatingPrefix skips prefix writes.
                if (isFormatting || isUpdatingPrefix || s == null) return

                val full = s.toString()
                if (full == null) return

                // If user tries to remove prefix → restore it
                if (!full.startsWith(currentPrefix)) {
                    isFormatting = true

                    // Keep the text after the edited prefix
                    val numberStart = if (editStart + editBefore <= currentPrefix.length)
                        // Example: prefix "+44 " (length 4) and the user deletes the space, so
                        // start is 3, before is 1, count is 0. numberStart becomes 3, "+447700"
                        // yields "7700", and the text is restored to "+44 7700".
                        currentPrefix.length - editBefore + editCount
                    else currentPrefix.length
                    val digitsOnly = if (full.length > numberStart)
                        full.substring(numberStart)
                    else ""

                    val restored = currentPrefix + digitsOnly
                    etPhoneNumber.setText(restored)
                    etPhoneNumber.setSelection(restored.length)

                    isFormatting = false
                    return
                }


                val iso = countryCodePicker.selectedCountryNameCode

                val numberPart = full.substring(currentPrefix.length)
                val digitsOnly = numberPart.replace("\\D".toRegex(), "")
                // Only the prefix, or non-digits after it, remain. The text is left as typed.
                if (digitsOnly.isEmpty()) return

                // The formatter is rebuilt from scratch for each change, using the picker's
                // current country, so it never carries state between edits.
                val formatter = phoneUtil.getAsYouTypeFormatter(iso)
                formatter.clear()

                var formatted = ""
                for (d in digitsOnly) {
                    formatted = formatter.inputDigit(d)
                }

                // Rewriting only on a difference ends the loop, because the nested call sees
                // isFormatting and the next pass finds the text unchanged. The cursor always jumps
                // to the end.
                if (formatted != numberPart) {
                    isFormatting = true
                    val newFull = currentPrefix + formatted
                    etPhoneNumber.setText(newFull)
                    etPhoneNumber.setSelection(newFull.length)
                    isFormatting = false
                }
            }
        })
    }


    // ---------------------------------------------------
    // Dynamic max length input filter
    // ---------------------------------------------------
    class DigitLengthFilter(
        private val maxDigits: Int,
        private val prefixDigitCount: Int = 0
    ) : InputFilter {

        /**
         * Builds the text as it would look after the edit and counts its digits minus the prefix
         * digits. It rejects the whole insertion, returning "", when the total exceeds maxDigits,
         * and otherwise accepts it unchanged by returning null. Example: maxDigits 10 and "+44
         * 7700 900123" (12 digits, 10 national) means typing another digit gives 11 and is
         * refused. A paste is rejected whole, not truncated.
         */
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {

            val newText = StringBuilder(dest).replace(dstart, dend, source?.subSequence(start, end).toString())

            val totalDigits = newText.count { it.isDigit() }
            val allowed = totalDigits - prefixDigitCount

            return if (allowed > maxDigits) "" else null
        }
    }
}
