/*
 * Shows add-ons as checkbox rows with name and price. Toggling a checkbox writes straight into
 * that Addon's isRequired, so callers read selections from the list they passed in.
 */
package com.altetia.dashboard.native_appointment.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.altetia.R
import com.altetia.dashboard.native_appointment.beans.Addon

class AddonAdapter(private val list: List<Addon>) :
    RecyclerView.Adapter<AddonAdapter.AddonVH>() {

    inner class AddonVH(view: View) : RecyclerView.ViewHolder(view) {
        val cbAddon: CheckBox = view.findViewById(R.id.cbAddon)
        val tvAddon: TextView = view.findViewById(R.id.tvAddon)
        val tvPrice: TextView = view.findViewById(R.id.tvPrice)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddonVH {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_addon, parent, false)
        return AddonVH(v)
    }

    override fun onBindViewHolder(holder: AddonVH, position: Int) {
        val item = list[position]

        holder.tvAddon.text = item.name

        // Clearing the listener first keeps the isChecked set below from firing a recycled row's
        // old listener and changing another item's flag.
        holder.cbAddon.setOnCheckedChangeListener(null)
        holder.cbAddon.isChecked = item.isRequired

        // A price of 15 shows as "+$15": the first $ is literal and the second opens the template.
        holder.tvPrice.text = "+$${item.price}"

        holder.cbAddon.setOnCheckedChangeListener { _, isChecked ->
            item.isRequired = isChecked
        }
    }

    override fun getItemCount() = list.size
}
