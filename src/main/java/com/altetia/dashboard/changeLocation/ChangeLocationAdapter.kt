/*
 * Shows a list of store locations in a RecyclerView, one row per entry of data, with the store
 * name over a single-line address. Each row is rebuilt from data[position] on bind, and a tap on
 * the row passes that item and false to onItemClick.
 */
package com.altetia.dashboard.changeLocation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.altetia.R
import com.altetia.dashboard.changeLocation.bean.ChangeLocationModel
import com.altetia.others.ChangeLocationCallBack

class ChangeLocationAdapter(val data: ArrayList<ChangeLocationModel>, val onItemClick: ChangeLocationCallBack<ChangeLocationModel, Boolean>) :
    RecyclerView.Adapter<ChangeLocationAdapter.ViewHolder>() {
    /**
     * Set in onCreateViewHolder, so reading it before the first row is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvStorename: TextView = itemView.findViewById(R.id.tvStorename)
        val tvAddress: TextView = itemView.findViewById(R.id.tvAddress)
        val cvChangeLocation = itemView.findViewById<ConstraintLayout>(R.id.cvChangeLocation)
        val ivDeleteLocation = itemView.findViewById<ImageView>(R.id.ivDeleteLocation)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val inflatedView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.change_location_list_layout, parent, false)
        return ViewHolder(inflatedView!!)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Hidden on every bind, so no row in this list ever shows the delete icon.
        holder.ivDeleteLocation.visibility = View.GONE
        val item = data[position]
        // For example "12 Main St", "", "Austin", "TX" and "78701" give "12 Main St, Austin, TX,
        // 78701", because the empty part is dropped.
        val address1 = item.address1
        val address2 = item.address2
        val city = item.city
        val state = item.state
        val zipcode = item.zipCode
        // Join the non-blank address parts into a single line
        val address = listOf(
            address1,
            address2,
            city,
            state,
            zipcode
        ).filter { !it.isNullOrEmpty() }.joinToString(", ")
        holder.tvStorename.text = item.storeName
        holder.tvAddress.text = address
        // The listener is replaced on each bind, so a recycled holder reports the item it now
        // shows, not an earlier one.
        holder.cvChangeLocation.setOnClickListener {
            onItemClick.onSuccess(item, false)
        }
    }

    override fun getItemCount(): Int {
        // The count comes straight from data, so changes to that list need an adapter notify call
        // to show up.
        return data.size
    }
}
