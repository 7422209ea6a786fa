/*
 * Binds one group's services into rows that show a name, an expandable description and a formatted
 * price. The description's collapsed and expanded texts, once reported by the ExpandableTextView
 * callbacks, are cached on the Service item along with isExpanded. Because of that cache, a
 * recycled row redraws from stored text and state instead of from the row's view. A tap on the
 * description swaps between the two cached texts and flips isExpanded. ServiceMainAdapter creates
 * one instance for each group.
 */
package com.altetia.dashboard.package_menu

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.altetia.R
import com.altetia.dashboard.package_menu.beans.ServiceRequestBeansNew
import com.altetia.others.CallBack
import com.altetia.others.ExpandableTextView
import com.altetia.others.MyUtil

class ServiceAdapter(
    val data: List<ServiceRequestBeansNew.Service>,
    val onItemClick: CallBack<ServiceRequestBeansNew>

): RecyclerView.Adapter<ServiceAdapter.ViewHolder>(){
    lateinit var context: Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder{
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_inner_service_new, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int{
        return data?.size ?: 0
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int){
        // Expansion state and cached texts live on the data item, not on the holder, because a
        // holder is reused for other positions while the item keeps its own state.
        val item = data[position]
        try {
            holder.tvServiceName.text = item.displayName
            if(item.catalog != null){
                //Configuration
                holder.tvSMDesc.collapsedLines = 2
                // While the text is set below, no callback from an item this holder showed before
                // is attached, so that item's isExpanded cannot be changed by this bind.
                holder.tvSMDesc.toggleCallback = null // Disable built-in toggle

                // Update data lists
                holder.tvSMDesc.updateEmpListForMoreText { text ->
                    if (item?.collapsedDisplayText.isNullOrEmpty()) {
                        // Only the first reported text is kept: once collapsedDisplayText is
                        // non-empty, later reports leave it as it is.
                        item?.collapsedDisplayText = text
                    }
                }

                holder.tvSMDesc.updateEmpListForLessText { text ->
                    if (item?.expandedDisplayText.isNullOrEmpty()) {
                        // Same rule for the expanded text: the first non-empty value stays.
                        item?.expandedDisplayText = text
                    }
                }

                // Set text and expansion state
                if (!item.isExpanded) {
                    // Collapsed view
                    if (item.collapsedDisplayText.isNullOrEmpty()) {
                        // With nothing cached yet, the raw catalog text goes through
                        // setTextWithExpansion with the item's current state, which gives the
                        // callbacks above a chance to fill the cache.
                        holder.tvSMDesc.setTextWithExpansion(
                            item.catalog ?: " ",
                            item.isExpanded
                        )
                    } else {
                        // Cached text is assigned directly and setTextWithExpansion is not called.
                        holder.tvSMDesc.text = item.collapsedDisplayText
                    }
                } else {
                    // Expanded view
                    if (item.expandedDisplayText.isNullOrEmpty()) {
                        holder.tvSMDesc.setTextWithExpansion(
                            item.catalog ?: " ",
                            item.isExpanded
                        )
                    } else {
                        holder.tvSMDesc.text = item.expandedDisplayText
                    }
                }

                // Attached only after the text is set, so from here on the view's own toggles are
                // recorded on this item.
                holder.tvSMDesc.toggleCallback = { isExpanded ->
                    item.isExpanded = isExpanded
                }

            }else{
                // Cleared so a recycled row does not keep the previous item's description.
                holder.tvSMDesc.text = ""
            }

            // The listener is set on every row, including rows without a catalog. If isExpanded is
            // false, a tap shows expandedDisplayText and sets it to true; the next tap shows
            // collapsedDisplayText and sets it back to false.
            holder.tvSMDesc.setOnClickListener {
                when (item.isExpanded) {
                    true -> {
                        // Collapse the text
                        holder.tvSMDesc.text = item.collapsedDisplayText
                        item.isExpanded = false
                    }
                    false -> {
                        // Expand the text
                        holder.tvSMDesc.text = item.expandedDisplayText
                        item.isExpanded = true
                    }
                }
            }

            // A null or empty priceText shows a blank; any other value is passed through
            // MyUtil.CurrencyConvertor.
            if(item.priceText.isNullOrEmpty()){
                holder.tvPrice.text = ""
            }else{
                val price = MyUtil.CurrencyConvertor(item.priceText)
                holder.tvPrice.text = price
            }

        }catch (e: Exception){
            // An exception during binding is only printed, so the row may stay partly updated.
            e.printStackTrace()
        }
    }

    /**
     * Looks up the row's views once when the holder is created so binds can reuse them.
     */
    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val tvServiceName: TextView = itemView.findViewById(R.id.tvServiceNameInner)
        val tvPrice: TextView = itemView.findViewById(R.id.tvPriceInner)
        val tvSMDesc: ExpandableTextView = itemView.findViewById(R.id.tvSMDesc)
        val hView: View = itemView.findViewById(R.id.rmView)
    }
}
