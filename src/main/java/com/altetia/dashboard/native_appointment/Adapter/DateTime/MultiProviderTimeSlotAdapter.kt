/*
 * Shows the slot cards for one time section. Each card has a radio-button time, a provider count,
 * a total price, and an expandable list of per-service rows drawn by ServiceDetailAdapter.
 * Selection is one index: a header tap only reports its position through onTimeSelected, and the
 * radio state changes only through the constructor or updateSelectedPosition. The expanded flag is
 * stored on each data item rather than in the adapter, so it holds across rebinds. Binding first
 * resets every style to its default, then applies the selected or error overrides.
 */
package com.altetia.dashboard.native_appointment.Adapter.DateTime

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.altetia.R
import com.altetia.dashboard.native_appointment.beans.MultiProviderTimeSlot
import com.altetia.dashboard.native_appointment.beans.ServiceDetail

class MultiProviderTimeSlotAdapter(
    private val list: List<MultiProviderTimeSlot>,
    private var selectedPosition: Int = -1,
    private var isError: Boolean = false,
    private val onTimeSelected: (position: Int) -> Unit
) : RecyclerView.Adapter<MultiProviderTimeSlotAdapter.ViewHolder>() {

    /**
     * This rebinds all rows because the error look depends on each row's selection state.
     */
    fun updateError(error: Boolean) {
        isError = error
        notifyDataSetChanged()
    }

    /**
     * The section argument is ignored and only the slot index is used.
     */
    fun updateSelection(section: Int, slot: Int) {
        updateSelectedPosition(slot)
    }

    /**
     * Only the old and new rows are rebound. For example, moving from 1 to 3 refreshes rows 1 and
     * 3. A value of -1 means no selection, so that notify is skipped.
     */
    fun updateSelectedPosition(position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        if (previous != -1) {
            notifyItemChanged(previous)
        }

        if (selectedPosition != -1) {
            notifyItemChanged(selectedPosition)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rbTime: RadioButton = view.findViewById(R.id.rbTime)
        val tvProviderCount: TextView = view.findViewById(R.id.tvProviderCount)
        val tvTotalPrice: TextView = view.findViewById(R.id.tvTotalPrice)
        val ivExpand: ImageView = view.findViewById(R.id.ivExpand)
        val rvServices: RecyclerView = view.findViewById(R.id.rvServices)
        val rlHeader: View = view.findViewById(R.id.rlHeader)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_complex_time_slot, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        val isSelected = position == selectedPosition
        val context = holder.itemView.context
        val cardView = holder.itemView as? MaterialCardView

        holder.rbTime.text = item.time
        holder.tvProviderCount.text = "${item.providerCount} Providers"
        holder.tvTotalPrice.text = item.totalPrice
        holder.rbTime.isChecked = isSelected

        // The defaults are reset here because holders are recycled. Without this, a card bound
        // after a selected or error card would keep its blue or red styling.
        cardView?.setCardBackgroundColor(context.getColor(R.color.white))
        cardView?.setStrokeColor(ColorStateList.valueOf(context.getColor(R.color.rectangle_border)))
        // This gives a 1dp stroke, converted with the display density. At a density of 2.0 it
        // yields 2px, and any fraction is truncated by toInt.
        cardView?.strokeWidth = dpToPx(1, context)

        holder.rbTime.setTextColor(context.getColor(R.color.app_blue))
        holder.rbTime.buttonTintList = ColorStateList.valueOf(context.getColor(R.color.app_blue))
        holder.ivExpand.setImageResource(R.drawable.outline_keyboard_arrow_down_24)
        holder.rvServices.visibility = View.GONE

        // Selection is checked first, so a selected card never shows red even when isError is
        // true.
        if (isSelected) {
            cardView?.setCardBackgroundColor(context.getColor(R.color.light_blue))
            cardView?.setStrokeColor(ColorStateList.valueOf(context.getColor(R.color.app_blue)))
        } else if (isError) {
            cardView?.setStrokeColor(ColorStateList.valueOf(context.getColor(R.color.red)))
            holder.rbTime.setTextColor(context.getColor(R.color.black))
            holder.rbTime.buttonTintList = ColorStateList.valueOf(context.getColor(R.color.red))
        }

        // The nested adapter is created only for expanded cards. Collapsed cards were already
        // hidden by the reset above.
        if (item.isExpanded) {
            holder.ivExpand.setImageResource(R.drawable.outline_keyboard_arrow_up_24)
            holder.rvServices.visibility = View.VISIBLE
            holder.rvServices.layoutManager = LinearLayoutManager(context)
            holder.rvServices.adapter = ServiceDetailAdapter(item.services)
        }

        // The listener is replaced on each bind and reports the position this row was bound at.
        holder.rlHeader.setOnClickListener {
            onTimeSelected(position)
        }

        // This flips the flag on the item itself and rebinds only this row, which runs the expand
        // branch again.
        holder.ivExpand.setOnClickListener {
            item.isExpanded = !item.isExpanded
            notifyItemChanged(position)
        }
    }

    /**
     * Converts density-independent pixels to whole pixels using the context's display metrics.
     */
    private fun dpToPx(dp: Int, context: Context): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }

    override fun getItemCount() = list.size

    /**
     * A plain one-row-per-service list with no selection or click handling.
     */
    class ServiceDetailAdapter(private val services: List<ServiceDetail>) :
        RecyclerView.Adapter<ServiceDetailAdapter.ViewHolder>() {

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val tvServiceName: TextView = view.findViewById(R.id.tvServiceName)
            val tvProviderName: TextView = view.findViewById(R.id.tvProviderName)
            val tvServicePrice: TextView = view.findViewById(R.id.tvServicePrice)
            val vIndicator: View = view.findViewById(R.id.vIndicator)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_service_detail, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = services[position]
            holder.tvServiceName.text = item.serviceName
            holder.tvProviderName.text = item.providerName
            holder.tvServicePrice.text = item.price
        }

        override fun getItemCount() = services.size
    }
}
