/*
 * Shows a yes/cancel prompt with a title, question and button labels supplied by the caller, and
 * runs onYes or onCancel before dismissing. A yes label of "Update" turns it into an update
 * prompt: the logo shows and the stored button colors are not applied. When isUpdateRequired is
 * set, the cancel button is removed, so yes is the only way out.
 */
package com.altetia.dialogs

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import com.altetia.base.BaseDialog
import com.altetia.databinding.DialogConfirmationBinding
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.MyUtil

class ConfirmationDialog(
    context: Context,
    private val title: String,
    private val yesText: String = "Yes",
    private val noText: String = "Cancel",
    private val question: String,
    private val isUpdateRequired: Boolean = false,
    private val onYes: () -> Unit,
    private val onCancel: (() -> Unit)? = null
) : BaseDialog(context) {

    private lateinit var binding: DialogConfirmationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setDimBlur(window)
        // Back presses and taps outside cannot close it, so one of the buttons must be used.
        setCancelable(false)

        if (yesText == "Update") MyUtil.viewVisible(binding.appLogoIV)
        if (isUpdateRequired)
            MyUtil.viewGone(binding.btnCancel)

        // Stored colors go through Color.parseColor, which throws on a string it cannot parse, so
        // they must be values like "#FF0000".
        if(SharedPref.get().getStringValue("ButtonColor") != null && SharedPref.get().getStringValue("ButtonColor").isNotEmpty())
        {
            if (yesText != "Update")
            binding.buttonYes.setBackgroundColor(Color.parseColor(SharedPref.get().getStringValue("ButtonColor")))
        }
        if(SharedPref.get().getStringValue("ButtonTextColor") != null && SharedPref.get().getStringValue("ButtonTextColor").isNotEmpty())
        {
            if (yesText != "Update")
            binding.buttonYes.setTextColor(Color.parseColor(SharedPref.get().getStringValue("ButtonTextColor")))

        }
        binding.tvTitle.text = title
        binding.tvQues.text = question
        binding.buttonYes.text = yesText
        binding.btnCancel.text = noText

        binding.buttonYes.setOnClickListener {
            onYes()
            dismiss()
        }
        binding.btnCancel.setOnClickListener {
            // onCancel is optional; when it is null, the tap only dismisses.
            onCancel?.invoke()
            dismiss()
        }
    }
}
