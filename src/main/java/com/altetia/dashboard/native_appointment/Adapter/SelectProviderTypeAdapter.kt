/*
 * Lets the user pick a provider preference for each service and checks that no service is left
 * unset. Each Service row carries its own selectedProvider code and showError flag. The adapter
 * reads and writes these on the Service objects themselves, so the state lives in the caller's
 * list. Clicks go through updateSelection, which stores the code, clears that row's error, redraws
 * the row and reports through onSelectionChanged whether any row still has an error.
 * validateSelection flags every unset row, and onSpecificProviderClick hands the row to the caller
 * when the specific card is chosen.
 */
package com.altetia.dashboard.native_appointment.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.altetia.R
import com.altetia.dashboard.native_appointment.beans.Service

class SelectProviderTypeAdapter(
    private val list: List<Service>
) : RecyclerView.Adapter<SelectProviderTypeAdapter.ViewHolder>() {

    /**
     * Called after each updateSelection with true while any row in the list still has showError
     * set.
     */
    var onSelectionChanged: ((Boolean) -> Unit)? = null
    /**
     * Called only from the specific card, after that row already holds code 4.
     */
    var onSpecificProviderClick: ((Service) -> Unit)? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_provider_pref, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = list[position]

        // ===== Service Title
        holder.tvName.text = item.name

        val cards = listOf(
            holder.llAnyProvider,
            holder.llFemaleProvider,
            holder.llMaleProvider,
            holder.llSpecificProvider
        )

        // All four cards are reset first, so a recycled holder loses an earlier highlight; a code
        // of 0 or any value outside 1 to 4 leaves every card plain.
        cards.forEach {
            it.setBackgroundResource(R.drawable.card_bg)
        }

        when (item.selectedProvider) {
            1 -> holder.llAnyProvider.setBackgroundResource(R.drawable.bg_selected)
            2 -> holder.llFemaleProvider.setBackgroundResource(R.drawable.bg_selected)
            3 -> holder.llMaleProvider.setBackgroundResource(R.drawable.bg_selected)
            4 -> holder.llSpecificProvider.setBackgroundResource(R.drawable.bg_selected)
        }

        // A flagged row turns its line red and gets the red outline; otherwise both go back to the
        // normal colours.
        if (item.showError) {
            holder.viewLine.setBackgroundColor(
                ContextCompat.getColor(holder.itemView.context, R.color.red)
            )
            holder.llProviderPref.setBackgroundResource(R.drawable.bg_red_line)
        } else {
            holder.viewLine.setBackgroundColor(
                ContextCompat.getColor(holder.itemView.context, R.color.rectangle_border)
            )
            holder.llProviderPref.setBackgroundResource(R.drawable.card_bg)
        }

        val name = item.selectedProviderName
        val isSpecific = item.selectedProvider == 4

        // The chosen name appears only while the code is 4 and the name is non-empty. Picking
        // another card hides it, but selectedProviderName stays stored on the Service.
        if (isSpecific && !name.isNullOrEmpty()) {
            holder.llSelectedProvider.visibility = View.VISIBLE
            holder.tvSelectedProvider.text = item.selectedProviderName
        } else {
            holder.llSelectedProvider.visibility = View.GONE
        }

        holder.ivCancel.setOnClickListener {
            // Cancel sets the code back to 0, which clears every highlight and hides the name. The
            // row is not flagged until validateSelection runs again.
            updateSelection(position, 0)
        }

        // ===== Click Listeners
        holder.llAnyProvider.setOnClickListener {
            updateSelection(position, 1)
        }

        holder.llFemaleProvider.setOnClickListener {
            updateSelection(position, 2)
        }

        holder.llMaleProvider.setOnClickListener {
            updateSelection(position, 3)
        }

        holder.llSpecificProvider.setOnClickListener {
            updateSelection(position, 4)
            // The callback reads the Service after updateSelection has run, so it receives an item
            // whose code is already 4.
            onSpecificProviderClick?.invoke(list[position])
        }
    }

    override fun getItemCount(): Int = list.size

    fun updateSelection(position: Int, provider: Int) {
        list[position].selectedProvider = provider
        list[position].showError = false
        notifyItemChanged(position)

        // Only the clicked row's error was cleared, so the whole list is scanned: other flagged
        // rows keep the result true.
        val hasError = list.any { it.showError }
        onSelectionChanged?.invoke(hasError)
    }

    /**
     * Flags and redraws each row whose code is 0, and leaves the other rows' flags as they are.
     * For codes [1, 0, 4], only the middle row is flagged and the result is false.
     * onSelectionChanged is not called here.
     */
    fun validateSelection(): Boolean {
        var isValid = true

        list.forEachIndexed { index, item ->
            if (item.selectedProvider == 0) {
                item.showError = true
                notifyItemChanged(index)
                isValid = false
            }
        }

        return isValid
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val tvName: TextView = view.findViewById(R.id.tvService)

        // Provider options
        val llAnyProvider: LinearLayout = view.findViewById(R.id.llAnyProvider)
        val llFemaleProvider: LinearLayout = view.findViewById(R.id.llFemaleProvider)
        val llMaleProvider: LinearLayout = view.findViewById(R.id.llMaleProvider)
        val llSpecificProvider: LinearLayout = view.findViewById(R.id.llSpecificProvider)

        val viewLine: View = view.findViewById(R.id.viewLine)
        val llProviderPref : LinearLayout = view.findViewById(R.id.llProviderPref)

        /**
         * These views show the chosen provider's name and the icon that clears the choice.
         */
        val llSelectedProvider = view.findViewById<LinearLayout>(R.id.llSelectedProvider)
        val tvSelectedProvider = view.findViewById<TextView>(R.id.tvSelectedProvider)
        val ivCancel = view.findViewById<ImageView>(R.id.ivCancel)

    }
}
