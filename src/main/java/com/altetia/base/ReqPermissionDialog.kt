package com.altetia.base

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import com.altetia.databinding.DialogRequestPermissionBinding

/**
 * Explains why a permission the user turned down is needed. Ok opens the app's settings page,
 * where it can be granted; Cancel only closes the dialog.
 */
class ReqPermissionDialog(
    private val activity: Activity,
    private val msg: String
) : BaseDialog(activity) {

    private val binding by lazy {
        DialogRequestPermissionBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setDimBlur(window)

        binding.tvDescription.text = msg
        binding.tvOk.setOnClickListener {
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            )
            dismiss()
        }
        binding.tvCancel.setOnClickListener { dismiss() }
    }
}
