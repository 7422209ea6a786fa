/*
 * Renders a mutable list of Service items as selectable cards, each with a two-line collapsible
 * description and an add-ons panel holding required and optional nested lists. Selection, add-on
 * expansion and description state are all stored on each Service, so every bind rebuilds the row
 * from the model. Selecting a service also opens its add-ons panel. After any selection change,
 * onSelectionChanged is told whether at least one service is still selected. showError styles
 * unselected cards in red until a checkbox is checked.
 */
package com.altetia.dashboard.native_appointment.Adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.altetia.R
import com.altetia.dashboard.native_appointment.beans.Service
import com.altetia.others.ExpandableTextView

class ServiceAdapter(
    private val list: MutableList<Service>
) : RecyclerView.Adapter<ServiceAdapter.ServiceVH>() {

    /**
     * Receives true when at least one service in the list is selected after a row tap or a
     * checkbox change, and false otherwise.
     */
    var onSelectionChanged: ((Boolean) -> Unit)? = null
    /**
     * While true, every unselected card gets the red styling branch; checking any service's
     * checkbox resets it to false before the full rebind.
     */
    var showError: Boolean = false
    inner class ServiceVH(view: View) : RecyclerView.ViewHolder(view) {
        val layoutContainer: CardView = view.findViewById(R.id.layoutContainer)
        val layoutService: LinearLayout = view.findViewById(R.id.layoutService)
        val viewLine: View = view.findViewById(R.id.viewLine)
        val cbService: CheckBox = view.findViewById(R.id.cbService)
        val tvService: TextView = view.findViewById(R.id.tvService)
        val tvToggle: TextView = view.findViewById(R.id.tvToggle)
        val arrow: ImageView = view.findViewById(R.id.arrow)
        val layoutAddons: LinearLayout = view.findViewById(R.id.layoutAddons)
        val arrowAddons: LinearLayout = view.findViewById(R.id.arrowAddons)
        val rvRequired: RecyclerView = view.findViewById(R.id.rvRequired)
        val rvOptional: RecyclerView = view.findViewById(R.id.rvOptional)
        val tvRequired: TextView = view.findViewById(R.id.tvRequired)
        val tvOptional: TextView = view.findViewById(R.id.tvOptional)
        val tvMessage: ExpandableTextView = view.findViewById(R.id.tvMessage)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceVH {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_services, parent, false)
        return ServiceVH(v)
    }

    /**
     * Clears and refills the same MutableList passed to the constructor, so the caller's list
     * reference sees the new contents too, then rebinds every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateList(newList: List<Service>) {
        list.clear()
        list.addAll(newList)
        notifyDataSetChanged()
    }

    override fun getItemCount() = list.size

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ServiceVH, position: Int) {
        // Uses bindingAdapterPosition rather than the position parameter to index the list.
        val model = list[holder.bindingAdapterPosition]
        holder.tvService.text = model.name
        // Cleared before the text is set and reassigned further down, so the setup steps run with
        // no callback attached and only later toggles update isExpanded2 of this model.
        holder.tvMessage.collapsedLines = 2
        holder.tvMessage.toggleCallback = null

        // Cache the computed display texts the first time the view reports them
        holder.tvMessage.updateEmpListForMoreText { textWithMore ->
            if (model.collapsedDisplayText.isNullOrEmpty()) {
                // Keeps only the first reported text; later reports leave the cached value
                // unchanged.
                model.collapsedDisplayText = textWithMore
            }
        }
        holder.tvMessage.updateEmpListForLessText { textWithLess ->
            if (model.expandedDisplayText.isNullOrEmpty()) {
                model.expandedDisplayText = textWithLess
            }
        }

        // Set text based on expansion state
        if (!model.isExpanded2) {
            // Example: on the first bind with isExpanded2 false and no cached text, descText (or a
            // single space when null) goes to the view; once it reports its collapsed text, later
            // binds assign the cached text directly.
            if (model.collapsedDisplayText.isNullOrEmpty()) {
                // No cached text yet: let the view compute it
                holder.tvMessage.setTextWithExpansion(model.descText ?: " ", model.isExpanded2)
            } else {
                holder.tvMessage.text = model.collapsedDisplayText
            }
        } else {
            if (model.expandedDisplayText.isNullOrEmpty()) {
                // No cached text yet: let the view compute it
                holder.tvMessage.setTextWithExpansion(model.descText ?: " ", model.isExpanded2)
            } else {
                holder.tvMessage.text = model.expandedDisplayText
            }
        }

        // Keeps isExpanded2 in step when the view toggles its own expansion.
        holder.tvMessage.toggleCallback = { isExpanded ->
            model.isExpanded2 = isExpanded
        }

        // Tapping the description swaps between the two cached texts and flips isExpanded2.
        holder.tvMessage.setOnClickListener {
            if (model.isExpanded2) {
                holder.tvMessage.text = model.collapsedDisplayText
                model.isExpanded2 = false
            } else {
                holder.tvMessage.text = model.expandedDisplayText
                model.isExpanded2 = true
            }
        }



        // ---------- SELECT SERVICE ----------
        holder.cbService.setOnCheckedChangeListener(null)
        // The checkbox listener is detached just above, so this assignment cannot run a listener
        // left from an earlier bind that captured a different model.
        holder.cbService.isChecked = model.isSelected
        // Setting cbService.isChecked here also fires the checkbox listener attached below, which
        // repeats the selection bookkeeping and then rebinds every row.
        holder.layoutService.setOnClickListener {
            // Toggle selection state
            model.isSelected = !model.isSelected
            holder.cbService.isChecked = model.isSelected

            if (model.isSelected){
                model.isExpanded = true

            }else{
                model.isExpanded = false

            }
            // Scans the whole list, so deselecting one service still reports true while another
            // remains selected.
            val selected = list.any { it.isSelected }
            onSelectionChanged?.invoke(selected)
        }
        holder.cbService.setOnCheckedChangeListener { _, isChecked ->
            model.isSelected = isChecked
            if (isChecked) {
                showError = false
                model.isExpanded = true
            } else {
                model.isExpanded = false

            }
            val selected = list.any { it.isSelected }
            onSelectionChanged?.invoke(selected)
            // Full rebind so every card restyles, including clearing red error styling now that
            // showError is false.
            notifyDataSetChanged()
        }


        // Flips only the add-ons panel state and rebinds this row; selection is unchanged.
        holder.arrowAddons.setOnClickListener {
            model.isExpanded = !model.isExpanded
            notifyItemChanged(holder.bindingAdapterPosition)
        }


        // ---------- STYLING ----------

        if (showError && !model.isSelected) {
            holder.layoutContainer.background =
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_red_line)
            holder.viewLine.setBackgroundColor(
                ContextCompat.getColor(holder.itemView.context, R.color.red)
            )
            holder.cbService.buttonTintList =
                ContextCompat.getColorStateList(holder.itemView.context, R.color.red)
            holder.layoutService.setBackgroundColor(
                ContextCompat.getColor(holder.itemView.context, android.R.color.transparent)
            )
        } else if (model.isSelected) {
            holder.layoutContainer.background =
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_card_selected)
            holder.viewLine.background =
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_line_blue)
            holder.layoutService.background =
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.card_bg_solid)
            holder.cbService.buttonTintList =
                ContextCompat.getColorStateList(holder.itemView.context, R.color.app_blue)


        } else {
            holder.layoutContainer.background =
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_card_unselected)
            holder.viewLine.background =
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_line_gray)
            holder.layoutService.setBackgroundColor(
                ContextCompat.getColor(holder.itemView.context, android.R.color.transparent)
            )
            holder.cbService.buttonTintList =
                ContextCompat.getColorStateList(holder.itemView.context, R.color.app_blue)

        }



        // ---------- ADD-ONS ----------
        if (model.isExpanded) {
            holder.layoutAddons.visibility = View.VISIBLE
            holder.tvToggle.text = "Hide add-ons"
            holder.arrow.rotation = 180f
        } else {
            holder.layoutAddons.visibility = View.GONE
            holder.tvToggle.text = "Show add-ons"
            holder.arrow.rotation = 0f
        }

        // Example: a selected service with 0 required and 2 optional add-ons shows the arrow; an
        // unselected service never does, whatever it holds.
        holder.arrowAddons.visibility =
            if (model.isSelected && (model.requiredAddons.isNotEmpty() || model.optionalAddons.isNotEmpty()))
                View.VISIBLE else View.GONE

        // Show/hide addons and headers
        if (model.requiredAddons.isEmpty() && model.optionalAddons.isEmpty()) {
            holder.tvRequired.visibility = View.GONE
            holder.tvOptional.visibility = View.GONE
        } else {
            holder.rvRequired.visibility =
                if (model.requiredAddons.isEmpty()) View.GONE else View.VISIBLE
            holder.tvRequired.visibility =
                if (model.requiredAddons.isEmpty()) View.GONE else View.VISIBLE

            holder.rvOptional.visibility =
                if (model.optionalAddons.isEmpty()) View.GONE else View.VISIBLE
            holder.tvOptional.visibility =
                if (model.optionalAddons.isEmpty()) View.GONE else View.VISIBLE
        }


        // ---------- REQUIRED ADD-ONS ----------
        holder.rvRequired.layoutManager = LinearLayoutManager(holder.rvRequired.context)
        // Disabling nested scrolling keeps each inner list from scrolling on its own inside the
        // outer list.
        holder.rvRequired.isNestedScrollingEnabled = false
        // A new AddonAdapter and layout manager are created on every bind from the current model's
        // lists.
        holder.rvRequired.adapter = AddonAdapter(model.requiredAddons)

        // ---------- OPTIONAL ADD-ONS ----------
        holder.rvOptional.layoutManager = LinearLayoutManager(holder.rvOptional.context)
        holder.rvOptional.isNestedScrollingEnabled = false
        holder.rvOptional.adapter = AddonAdapter(model.optionalAddons)
    }


}
