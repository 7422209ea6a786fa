/*
 * Shows the saved business locations as rows, each with the store name and a comma-joined address,
 * and reports taps back through one callback. The adapter only renders rows. The caller sets
 * onSelect and acts on the string tag it receives, so selecting a row and deleting it both go
 * through the same lambda.
 */
package com.altetia.dashboard.changeLocation.localDB.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.altetia.R
import com.altetia.localDb.roomDb.entity.UserEntity
import com.altetia.others.AnalyticsLogger

class ConnectedBusinessAdapter(val data: ArrayList<UserEntity>) : RecyclerView.Adapter<ConnectedBusinessAdapter.ViewHolder>() {

    lateinit var context: Context

    /**
     * Called with the tapped entity plus an action tag, either "change_location" or
     * "delete_location". When it is null, taps are still logged but nothing else happens.
     */
    var onSelect: ((UserEntity, String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.change_location_list_layout, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = data[position]

        holder.ivDeleteLocation.visibility =  View.VISIBLE

        // Combine the non-empty address fields
        val addressFields = listOf(data.address1, data.address2, data.city, data.state, data.zip)
        // Null or empty fields are dropped before joining, so address1 "12 Main St", a null
        // address2 and city "Austin" give "12 Main St, Austin" with no doubled commas.
        holder.tvAddress.text = addressFields.filter { !it.isNullOrEmpty() }.joinToString(", ")

        // Display the store name
        holder.tvStorename.text = data.storeName

        // Handle item selection
        holder.cvChangeLocation.setOnClickListener {

            AnalyticsLogger.logEvent(
                "button_click",
                mapOf("button_click" to "Connect Business List Item Click - Select Business Screen")
            )

            onSelect?.invoke(data,"change_location")
        }


        holder.ivDeleteLocation.setOnClickListener {

            AnalyticsLogger.logEvent(
                "button_click",
                mapOf("button_click" to "Delete Button - Select Business Screen")
            )

            onSelect?.invoke(data,"delete_location")
        }
    }


    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val tvStorename: TextView = itemView.findViewById(R.id.tvStorename)
        val tvAddress: TextView = itemView.findViewById(R.id.tvAddress)
        val cvChangeLocation = itemView.findViewById<ConstraintLayout>(R.id.cvChangeLocation)
        val ivDeleteLocation = itemView.findViewById<ImageView>(R.id.ivDeleteLocation)
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
