/*
 * Binds a list of packages to rows inflated from item_package, showing the name, a collapsible
 * description and a formatted price. Expansion state and the collapsed and expanded display
 * strings are stored on each PackageResponsebeanNew rather than in the adapter, so they survive
 * row recycling. onBindViewHolder first wires ExpandableTextView callbacks that fill those stored
 * strings, then shows a stored string or asks the view to build one from the description.
 */
package com.altetia.dashboard.package_menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.altetia.R
import com.altetia.dashboard.package_menu.beans.PackageResponsebeanNew
import com.altetia.others.CallBack
import com.altetia.others.ExpandableTextView
import com.altetia.others.MyUtil

class PackageAdapter  constructor(val data : List<PackageResponsebeanNew>, val onItemClick: CallBack<PackageResponsebeanNew>):
    RecyclerView.Adapter<PackageAdapter.ViewHolder>() {
    /**
     * Assigned in onCreateViewHolder, so reading it before the first row is created throws.
     */
    lateinit var context : Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_package,parent,false)
        return ViewHolder(view)
    }
    override fun getItemCount(): Int {
        return data.size
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val prn = data.get(position)
        holder.tvHeading.text = prn.displayName
        if (prn.description != null) {

            holder.tvDescription.collapsedLines = 2
            // Cleared before new text is set because a recycled holder still carries a lambda that
            // captured the previous row's item and would otherwise write that item's isExpanded.
            holder.tvDescription.toggleCallback = null
            // Only the first non-empty string passed to each of these callbacks is kept on the
            // item; later ones are ignored.
            holder.tvDescription.updateEmpListForMoreText { showMoreText ->
                if (prn?.collapsedDisplayText.isNullOrEmpty()) {
                    prn?.collapsedDisplayText = showMoreText
                }

            }
            holder.tvDescription.updateEmpListForLessText { showLessText ->
                if (prn?.expandedDisplayText.isNullOrEmpty()) {
                    prn?.expandedDisplayText = showLessText
                }
            }
            // Uses the stored string for the current state when there is one; otherwise the view
            // builds the text from the description, with a single space standing in for null.
            when (prn.isExpanded) {
                true -> {
                    if (!prn.expandedDisplayText.isNullOrEmpty()) {
                        holder.tvDescription.text = prn.expandedDisplayText
                    } else {
                        holder.tvDescription.setTextWithExpansion(prn.description ?: " ", prn.isExpanded)
                    }
                }

                false -> {
                    if (!prn.collapsedDisplayText.isNullOrEmpty()) {
                        holder.tvDescription.text = prn.collapsedDisplayText
                    } else {
                        holder.tvDescription.setTextWithExpansion(prn.description ?: " ", prn.isExpanded)
                    }
                }
            }

            holder.tvDescription.toggleCallback = { newExpandedState ->
                prn.isExpanded = newExpandedState
            }

        } else {
            holder.tvDescription.text = ""
        }

        // Set even when the description is null; each tap flips isExpanded and shows whichever
        // stored string matches the new state.
        holder.tvDescription.setOnClickListener {
            if (prn.isExpanded) {
                holder.tvDescription.text = prn.collapsedDisplayText
                prn.isExpanded = false
            } else {
                holder.tvDescription.text = prn.expandedDisplayText
                prn.isExpanded = true
            }
        }
        try
        {
            // If conversion throws, the stack trace is printed and tvPrice keeps the text it
            // already had.
            if(!prn.priceText.isNullOrEmpty())
            {
                val price  = MyUtil.CurrencyConvertor(prn.priceText)
                holder.tvPrice.text = price
            }
            else{
                holder.tvPrice.text = ""
            }
        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }
    }
    fun isNumeric(toCheck: String): Boolean {
        return toCheck.all { char -> char.isDigit() }
    }
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once per inflated row and reused on every bind.
         */
        val tvHeading = itemView.findViewById<TextView>(R.id.tvHeading)
        val tvPrice = itemView.findViewById<TextView>(R.id.tvPrice)
        val tvDescription = itemView.findViewById<ExpandableTextView>(R.id.tvDescription)
    }
}
