/*
 * Supplies the three fixed side-menu rows to a RecyclerView and reports a tapped row's position
 * through the given callback. Each row shows its title with its icon on the left, and the last row
 * hides its divider.
 */
package com.altetia.userAction

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.divider.MaterialDivider
import com.altetia.R
import com.altetia.others.CallBack

/**
 * Adapter for the side navigation menu.
 * @param callBack Callback to handle item clicks.
 */
class UserSideNavAdapter(private val callBack: CallBack<Int>) : RecyclerView.Adapter<UserSideNavAdapter.SideItemHolder>() {
    private val sideMenuList: MutableList<SideNavModel> = mutableListOf()
    private lateinit var context: Context
    /**
     * Read once by the init block below, which runs after this initializer, so every row is built
     * with "0"; later changes to count do not reach the rows.
     */
    var count: String = "0"

    init {
        with(sideMenuList) {
            add(SideNavModel(R.drawable.location_icon, "Connected Businesses", count))
            add(SideNavModel(R.drawable.terms_icon, "Terms & Conditions", count))
            add(SideNavModel(R.drawable.privacy_icon, "Privacy Policy", count))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SideItemHolder {
        // Kept for onBindViewHolder to load icons; RecyclerView always creates a holder before
        // binding it.
        context = parent.context
        return SideItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_side_navigation, parent, false))
    }

    override fun getItemCount(): Int = sideMenuList.size

    override fun onBindViewHolder(holder: SideItemHolder, position: Int) {
        val sideNav = sideMenuList[position]

        holder.tvItem.text = sideNav.title

        val drawableicon = ContextCompat.getDrawable(context, sideNav.icon)

        // Only the final row, index 2, hides its divider line.
        if (position == sideMenuList.size -1){
            holder.bottomLine.visibility = View.GONE
        }
        holder.tvItem.setCompoundDrawablesWithIntrinsicBounds(
            drawableicon,
            null,
            null,
            null
        )

        holder.itemView.setOnClickListener {
            // Reads the holder's position at tap time rather than the bound one, so the reported
            // index matches the row's current place in the list.
            callBack.onSuccess(holder.adapterPosition)
        }
    }

    class SideItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvItem: TextView = itemView.findViewById(R.id.tvSideItem)
        val bottomLine : MaterialDivider = itemView.findViewById(R.id.line)
    }

    /**
     * Data model representing a side navigation item.
     */
    data class SideNavModel(val icon: Int, val title: String, var countttt: String)
}
