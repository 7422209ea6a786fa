/*
 * Uses the same section-of-slots pattern for TimeSection data, building a
 * SpecificProviderTimeSlotAdapter inside each section row. The selection pair and error flag start
 * cleared, and they change only through updateSelection and updateError, each of which rebinds
 * every row. A slot tap is reported upward as the section index plus the slot index and does not
 * change the stored selection by itself.
 */
package com.altetia.dashboard.native_appointment.Adapter.DateTime

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.altetia.R
import com.altetia.dashboard.native_appointment.beans.TimeSection

class SpecificProviderTimeSectionAdapter(
    private val list: List<TimeSection>,
    private val onSlotSelected: (sectionPosition: Int, slotPosition: Int) -> Unit
) : RecyclerView.Adapter<SpecificProviderTimeSectionAdapter.ViewHolder>() {

    /**
     * A value of -1 in both fields means nothing is selected. Only the section matching
     * selectedSection passes its slot on.
     */
    private var selectedSection = -1
    private var selectedSlot = -1
    private var isError = false

    fun updateSelection(section: Int, slot: Int) {
        selectedSection = section
        selectedSlot = slot
        notifyDataSetChanged()
    }

    fun updateError(error: Boolean) {
        isError = error
        notifyDataSetChanged()
    }
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvSectionTitle: TextView = view.findViewById(R.id.tvHeader)
        val rvTimeSlots: RecyclerView = view.findViewById(R.id.rvSlots)
        val ivHeader: ImageView = view.findViewById<ImageView>(R.id.ivHeader)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_time_header, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, index: Int) {
        val item = list[index]
        holder.tvSectionTitle.text = item.title
        // Any other title leaves the recycled view's previous icon in place.
        when (item.title) {
            "Morning"  -> holder.ivHeader.setImageResource(R.drawable.ic_morning)
            "Afternoon"  -> holder.ivHeader.setImageResource(R.drawable.ic_afternoon)
            "Evening"  -> holder.ivHeader.setImageResource(R.drawable.ic_evening)
        }
        holder.rvTimeSlots.layoutManager = LinearLayoutManager(holder.itemView.context)

        // A fresh slot adapter is made per bind. Unselected sections get -1. Unlike the
        // multi-provider variant, isError is passed to every section whether or not a selection
        // exists. The lambda captures this bind's index.
        val slotAdapter = SpecificProviderTimeSlotAdapter(
            item.slots,
            if (selectedSection == index) selectedSlot else -1,
            isError
        ) { slotIndex ->
            onSlotSelected(index, slotIndex)
        }
        holder.rvTimeSlots.adapter = slotAdapter
    }

    override fun getItemCount() = list.size
}
