/*
 * Checks the text after each edit, for the Email type only, using EmailValidator. When the text is
 * invalid it sets an error on the EditText and dims the given TextView to half alpha and makes it
 * unclickable. When the text passes, it restores full alpha and clickability. Other type values do
 * nothing, and any exception thrown during the check is ignored.
 */
package com.altetia.others

import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.widget.EditText
import android.widget.TextView
import java.util.Locale

class CustomWatcher(editText: EditText?, fieldName: TextView?, ed: EditTextType?) :
    TextWatcher {

    private var mEditText: EditText? = null
    private var textInputLayout: TextView? = null
    private val ed: EditTextType?
    private val TAG = "CustomWatcher"

    init {
        mEditText = editText
        textInputLayout = fieldName
        this.ed = ed
    }

    /**
     * Email is the only member, so it is the only value that triggers checks.
     */
    enum class EditTextType {
        Email;
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    /**
     * Empty or blank text is always flagged, whether or not the field has focus. Non-empty invalid
     * text is flagged only while the EditText is focused, otherwise the label is re-enabled. The
     * enabling branch never clears an error set earlier.
     */
    override fun afterTextChanged(s: Editable) {
        try {
            when (ed) {
                EditTextType.Email -> {
                    if (s.toString().trim().isNotEmpty()) {
                        if ((s.trim().isEmpty() && mEditText?.isFocused == true) ||
                            (!EmailValidator.getInstance()
                                .validate(s.toString()) && mEditText?.isFocused == true)
                        ) {
                            mEditText?.error = "Please enter valid email"
                            textInputLayout?.isClickable = false
                            textInputLayout?.alpha = 0.5F
                        } else {
                            textInputLayout?.isClickable = true
                            textInputLayout?.alpha = 1F
                        }
                    } else {
                        mEditText?.error = "Please enter valid email"
                        textInputLayout?.isClickable = false
                        textInputLayout?.alpha = 0.5F
                    }
                }
                else -> {

                }
            }
        } catch (ex: Exception) {

        }
    }

    private fun isValidUrl(url: String): Boolean {
        // The URL is lowercased with Locale.ROOT, so matching does not depend on the device
        // locale.
        return Patterns.WEB_URL.matcher(url.lowercase(Locale.ROOT)).matches()

    }

    /**
     * Sets an error on the given TextView and ignores any exception thrown while doing so.
     */
    private fun setErrorView(textInputLayout: TextView?, error: String) {
        try {
            textInputLayout?.error = error
        } catch (ex: Exception) {

        }
    }

    /**
     * Clears the TextView's error and ignores any exception thrown while doing so.
     */
    private fun setNonErrorView(textInputLayout: TextView?) {
        try {
            textInputLayout?.error = null
        } catch (ex: Exception) {

        }
    }

    companion object {
        private var password: String? = null
    }

    fun getEd(): EditTextType? {
        return ed
    }
}
