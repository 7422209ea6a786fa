/*
 * Shows promos as a list with sticky headers, one outer row per map key. Each row puts the key in
 * a TextView and hands that key's promo list to a nested InnerPromosAdapter, passing onItemClick
 * through. Position indexes the map's key order, and the same key gives both the header id
 * (DateUtils.getDateInLong) and the header text (DateUtils.getDateHeading). The context is
 * captured in onCreateViewHolder, which must run before any bind.
 */
package com.altetia.dashboard.promos

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.altetia.R
import com.altetia.dashboard.chat.DateUtils
import com.altetia.dashboard.promos.beans.PromoResponseBeans.Data
import com.altetia.others.PromosCallBack
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter

class PromosAdapter(
    var data: Map<String, List<Data>>,
    val onItemClick: PromosCallBack<Data, String>
    ) : RecyclerView.Adapter<PromosAdapter.ViewHolder>(),
    StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    var list = arrayListOf<String>()
    /**
     * Set only in onCreateViewHolder, so reading it before the first row is created throws.
     */
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view: View =
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_promo, parent, false)
        return ViewHolder(view)
    }

    private fun getLayout(parent: ViewGroup,layout_id : Int): View {
        return LayoutInflater.from(parent.context).inflate(layout_id, parent, false)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Rows follow the map's iteration order, and the key array is rebuilt on every bind.
        val key = data.keys.toTypedArray()[position]
        holder.tvDate.text = key.toString()
        val dataa = data[key]
        holder.rvInnerAppointments.layoutManager = LinearLayoutManager(context)
        // The cast needs each value to be a non-null MutableList at runtime, or binding throws.
        holder.rvInnerAppointments.adapter = InnerPromosAdapter(dataa as MutableList<Data>,onItemClick)
        holder.rvInnerAppointments.adapter!!.notifyDataSetChanged()
    }

    override fun getHeaderId(position: Int): Long {
        // Keys that map to the same Long share one sticky header.
        return DateUtils.getDateInLong(data.keys.toTypedArray()[position])
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val view = getLayout(parent!!,R.layout.purchase_history_date_header)
        return object : RecyclerView.ViewHolder(view){}
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // The header layout's root must be a LinearLayout for this cast to succeed.
        val view = holder?.itemView as LinearLayout
        val txtDate: TextView = view.findViewById(R.id.tvDate)
        txtDate.text = DateUtils.getDateHeading(data.keys.toTypedArray()[position])
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvDate: TextView = itemView.findViewById(R.id.tvDate)
        val rvInnerAppointments: RecyclerView = itemView.findViewById(R.id.rvInnerAppointments)
    }
}
