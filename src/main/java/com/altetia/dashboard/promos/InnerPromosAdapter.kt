/*
 * Lists promo rows, and on each bind parses a stored text of hidden promo ids from SharedPref into
 * the shared `list` field, collapsing the row to zero size when it matches a hidden promo. Taps
 * pass the bound item and its id to the PromosCallBack; when hidden ids exist, a tap first
 * rebuilds the id lists against `list`. That list is shared by all rows, so a tap filters against
 * whatever the latest bind stored.
 */
package com.altetia.dashboard.promos

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.altetia.R
import com.altetia.dashboard.promos.beans.PromoResponseBeans
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.PromosCallBack

class InnerPromosAdapter(val data : List<PromoResponseBeans.Data>,
                         val onItemClick: PromosCallBack<PromoResponseBeans.Data, String>) :
    RecyclerView.Adapter<InnerPromosAdapter.ViewHolder>() {

    /**
     * Set in onCreateViewHolder from the parent, so it is usable only after the first holder is
     * created.
     */
    lateinit var context: Context
    /**
     * Scratch lists refilled on every tap: allPromosId gets every data id, filteredPromosId may
     * hold repeats and filPromoId holds them once each.
     */
    val allPromosId = ArrayList<String>()
    val filteredPromosId = ArrayList<String>()
    val filPromoId = ArrayList<String>()
    var getHiddenPromoList:String= ""
    var getHiddenPromoList2:String= ""
    var list1: List<String> = ArrayList()
    /**
     * Refilled from the stored hidden ids on each bind; both loops below remove any repeats
     * through a set.
     */
    val list = ArrayList<String>()


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cvMain: LinearLayout = itemView.findViewById(R.id.cvMain)
        // Sizes from the inflated layout, kept so a bind can restore a row that an earlier bind
        // collapsed to 0 by 0.
        val cvHeight: Int = cvMain.layoutParams.height
        val cvWidth: Int = cvMain.layoutParams.width
        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val tvDate: TextView = itemView.findViewById(R.id.tvDate)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_inner_promo, parent, false)
        )
    }

    override fun getItemCount(): Int = data?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        var getData = data.get(position)

        holder.tvName.text = getData?.displayName
        holder.tvDate.text = getData?.startDate
        // Restore the original size first, since a recycled holder may still carry the 0 size set
        // for a hidden promo at another position.
        holder.cvMain.layoutParams.height = holder.cvHeight
        holder.cvMain.layoutParams.width = holder.cvWidth

        // This listener stays only when hidden ids are stored; otherwise the one set below
        // replaces it.
        holder.cvMain.setOnClickListener(View.OnClickListener {
            allPromosId.clear()
            filteredPromosId.clear()
            filPromoId.clear()
            for (i in data.indices) {
                allPromosId.addAll(listOf(data[i].id))
            }
            // Keep the ids that are missing from any of the hidden entries
            for (i in allPromosId.indices) {
                for (j in list.indices) {
                    if (list[j].contains(allPromosId[i])) {
                        Log.d("dfsfsfsffs", "MrDev")
                    } else {
                        Log.d("dfsfsfsffs", "Dev")
                        filteredPromosId.addAll(listOf(allPromosId[i]))
                    }
                }
            }
            // An id is added once per hidden entry it is missing from, so with entries "p1" and
            // "p2" the id "p3" is added twice; the set keeps one copy and drops the order.
            val uniqueFiltered: MutableSet<String> = HashSet(filteredPromosId)
            for (i in 0 until uniqueFiltered.size) {
                Log.d("fdfgggddggsgdgsdgsd", "fwefwefsdefsgwsg :" + uniqueFiltered.toTypedArray()[i])
                filPromoId.add(uniqueFiltered.toTypedArray()[i].toString())
            }
            for (i in filPromoId.indices) {
                Log.d("filPromoId.indices", "" + filPromoId[i])
            }

            onItemClick.onSuccess(getData, getData.id)
        })

        // An empty stored value means nothing is hidden, so the row keeps its size and the tap
        // only passes the item on.
        if (SharedPref.get().get("hidden_promo_id", "").isEmpty()) {

            holder.cvMain.setOnClickListener(View.OnClickListener {
                allPromosId.clear()
                for(i in data.indices) {
                    Log.d("TAG", "SDHAJH: "+data[i].id)
                    allPromosId.addAll(listOf(data[i].id))
                }

                onItemClick.onSuccess(getData, (getData?.id).toString())
            })

        }
        else {

            getHiddenPromoList = SharedPref.get().get("hidden_promo_id", "")

            val pattern = "[\\[\\]\\(\\)]"
            // Removes square and round brackets; quotes stay in removeBrackets and are trimmed per
            // entry in the match below.
            val removeBrackets = getHiddenPromoList.replace(Regex(pattern), "")
            removeBrackets.replace("\"", "")

            // Splitting keeps the spaces after commas, so "a, b" gives "a" and " b"; the match
            // below trims them.
            val newList: List<String> = removeBrackets.split(",")

            list.clear()
            for(i in newList.indices) {
                list.add(newList[i])
            }

            val uniqueItems: MutableSet<String> = HashSet(list)

            // Collapse the row when its promo is in the hidden list
            for(i in data.indices) {
                for (j in 0 until uniqueItems.size) {
                    // For a stored value ["p1", "p2"], the split entries are "p1" and " "p2"" with
                    // quotes; trimming spaces, then quotes, leaves p1 and p2 to compare with each
                    // id.
                    if(uniqueItems.toTypedArray()[j].toString().trim().trim('"') == data[i].id) {
                        // The bound row collapses when its display name equals that of a hidden
                        // promo, so every row sharing that name collapses, not only the hidden
                        // one.
                        if (getData?.displayName.equals(data[i].displayName))
                        {
                            holder.cvMain.layoutParams.height = 0
                            holder.cvMain.layoutParams.width = 0
                        }
                    }
                }

            }
        }

    }
}
