/*
 * Shows a vertical list of titled time sections, and each section holds its own nested slot list
 * built by MultiProviderTimeSlotAdapter. One selected (section, slot) pair and an error flag live
 * here. updateSelection and updateError replace them and rebind every row, which builds a new
 * inner adapter for each section. A slot tap only reports the section position and slot index
 * through onSlotSelected, and the stored selection changes only through updateSelection.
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
import com.altetia.dashboard.native_appointment.beans.MultiProviderTimeSection

class MultiProviderTimeSectionAdapter(
    private val list: List<MultiProviderTimeSection>,
    private var selectedSection: Int = -1,
    private var selectedSlot: Int = -1,
    private val onSlotSelected: (sectionIndex: Int, slotIndex: Int) -> Unit
) : RecyclerView.Adapter<MultiProviderTimeSectionAdapter.ViewHolder>() {

    /**
     * Read at bind time; it turns the red error styling on only while no section is selected.
     */
    private var isError: Boolean = false

    fun updateError(error: Boolean) {
        isError = error
        notifyDataSetChanged()
    }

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

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val section = list[position]

        holder.tvHeader.text = section.title

        // There is no else branch, so a title other than these three leaves whatever icon the
        // recycled view last had.
        when (section.title) {
            "Morning" -> holder.ivHeader.setImageResource(R.drawable.ic_morning)
            "Afternoon" -> holder.ivHeader.setImageResource(R.drawable.ic_afternoon)
            "Evening" -> holder.ivHeader.setImageResource(R.drawable.ic_evening)
        }

        // A new inner adapter is built on every bind. Sections other than the selected one get -1,
        // so none of their slots is checked. Error styling needs both isError and no selection:
        // with isError true and selectedSection -1, every section shows red, and once any section
        // is chosen none does. The lambda captures this bind's position as the section index.
        val adapter = MultiProviderTimeSlotAdapter(
            list = section.slots,
            selectedPosition = if (selectedSection == position) selectedSlot else -1,
            isError = isError && selectedSection == -1
        ) { slotIndex ->
            onSlotSelected(position, slotIndex)
        }

        holder.rvSlots.layoutManager = LinearLayoutManager(holder.rvSlots.context)
        // This keeps the inner list from handling nested scroll events itself.
        holder.rvSlots.isNestedScrollingEnabled = false
        holder.rvSlots.adapter = adapter
    }

    override fun getItemCount() = list.size
}
