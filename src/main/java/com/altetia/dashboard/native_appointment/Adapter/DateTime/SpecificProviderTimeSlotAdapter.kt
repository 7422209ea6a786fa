/*
 * Binds detailed time slots into selectable cards that show the time, provider name and price, one
 * card per slot. Selection and error state live in two mutable fields, and the update methods
 * change them and redraw every row. A tap only reports the row position through onTimeSelected, so
 * the card looks chosen only after the caller feeds that position back through
 * updateSelectedPosition.
 */
package com.altetia.dashboard.native_appointment.Adapter.DateTime

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.altetia.R
import com.altetia.dashboard.native_appointment.beans.TimeSlotDetailed

/**
 * A selectedPosition of -1 selects no card, and so does any index outside the list.
 */
class SpecificProviderTimeSlotAdapter(
    private val list: List<TimeSlotDetailed>,
    private var selectedPosition: Int = -1,
    private var isError: Boolean = false,
    private val onTimeSelected: (Int) -> Unit
) : RecyclerView.Adapter<SpecificProviderTimeSlotAdapter.ViewHolder>() {

    /**
     * Every row is redrawn because the error look applies to all unselected cards, not just one.
     */
    fun updateError(error: Boolean) {
        isError = error
        notifyDataSetChanged()
    }

    /**
     * A full refresh rebinds both the old and the new selected card; for example, moving from 2 to
     * 5 restyles rows 2 and 5.
     */
    fun updateSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The cast needs the root of item_specific_time_slot to be a MaterialCardView, or holder
         * creation throws.
         */
        val cardView: MaterialCardView = view as MaterialCardView
        val rbTime: RadioButton = view.findViewById(R.id.rbTime)
        val tvTime: TextView = view.findViewById(R.id.tvTime)
        val tvProviderName: TextView = view.findViewById(R.id.tvProviderName)
        val tvPrice: TextView = view.findViewById(R.id.tvPrice)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_specific_time_slot, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val slot = list[position]
        val context = holder.itemView.context
        val isSelected = position == selectedPosition

        holder.tvTime.text = slot.time
        holder.tvProviderName.text = slot.providerName
        holder.tvPrice.text = slot.price

        holder.rbTime.isChecked = isSelected

        // Default colours are set on every bind, before the branches, because a recycled holder
        // may still carry the selected or error styling of another row.
        holder.cardView.setStrokeColor(ColorStateList.valueOf(context.getColor(R.color.rectangle_border)))
        holder.cardView.setCardBackgroundColor(context.getColor(R.color.white))        
        holder.tvTime.setTextColor(context.getColor(R.color.app_blue))
        holder.rbTime.buttonTintList = ColorStateList.valueOf(context.getColor(R.color.app_blue))

        // Selection takes priority, so a selected card never shows the red error styling, even
        // while isError is true.
        if (isSelected) {
            holder.cardView.setStrokeColor(ColorStateList.valueOf(context.getColor(R.color.app_blue)))
            holder.cardView.setCardBackgroundColor(context.getColor(R.color.light_blue))
        } else if (isError) {
            holder.cardView.setStrokeColor(ColorStateList.valueOf(context.getColor(R.color.red)))
            holder.tvTime.setTextColor(context.getColor(R.color.black))
            holder.rbTime.buttonTintList = ColorStateList.valueOf(context.getColor(R.color.red))
        }

        // The position is captured at bind time, and each state change calls notifyDataSetChanged,
        // which rebinds the listeners with current positions.
        holder.itemView.setOnClickListener {
            onTimeSelected(position)
        }
    }
}
