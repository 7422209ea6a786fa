/*
 * Shows booked appointments as one row per month group, each with a nested
 * InnerBookedAppointmentAdapter that receives the same more-info and rebook callbacks. addData
 * appends further groups to the end.
 */
package com.altetia.dashboard.native_appointment.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.altetia.R
import com.altetia.dashboard.native_appointment.beans.ReBookAppointment
import com.altetia.others.CallBack

class BookedAppointmentAdapter(
    data: List<BookedAppointmentGroup>,
    private val onMoreInfoClick: CallBack<ReBookAppointment>,
    private val onRebookClick: CallBack<ReBookAppointment>
) : RecyclerView.Adapter<BookedAppointmentAdapter.ViewHolder>() {

    /**
     * Set in onCreateViewHolder, which RecyclerView always calls before binding that holder.
     */
    private lateinit var context: Context
    private var totalPrice = 0
    /**
     * Copied to a mutable list so addData can append without touching the caller's list.
     */
    private val data: MutableList<BookedAppointmentGroup> = data.toMutableList()

    fun addData(newGroups: List<BookedAppointmentGroup>) {
        val startPos = data.size
        data.addAll(newGroups)
        // With 3 groups and 2 new ones, this announces inserts at positions 3 and 4 and leaves
        // bound rows in place.
        notifyItemRangeInserted(startPos, newGroups.size)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvMonth: TextView = itemView.findViewById(R.id.tvMonth)
        val rvInner: RecyclerView = itemView.findViewById(R.id.reclist)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_booked_appointment, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val month = data[position]

        holder.tvMonth.text = month.month

        // A fresh inner adapter per bind means a recycled row shows only this group's
        // appointments.
        val innerAdapter = InnerBookedAppointmentAdapter(
            month.appointments, onMoreInfoClick, onRebookClick
        )

        holder.rvInner.layoutManager = LinearLayoutManager(context)
        holder.rvInner.adapter = innerAdapter
    }
}
