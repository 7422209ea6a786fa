/*
 * Shows services grouped by key: each outer row shows a key as its heading and hosts a nested list
 * whose ServiceAdapter lists that key's services. A position maps to a key through a list of the
 * map's keys, so row order follows the map's own iteration order. onItemClick is passed unchanged
 * to every inner adapter.
 */
package com.altetia.dashboard.package_menu

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.altetia.R
import com.altetia.dashboard.package_menu.beans.ServiceRequestBeansNew
import com.altetia.others.CallBack

class ServiceMainAdapter(
    var data: Map<String, List<ServiceRequestBeansNew.Service>>,
    val onItemClick: CallBack<ServiceRequestBeansNew>

): RecyclerView.Adapter<ServiceMainAdapter.ViewHolder>(){
    /**
     * Set in onCreateViewHolder, which runs before any bind of that holder, and read when the
     * inner layout manager is built.
     */
    lateinit var context: Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder{
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_service, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int{
        return data?.size ?: 0
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int){
        println("fddsdddfd:${data.keys}")
        // The keys are copied into a list on every bind; with keys in the order "A", "B", position
        // 1 gives "B".
        val item = ArrayList(data.keys)[position]
        holder.tvServiceName.text = item.toString()

        val innerdata = data?.get(item)
        // A new layout manager and a new inner adapter are set on each bind, so a recycled row
        // drops the previous group's inner list entirely.
        holder.rvInnerService.layoutManager = LinearLayoutManager(context)
        holder.rvInnerService.adapter = ServiceAdapter(
            innerdata as MutableList<ServiceRequestBeansNew.Service>,
            onItemClick
        )
        holder.rvInnerService.adapter!!.notifyDataSetChanged()
    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val tvServiceName: TextView = itemView.findViewById(R.id.tvServiceNameMain)
        val rvInnerService: RecyclerView = itemView.findViewById(R.id.rvInnerService)
    }
}
