package com.altetia.dashboard.business_hour.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.altetia.dashboard.business_hour.bean.BusinessHoursBean
import com.altetia.databinding.ItemBusinessHourBinding

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * One row per weekday: its name and opening hours, or "Closed" when the day is not enabled. The
 * list is the hours screen's own list, refilled in place by it.
 */
class BusinessHourAdapter(val list: MutableList<BusinessHoursBean.BusinessHour>) :
    RecyclerView.Adapter<BusinessHourAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemBusinessHourBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemBusinessHourBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val hour = list[position]
        holder.binding.tvDayBusinessHours.text = hour.weekdayNameDisplay
        holder.binding.tvTimeBusinessHours.text = if (hour.isEnabled) {
            getTime(hour.startTime) + " - " + getTime(hour.endTime)
        } else {
            "Closed"
        }
    }

    /**
     * Turns a time of day such as "09:00:00" into "09:00 AM"; a value in another form is shown as
     * it came.
     */
    private fun getTime(time: String): String {
        return try {
            SimpleDateFormat("hh:mm a", Locale.US)
                .format(SimpleDateFormat("HH:mm:ss", Locale.US).parse(time)!!)
        } catch (e: Exception) {
            time
        }
    }
}
