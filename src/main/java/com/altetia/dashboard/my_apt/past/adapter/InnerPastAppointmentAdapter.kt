/*
 * Binds past appointments into rows of a nested list, one row per item. Only items whose storeName
 * equals the "busStoreName" value from SharedPref get their service line, time and client line
 * set, and other items get no text from this adapter.
 */
package com.altetia.dashboard.my_apt.past.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.altetia.dashboard.my_apt.past.bean.PastAppointmentResBean
import com.altetia.databinding.ItemFutureApointmentInnerRecyclerWithoutWatchBinding
import com.altetia.localDb.sharedPref.SharedPref

class InnerPastAppointmentAdapter(private val data: List<PastAppointmentResBean>) :
    RecyclerView.Adapter<InnerPastAppointmentAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemFutureApointmentInnerRecyclerWithoutWatchBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFutureApointmentInnerRecyclerWithoutWatchBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Compared with ==, so any difference in case or spacing means the row is skipped.
        if (data[position].storeName == SharedPref.get().getStringValue("busStoreName")) {
            with(holder.binding) {
                // Both names must be non-null and non-empty for the combined form, e.g.
                // itemDisplayName X and employeeFirstName Y give "X w/ Y"; otherwise only the
                // employee first name is shown.
                if (!data[position].employeeFirstName.isNullOrEmpty() && !data[position].itemDisplayName.isNullOrEmpty()) {
                    tvServiceName.text =
                        "${data[position].itemDisplayName} w/ ${data[position].employeeFirstName}"
                } else {
                    tvServiceName.text = data[position].employeeFirstName
                }
                tvTime.text = data[position].serviceTime
                // Kotlin string templates print a null field as the text "null" here.
                clientname.text =
                    "${data[position].firstName} ${data[position].lastName} with ${data[position].employeeFirstName} ${data[position].employeeLastName}"
            }
        }
    }
}
