/*
 * Shows a list of appointments as selectable rows, each with the service name, a time from
 * DateHelper and a "client with employee" line beside a checkbox. A tap on a checkbox writes the
 * new state into that item's isChecked and reports the item id and state through onClick. Because
 * the state is kept on the items, a rebound row shows the same selection. Each row gets a border
 * in the highlight colour when checked and grey otherwise, redrawn on every bind and every tap.
 */
package com.altetia.dashboard.my_apt.future.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.altetia.R
import com.altetia.dashboard.chat.DateHelper
import com.altetia.dashboard.my_apt.future.bean.FutureAppointmentBeanNew
import com.altetia.localDb.sharedPref.SharedPref

import java.util.ArrayList

class AppointmentCancelAdapter(
    val data: ArrayList<FutureAppointmentBeanNew>,
) : RecyclerView.Adapter<AppointmentCancelAdapter.ViewHolder>(){
    lateinit var spinner: Spinner
    /**
     * Set in onCreateViewHolder and read by onBindViewHolder and updateBorder, so binding works
     * only after at least one holder has been created.
     */
    lateinit var context: Context
    /**
     * Called with the item id and its new checked state after each tap. When null, a tap still
     * updates the item and its border.
     */
    var onClick: ((String, Boolean)->Unit)? = null
    private var selectedPosition = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cancel_appointment_adapter, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]

        // A missing or empty stored value counts as absent, so parseColor gets only a non-empty
        // string such as "#FF0000". Otherwise the colour falls back to app_blue.
        val btnColorString = SharedPref.get().getStringValue("ButtonColor").takeUnless { it.isNullOrEmpty() }
        val btnColor = if (btnColorString != null) {
            Color.parseColor(SharedPref.get()["ButtonColor"] as String)
        } else {
            ContextCompat.getColor(context, R.color.app_blue)
        }

        holder.cbSelect.buttonTintList = ColorStateList.valueOf(btnColor)
        holder.tvAptDesc.text = item.serviceDisplayName
        holder.tvTime.text = DateHelper.getServiceTime(item.startDateTime)
        holder.tvName.text = item.clientFirstName+" "+item.clientLastName+" with "+item.employeeFirstName+" "+item.employeeLastName

        // Both branches set the checkbox because a recycled holder still has the previous row's
        // state. A null isChecked counts as unchecked.
        if (item.isChecked == true) {
            holder.cbSelect.isChecked = true
            holder.cbSelect.isEnabled = true
        } else {
            holder.cbSelect.isChecked = false
            holder.cbSelect.isEnabled = true
        }

        updateBorder(holder.relativelayout, holder.cbSelect.isChecked, btnColor)

        // The click has already toggled the checkbox when this runs, so isChecked here is the new
        // state.
        holder.cbSelect.setOnClickListener {
            if (holder.cbSelect.isChecked) {
                item.isChecked = true
                onClick?.invoke(item.id,true)
            } else {
                item.isChecked = false
                onClick?.invoke(item.id,false)
            }
            updateBorder(holder.relativelayout, holder.cbSelect.isChecked, btnColor)
        }
    }

    /**
     * A new GradientDrawable is built on every call, so each row's border is separate and changing
     * one does not affect the others.
     */
    private fun updateBorder(view: View, isChecked: Boolean, btnColor: Int) {
        val borderColor = if (isChecked) {
            btnColor
        } else {
            ContextCompat.getColor(context, R.color.signup_grey)
        }

        // Converts a 2dp radius to pixels. At a density of 3 this gives 6px.
        val cornerRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 2f, context.resources.displayMetrics
        )

        // A 1dp stroke truncated to whole pixels. A density of 2.75 gives 2px, and below 1 it
        // gives 0.
        val borderWidth = (1 * context.resources.displayMetrics.density).toInt()

        val drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            this.cornerRadius = cornerRadius
            setStroke(borderWidth, borderColor)
        }

        view.background = drawable
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvAptDesc : TextView = itemView.findViewById(R.id.tvDispname)
        var tvTime : TextView = itemView.findViewById(R.id.tvTime)
        var tvName : TextView = itemView.findViewById(R.id.tvName)
        val cbSelect: CheckBox = itemView.findViewById(R.id.cbSelect)
        val relativelayout: RelativeLayout = itemView.findViewById(R.id.relativelayout)
    }
}
