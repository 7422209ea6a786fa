/*
 * Lets the user choose between the stored default service URL and a custom one, and saves the
 * choice in SharedPref. When the dialog opens, the url_type key decides which radio button starts
 * checked and whether the custom URL field is shown. After that, the radio listener toggles the
 * field. Saving validates a custom URL, wipes all preferences, and writes back rds_url, url_type
 * and the kept default_rds_url. It then calls onSave before dismissing.
 */
package com.altetia.dialogs

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RadioButton
import com.altetia.base.BaseDialog
import com.altetia.base.Error_401_Helper
import com.altetia.databinding.DialogChangeUrlBinding
import com.altetia.localDb.sharedPref.SharedPref
import java.util.regex.Pattern

class ChangeBaseUrlDialog(
    private val activity: Activity,
    private val onSave: () -> Unit
) : BaseDialog(activity) {

    private val binding by lazy {
        DialogChangeUrlBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setDimBlur(window)

        val rdsDefault = "Default url( ${SharedPref.get().getStringValue("default_rds_url")} ) "
        binding.cbDefault.text = rdsDefault

        // A null or "default" url_type starts in default mode. Any other stored value counts as
        // custom, and the field is prefilled from rds_url.
        if (SharedPref.get().getStringValue("url_type") != null && SharedPref.get()
                .getStringValue("url_type") != "default"
        ) {
            binding.cbCustom.isChecked = true
            binding.cbDefault.isChecked = false
            binding.etCustomUrl.visibility = View.VISIBLE
            binding.etCustomUrl.setText(SharedPref.get().get("rds_url", ""))
        } else {
            binding.cbDefault.isChecked = true
            binding.cbCustom.isChecked = false
            binding.etCustomUrl.visibility = View.GONE
            binding.etCustomUrl.setText("")
        }

        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            val radioButton = group.findViewById<View>(checkedId) as RadioButton
            if (radioButton.isChecked) {
                // The check matches the button's visible label, so it only works while the custom
                // radio's text is exactly "Custom URL".
                if (radioButton.text.toString() == "Custom URL") {
                    binding.etCustomUrl.visibility = View.VISIBLE
                } else {
                    binding.etCustomUrl.visibility = View.GONE
                }
            }
        }

        binding.btnSave.setOnClickListener {
            if (binding.cbCustom.isChecked) {
                if (isValidURL(binding.etCustomUrl.text.trim().toString())) {
                    // The default URL is read before clearAll, which removes every key, and is
                    // saved back afterwards. If this read moved below clearAll, the default would
                    // be lost.
                    val rdsDefault = SharedPref.get().getStringValue("default_rds_url")
                    SharedPref.get().clearAll()
                    Log.e("RDS rdsDefault =>", rdsDefault)
                    SharedPref.get().save("rds_url", binding.etCustomUrl.text.toString().trim())
                    SharedPref.get().save("url_type", "custom")
                    SharedPref.get().save("default_rds_url", rdsDefault)
                    onSave()
                } else {
                    Error_401_Helper().ServicenotAvailable(
                        activity,
                        "Please enter the valid url e.g. https://example.com",
                        true
                    )
                    return@setOnClickListener
                }
            } else {
                val rdsDefault = SharedPref.get().getStringValue("default_rds_url")
                SharedPref.get().clearAll()
                Log.e("RDS rdsDefault =>", rdsDefault)
                SharedPref.get().save("rds_url", rdsDefault)
                SharedPref.get().save("url_type", "default")
                SharedPref.get().save("default_rds_url", rdsDefault)
                onSave()
            }
            // Reached after a save; an invalid custom URL returns earlier and keeps the dialog
            // open.
            dismiss()
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }


    private fun isValidURL(url: String?): Boolean {
        val pattern = Pattern.compile("((http|https)://)(www.)?[a-zA-Z0-9@:%._\\+~#?&//=]{2,256}\\.[a-z]{2,6}\\b([-a-zA-Z0-9@:%._\\+~#?&//=]*)")
        if (url == null) return false
        return pattern.matcher(url).matches()

    }

}
