package com.altetia.dashboard.business_hour.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.altetia.R
import com.altetia.dashboard.business_hour.bean.HolidaysBean
import com.altetia.others.UKDateFormat

/**
 * One row per holiday the business is closed: its name and its date as the device shows dates. The
 * list is the holiday screen's own list, refilled in place by it.
 */
class HolidayClosedAdapter(val list: MutableList<HolidaysBean>) :
    RecyclerView.Adapter<HolidayClosedAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.title)
        val tvDate: TextView = itemView.findViewById(R.id.date)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_holiday_closed, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val holiday = list[position]
        holder.tvName.text = holiday.displayName
        holder.tvDate.text = UKDateFormat.formatDateBasedOnDevice(holiday.holidayDate, holder.itemView.context, 0)
    }
}
