package com.altetia.others

import android.text.InputFilter
import android.text.Spanned

/**
 * Limits digits only; other characters are not counted. With maxDigits 10, "(555) 123-4567" is
 * accepted.
 */
class DigitLengthFilter(private val maxDigits: Int) : InputFilter {

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        // Combine the existing text and the new input to evaluate the result
        val newText = StringBuilder(dest)
            .replace(dstart, dend, source?.subSequence(start, end).toString())

        // Count the number of digits in the new text
        val digitCount = newText.filter { it.isDigit() }.length

        // Allow input only if digit count is within the limit
        return if (digitCount > maxDigits) "" else null
    }
}
