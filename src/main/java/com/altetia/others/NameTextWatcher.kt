/*
 * After each edit, removes every character other than ASCII letters and whitespace, rewrites the
 * field and puts the cursor at the end.
 */
package com.altetia.others

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class NameTextWatcher(private val editText: EditText) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

    }


    override fun afterTextChanged(editable: Editable?) {
        val input = editable.toString()
        val filtered = input.replace(Regex("[^a-zA-Z\\s]"), "")
        // This check stops endless re-entry: setText fires the watcher again, but the second pass
        // has nothing to remove.
        if (input != filtered) {
            editText.setText(filtered)
            editText.setSelection(filtered.length)
        }
    }
}
