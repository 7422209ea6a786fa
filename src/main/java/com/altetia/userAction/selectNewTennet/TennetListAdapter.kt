/*
 * Shows store locations in a RecyclerView, one inflated row per SelectNewTennet, with the store
 * name and a comma-joined address. Tapping a row passes that location and false to the
 * ChangeLocationCallBack, and the row's delete icon is kept hidden.
 */
package com.altetia.userAction.selectNewTennet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.altetia.R
import com.altetia.others.ChangeLocationCallBack

class TennetListAdapter(
    val data: ArrayList<SelectNewTennet>,
    val onItemClick: ChangeLocationCallBack<SelectNewTennet, Boolean>
) : RecyclerView.Adapter<TennetListAdapter.ViewHolder>() {

    /**
     * Set from the parent in onCreateViewHolder, so reading it before the first row is created
     * throws.
     */
    lateinit var context: Context

    // Inflates the location row layout.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.change_location_list_layout, parent, false)
        return ViewHolder(view)
    }

    // Binds each location in the ArrayList to a view
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Hidden again on each bind, so a recycled row never shows the icon.
        holder.delete.visibility = View.GONE
        val infoPj = data.get(position)
        holder.tvStorename.text = infoPj.storeName
        // Null or empty parts are dropped: address1 A, address2 null, city B, state empty and
        // zipCode C give "A, B, C".
        val address = listOf(
            infoPj.address1,
            infoPj.address2,
            infoPj.city,
            infoPj.state,
            infoPj.zipCode
        ).filter { !it.isNullOrEmpty() }.joinToString(", ")

        holder.tvAdrs.text = address

        // The listener captures this position's item, and rebinding a recycled row replaces it
        // with the new item.
        holder.onClickMailView.setOnClickListener {
            onItemClick.onSuccess(infoPj, false)
        }
    }

    // Returns the number of the items in the data set
    // held by the adapter.
    override fun getItemCount(): Int {
        return data.size
    }

    // Holds the views of a location row.
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val delete: ImageView = itemView.findViewById(R.id.ivDeleteLocation)
        val tvStorename: TextView = itemView.findViewById(R.id.tvStorename)
        val tvAdrs: TextView = itemView.findViewById(R.id.tvAddress)
        val onClickMailView = itemView.findViewById<ConstraintLayout>(R.id.cvChangeLocation)
    }
}
