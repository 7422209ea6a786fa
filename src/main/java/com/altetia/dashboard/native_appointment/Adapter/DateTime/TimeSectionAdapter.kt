/*
 * Shows time sections, each with a header and its own nested grid of slot chips, and reports a tap
 * in any grid as a section index and slot index pair. One selection across all sections is kept in
 * selectedSection and selectedSlot. Each rebind builds a fresh TimeSlotAdapter for every grid from
 * those fields. The caller must call updateSelection after onSlotSelected for the chip to appear
 * chosen.
 */
package com.altetia.dashboard.native_appointment.Adapter.DateTime

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.altetia.R
import com.altetia.dashboard.native_appointment.beans.TimeSection

class TimeSectionAdapter(
    private val list: List<TimeSection>,
    private var selectedSection: Int = -1,
    private var selectedSlot: Int = -1,
    private var isError: Boolean = false,
    private val onSlotSelected: (sectionPos: Int, slotPos: Int) -> Unit
) : RecyclerView.Adapter<TimeSectionAdapter.ViewHolder>() {

    fun updateError(error: Boolean) {
        isError = error
        notifyDataSetChanged()
    }

    /**
     * Passing -1 for both clears the selection. Only the section whose index equals section
     * receives slot, and every other section gets -1.
     */
    fun updateSelection(section: Int, slot: Int) {
        selectedSection = section
        selectedSlot = slot
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvHeader: TextView = view.findViewById(R.id.tvHeader)
        val rvSlots: RecyclerView = view.findViewById(R.id.rvSlots)
        val ivHeader: ImageView = view.findViewById(R.id.ivHeader)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_time_header, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {

        val section = list[position]

        holder.tvHeader.text = section.title

        // The icon is picked by the exact title text, and any other title sets no image here.
        when (section.title) {
            "Morning" -> holder.ivHeader.setImageResource(R.drawable.ic_morning)
            "Afternoon" -> holder.ivHeader.setImageResource(R.drawable.ic_afternoon)
            "Evening" -> holder.ivHeader.setImageResource(R.drawable.ic_evening)
        }

        // Error highlighting only applies while no slot has been chosen in any section
        val slotAdapter = TimeSlotAdapter(
            list = section.slots,
            selectedPosition = if (selectedSection == position) selectedSlot else -1,
            isError = isError && selectedSection == -1
        ) { slotPos ->
            onSlotSelected(position, slotPos)
        }

        // The column count follows screen width: 360dp gives 3 columns and 411dp gives 4, and the
        // cut-off at 370 counts as narrow.
        holder.rvSlots.layoutManager =
            GridLayoutManager(holder.rvSlots.context, if (holder.rvSlots.context.resources.configuration.screenWidthDp <= 370) 3 else 4)

        // Nested scrolling is turned off so the inner grid does not take scroll gestures from the
        // outer list of sections.
        holder.rvSlots.isNestedScrollingEnabled = false
        // A new adapter is attached on each bind, so no slot state is kept in the grid between
        // binds; it is rebuilt from this adapter's fields.
        holder.rvSlots.adapter = slotAdapter
    }
}
