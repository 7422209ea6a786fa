/*
 * Lists saved remember-me credentials in a RecyclerView, one row per entity, showing only the
 * email. Each bound row gets a click listener that hands that entity's email and password to
 * onItemClick, so the host must assign it for taps to do anything.
 */
package com.altetia.userAction.login

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.altetia.databinding.ItemCredentialsBinding
import com.altetia.localDb.roomDb.entity.RememberMeEntity

class RememberMeListAdapter(private val list: ArrayList<RememberMeEntity>) : RecyclerView.Adapter<RememberMeListAdapter.ViewHolder>() {
    /**
     * Stays null until the host assigns it, and taps do nothing while it is null.
     */
    var onItemClick: ((String, String) -> Unit)? = null

    inner class ViewHolder(private val binding: ItemCredentialsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: RememberMeEntity) {
            binding.textView.text = item.userEmail

            binding.textView.setOnClickListener {
                onItemClick?.invoke(item.userEmail, item.userPassword)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCredentialsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size
}
