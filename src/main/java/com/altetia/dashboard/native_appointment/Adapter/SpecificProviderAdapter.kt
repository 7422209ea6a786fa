/*
 * Shows providers as a single-choice list of checkboxes. selectedPosition holds the one checked
 * row, and checking a row marks only that ProviderDetails as selected in the list. After that,
 * only the previous and new rows are rebound. The ratings area is shown or hidden from a stored
 * preference, the details link hands its provider to onTvDetailsClick, and onSelectionChanged
 * reports each check or uncheck.
 */
package com.altetia.dashboard.native_appointment.Adapter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.altetia.R
import com.altetia.dashboard.native_appointment.beans.ProviderDetails
import com.altetia.localDb.sharedPref.SharedPref

class SpecificProviderAdapter(
    private val list: List<ProviderDetails>,
    private val onCbProviderClick: (ProviderDetails) -> Unit,
    private val onTvDetailsClick: (ProviderDetails) -> Unit
) : RecyclerView.Adapter<SpecificProviderAdapter.SpecificProviderVH>() {
    /**
     * Index into list of the checked provider; -1 means none is checked.
     */
    var selectedPosition = -1 // default: no selection
    /**
     * While true, unselected providers get red styling; checking any provider sets it back to
     * false.
     */
    var showError: Boolean = false
    /**
     * Receives true when a provider is checked and false when the checked one is unchecked.
     */
    var onSelectionChanged: ((Boolean) -> Unit)? = null

    inner class SpecificProviderVH(view: View) : RecyclerView.ViewHolder(view) {
        val providerName = view.findViewById<TextView>(R.id.tvProviderName)
        val cbProvider = view.findViewById<CheckBox>(R.id.cbProvider)
        val tvDetails = view.findViewById<TextView>(R.id.tvDetails)
        val layoutContainer: CardView = view.findViewById(R.id.layoutContainer)
        val viewLine: View = view.findViewById(R.id.viewLine)
        val ratingLayout: View =view.findViewById(R.id.ratinglayout)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpecificProviderVH {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_provider, parent, false)
        return SpecificProviderVH(v)
    }

    override fun getItemCount(): Int = list.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: SpecificProviderVH, position: Int) {
        val model = list[position]
        // Read from shared preferences on every bind, defaulting to false when the key is absent.
        val canViewRatings = SharedPref.get().get("canViewEmployeeRatings", false)
        if (canViewRatings) {
            holder.ratingLayout.visibility=View.VISIBLE
        } else {
            holder.ratingLayout.visibility=View.GONE
        }
        holder.providerName.text = list[position].name
        // OR adds the underline while keeping any paint flags already set.
        holder.tvDetails.paintFlags = holder.tvDetails.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        holder.tvDetails.setOnClickListener {
            onTvDetailsClick.invoke(model)
        }

        // Detached first so setting isChecked on a recycled holder cannot fire a listener bound to
        // an earlier position.
        holder.cbProvider.setOnCheckedChangeListener(null)
        holder.cbProvider.isChecked = position == selectedPosition

        holder.cbProvider.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                val previousSelected = selectedPosition
                // Uses the position captured at bind time, not a value looked up when the click
                // happens.
                selectedPosition = position // currently selected
                // Update selection state in the data model
                list.forEachIndexed { i, provider ->
                    provider.isSelected = (i == position)
                }
                showError = false
                onSelectionChanged?.invoke(true)
                // Refresh only changed items
                if (previousSelected != -1)
                    notifyItemChanged(previousSelected)
                notifyItemChanged(position)
            } else {
                // Unchecking leaves no provider selected, so only this row needs restyling.
                selectedPosition = -1 // unselect
                list[position].isSelected = false
                onSelectionChanged?.invoke(false)
                notifyItemChanged(position) // just refresh this one
            }



        }

        // ---------- STYLING ----------
        if (showError && !model.isSelected) {
            holder.layoutContainer.background =
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_red_line)
            holder.viewLine.setBackgroundColor(
                ContextCompat.getColor(holder.itemView.context, R.color.red)
            )
            holder.cbProvider.buttonTintList =
                ContextCompat.getColorStateList(holder.itemView.context, R.color.red)
        } else if (position == selectedPosition) {
            holder.layoutContainer.background =
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_card_selected)
            holder.viewLine.background =
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_line_blue)
            holder.cbProvider.buttonTintList =
                ContextCompat.getColorStateList(holder.itemView.context, R.color.app_blue)
        } else {
            holder.layoutContainer.background =
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_card_unselected)
            holder.viewLine.background =
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_line_gray)
            holder.cbProvider.buttonTintList =
                ContextCompat.getColorStateList(holder.itemView.context, R.color.app_blue)
        }

    }


}
