package com.altetia.dashboard

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.altetia.R
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.CallBack
import com.altetia.others.Cons

class DashboardItemsAdapter(val data: List<DashboardListBeans>, val onItemClick: CallBack<DashboardListBeans>) :
    RecyclerView.Adapter<DashboardItemsAdapter.ViewHolder>() {
    lateinit var context: Context

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val main: RelativeLayout = itemView.findViewById(R.id.cvMain)
        val tvItemName: TextView = itemView.findViewById(R.id.tvItemName)
        val tvNotificationCount: TextView = itemView.findViewById(R.id.tvNotificationCount)
        val ivDashboardItem: ImageView = itemView.findViewById(R.id.ivDashboardItem)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_dashboard, parent, false)
        )
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val data = data.get(position)
        holder.tvItemName.text = data?.itemName
        data?.apply {
            holder.ivDashboardItem.setImageDrawable(holder.ivDashboardItem.context.resources.getDrawable(icon))}

        if (data?.itemName.equals(Cons.SEND_MESSAGE)){
            Log.d("data.itemName", ""+data?.itemName)
            if (SharedPref.get().get("msg_count")!=null){
                if (SharedPref.get().get("msg_count") == 0){
                    Log.d("data.itemNameif", ""+SharedPref.get().get("msg_count").toString())
                    holder.tvNotificationCount.visibility=View.GONE
                }
                else{
                    holder.tvNotificationCount.visibility=View.VISIBLE
                    holder.tvNotificationCount.text=(SharedPref.get().get("msg_count") as Int).toString()
                    Log.d("data.itemNameelse", ""+SharedPref.get().get("msg_count").toString())

                }
            }
            else{
                Log.d("TAG", "Message count 0")
            }
        }
        holder.main.setOnClickListener {
            onItemClick.onSuccess(data)
        }
    }

}
