/*
 * Renders plain time chips for one section's slots and reports taps by position through
 * onTimeSelected. Each bind picks one of three looks from selectedPosition and isError, and the
 * update methods change those fields and redraw all chips.
 */
package com.altetia.dashboard.native_appointment.Adapter.DateTime

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.altetia.R
import com.altetia.dashboard.native_appointment.beans.TimeSlotDetailed

/**
 * A selectedPosition of -1 selects no chip, and TimeSectionAdapter passes -1 to every section
 * other than the chosen one.
 */
class TimeSlotAdapter(
    private val list: List<TimeSlotDetailed>,
    private var selectedPosition: Int = -1,
    private var isError: Boolean = false,
    private val onTimeSelected: (Int) -> Unit
) : RecyclerView.Adapter<TimeSlotAdapter.ViewHolder>() {

    fun updateError(error: Boolean) {
        isError = error
        notifyDataSetChanged()
    }

    fun updateSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTime: TextView = view.findViewById(R.id.tvTime)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_time_slot, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {

        holder.tvTime.text=list[position].time
        // Selection wins over error: with selectedPosition 1 and isError true, chip 1 gets
        // bg_selected and the other chips get bg_red_line.
        if (position == selectedPosition) {
            holder.tvTime.setBackgroundResource(R.drawable.bg_selected)
            holder.tvTime.setTextColor(holder.itemView.context.getColor(R.color.app_blue))
        } else {
            // Every branch sets both the background and the text colour, so a recycled chip never
            // keeps the previous row's look.
            if (isError) {
                holder.tvTime.setBackgroundResource(R.drawable.bg_red_line)
                holder.tvTime.setTextColor(holder.itemView.context.getColor(R.color.black))
            } else {
                holder.tvTime.setBackgroundResource(R.drawable.bg_button_white)
                holder.tvTime.setTextColor(holder.itemView.context.getColor(R.color.app_blue))
            }

        }

        // The tap is only reported here; the highlight changes once the owner passes in a new
        // selection.
        holder.itemView.setOnClickListener {
            onTimeSelected(position)
        }
    }
}
