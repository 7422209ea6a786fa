/*
 * Builds a side navigation menu once, in the constructor, from boolean permission flags read from
 * SharedPref, then shows each entry as a row with a title, a leading icon and a divider. Tapping a
 * row passes that entry's actionId to the CallBack. The list never changes after construction, so
 * flags changed later only show up in a new adapter. The context field is set in
 * onCreateViewHolder, which RecyclerView calls before onBindViewHolder, and binding relies on that
 * order.
 */
package com.altetia.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.divider.MaterialDivider
import com.altetia.R
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.CallBack

class SideNavAdapter(private val callBack: CallBack<Int>):
    RecyclerView.Adapter<SideNavAdapter.SideItemHolder>(){

    /**
     * Rows appear in insertion order, but each actionId is a fixed number from 0 to 11 whatever
     * entries are skipped, so position and actionId can differ. For example, with
     * allowOnlineBooking false, position 0 holds "My appointments" with actionId 1.
     */
    private val sideMenuList: MutableList<SideNavModel> = mutableListOf()
    private lateinit var context:Context

    /**
     * Read only while init runs, when it is still "0", so assigning it later does not change any
     * model's countttt.
     */
    var count = "0"

    init {
        val sharedPref = SharedPref.get()
        if (sharedPref.getBooleanValue("allowOnlineBooking"))
            sideMenuList.add(SideNavModel(R.drawable.ic_book,"Book appointment","",count,0))
        if (sharedPref.getBooleanValue("canViewFutureAppointments"))
        sideMenuList.add(SideNavModel(R.drawable.ic_book,"My appointments","",count,1))
        if (sharedPref.getBooleanValue("canViewServices"))
        sideMenuList.add(SideNavModel(R.drawable.ic_service,"Service menu","",count,2))
        if (sharedPref.getBooleanValue("canSendReceiveMessages"))
        sideMenuList.add(SideNavModel(R.drawable.ic_chatt,"Send a message","",count,3))
        if (sharedPref.getBooleanValue("canPurchaseEgiftCards"))
            sideMenuList.add(SideNavModel(R.drawable.ic_giftt,"Buy gift card","",count,4))
        if (sharedPref.getBooleanValue("canPurchaseProducts"))
            sideMenuList.add(SideNavModel(R.drawable.ic_product,"Buy products","",count,5))
        val storeName = sharedPref.get("busStoreName","")
        // Added regardless of flags, like the last three entries; the subtitle is the stored store
        // name, or "" if none is saved.
        sideMenuList.add(SideNavModel(R.drawable.location,"Select Location",storeName,count,6))
        if (sharedPref.getBooleanValue("canViewEmployeeBios"))
        sideMenuList.add(SideNavModel(R.drawable.ic_bios,"Employee bios","",count,7))
        if (sharedPref.getBooleanValue("canViewTransactionHistory"))
        sideMenuList.add(SideNavModel(R.drawable.ic_history,"Purchase history","",count,8))
        sideMenuList.add(SideNavModel(R.drawable.ic_doc,"Terms & Conditions","",count,9))
        sideMenuList.add(SideNavModel(R.drawable.ic_lock,"Privacy Policy","",count,10))
        sideMenuList.add(SideNavModel(R.drawable.ic_logoutt,"Logout","",count,11))
    }

    class SideItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvItem:TextView = itemView.findViewById(R.id.tvSideItem)
        val line: MaterialDivider = itemView.findViewById(R.id.line)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SideItemHolder {
        // Kept for the getDrawable call in onBindViewHolder.
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_side_navigation,parent,false)
        return SideItemHolder(view)
    }

    override fun onBindViewHolder(holder: SideItemHolder, position: Int) {
        val model = sideMenuList[position]
        holder.tvItem.text = model.title
        // Only the last item hides its divider; recycled holders get it back
        if (position == sideMenuList.size-1)
            holder.line.visibility = View.GONE
        else
            holder.line.visibility = View.VISIBLE
        // The listener captures this bind's model, so a recycled row reports the actionId of its
        // newest entry.
        holder.itemView.setOnClickListener {
            callBack.onSuccess(model.actionId)
        }
        val drawable = ContextCompat.getDrawable(context, model.icon)
        // Puts the icon at the text's start, sized to the drawable's own bounds.
        holder.tvItem.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }

    override fun getItemCount(): Int {
        return sideMenuList.size
    }

    data class SideNavModel(val icon:Int,val title:String,val subTitle:String,var countttt:String,val actionId:Int)

}
