/*
 * A dialog that cannot be cancelled and tells the user there is no connection. Its only exit is
 * the retry button, which runs onClick and then dismisses. The class is open, so it can be
 * subclassed.
 */
package com.altetia.dialogs

import android.content.Context
import android.os.Bundle
import com.altetia.base.BaseDialog
import com.altetia.databinding.DialogNoInternetConnectionBinding

open class NoInternetDialog(
    context: Context,
    private val onClick: () -> Unit
) : BaseDialog(context) {

    private val binding by lazy {
        DialogNoInternetConnectionBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setDimBlur(window)

        setCancelable(false)

        binding.retry.setOnClickListener {
            onClick()
            dismiss()
        }
    }
}
