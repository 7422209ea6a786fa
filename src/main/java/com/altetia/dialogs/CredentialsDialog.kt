/*
 * Lists saved remember-me credentials in a vertical list so the user can pick one instead of
 * typing. Picking an entry passes its username and password to callBack and closes the dialog. The
 * keyboard option calls openKeyboard and closes it instead.
 */
package com.altetia.dialogs

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.altetia.base.BaseDialog
import com.altetia.databinding.DialogCredentialsBinding
import com.altetia.localDb.roomDb.entity.RememberMeEntity
import com.altetia.userAction.login.RememberMeListAdapter
import java.util.ArrayList

class CredentialsDialog(
    context: Context,
    private val list: ArrayList<RememberMeEntity>,
    private val callBack: (username: String, password: String) -> Unit,
    private val openKeyboard: () -> Unit
) : BaseDialog(context) {

    private val binding by lazy {
        DialogCredentialsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setDimBlur(window)

        binding.rvEmails.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val adapter = RememberMeListAdapter(list)
        binding.rvEmails.adapter = adapter

        // Item click
        adapter.onItemClick = { email, password ->
            callBack(email, password)
            dismiss()
        }

        // Open keyboard
        binding.tvKeyboard.setOnClickListener {
            // openKeyboard runs before dismiss, so the caller acts while this dialog is still
            // showing.
            openKeyboard()
            dismiss()
        }
    }
}
