package com.altetia.dashboard.native_appointment.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.altetia.R
import com.altetia.dashboard.native_appointment.beans.ReBookService

/**
 * Shows a read-only list of services with name, duration and price, and handles no clicks.
 */
class ReBookDetailAdapter(
    private val list: List<ReBookService>,
) : RecyclerView.Adapter<ReBookDetailAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_your_services, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = list[position]

        holder.tvName.text = item.title
        // A duration of 30 is shown as "30 mins".
        holder.tvDuration.text = item.duration.toString() + " mins"
        holder.tvPrice.text = "$${item.amount}"
        // Provider and add-on text are cleared on every bind, so a recycled view never keeps
        // another row's text.
        holder.tvProvider.text = ""
        holder.tvAddons.text = ""

    }
    override fun getItemCount(): Int = list.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivService: ImageView = view.findViewById(R.id.ivService)
        val tvName: TextView = view.findViewById(R.id.tvService)
        val tvProvider: TextView = view.findViewById(R.id.tvProvider)
        val tvDuration: TextView = view.findViewById(R.id.tvDuration)
        val tvAddons: TextView = view.findViewById(R.id.tvAddon)
        val tvPrice: TextView = view.findViewById(R.id.tvPrice)
    }
}
