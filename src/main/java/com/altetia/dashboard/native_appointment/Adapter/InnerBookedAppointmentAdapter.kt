/*
 * Shows booked appointments, one row per ReBookAppointment, each with a formatted date and time, a
 * service count, a total amount and two buttons. onCreateViewHolder inflates a row and ViewHolder
 * looks up its views once; onBindViewHolder fills them from the item at that position and wires
 * both buttons to the CallBack objects given at construction. The adapter itself never calls a
 * notify method, so it has no way to show later changes to the list.
 */
package com.altetia.dashboard.native_appointment.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView

import com.altetia.R
import com.altetia.dashboard.native_appointment.beans.ReBookAppointment
import com.altetia.others.CallBack

import java.text.SimpleDateFormat
import java.util.Locale

class InnerBookedAppointmentAdapter(
    private val data: List<ReBookAppointment>,
    private val onMoreInfoClick: CallBack<ReBookAppointment>,
    private val onRebookClick: CallBack<ReBookAppointment>
) : RecyclerView.Adapter<InnerBookedAppointmentAdapter.ViewHolder>() {

    private var context: Context? = null
    private var totalPrice : Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.inner_item_booked_appointment, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = data[position]

        holder.tvDateTime.text = formatDateTime(item.dateTime)

        val totalServices = item.services.size
        // The plural "s" is added only above one, so two services read "2 Services", while one
        // reads "1 Service" and zero reads "0 Service".
        holder.tvServiceCount.text = "$totalServices Service${if (totalServices > 1) "s" else ""}"

        // The first dollar sign is not followed by a name or brace, so it prints as a literal "$"
        // in front of the amount.
        holder.tvTotalAmount.text = "Total: $${item.totalAmount}"

        totalPrice += item.totalAmount.toInt()

        // Both listeners are set again on every bind, so a recycled holder passes the item now at
        // its position through onSuccess, not one from an earlier bind.
        holder.btnMoreInfo.setOnClickListener { onMoreInfoClick.onSuccess(item) }
        holder.btnRebook.setOnClickListener { onRebookClick.onSuccess(item) }
    }

    // Falls back to the raw value when it cannot be parsed
    private fun formatDateTime(dateTime: String): String {
        return try {
            // The input must match this pattern, with its fraction cut to milliseconds. Any other
            // string is shown unchanged.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSS", Locale.getDefault())
            // The regex keeps the first three fraction digits, so ".1234567" becomes ".123".
            // Without this cut, the S fields would read 1234567 milliseconds and move the time
            // about twenty minutes forward.
            val date = inputFormat.parse(dateTime.replace(Regex("(\\.\\d{3})\\d+"), "$1")) ?: return dateTime
            val dateFormat = SimpleDateFormat("EEEE, dd MMM", Locale.getDefault())
            val timeFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
            // The result puts the day name, two-digit day and short month, then " at " and the
            // 12-hour time, all in the device's default locale.
            dateFormat.format(date) + " at " + timeFormat.format(date)
        } catch (_: Exception) {
            dateTime
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvDateTime: TextView = itemView.findViewById(R.id.tvDateTime)
        val tvServiceCount: TextView = itemView.findViewById(R.id.tvServiceCount)
        val tvTotalAmount: TextView = itemView.findViewById(R.id.tvTotalAmount)
        val btnMoreInfo: AppCompatButton = itemView.findViewById(R.id.btnMoreInfo)
        val btnRebook: AppCompatButton = itemView.findViewById(R.id.btnRebook)
    }
}
