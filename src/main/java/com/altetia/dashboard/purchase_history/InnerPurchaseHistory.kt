/*
 * Renders purchase history rows in a RecyclerView, grouped under sticky month headers. Rows are
 * created from one item layout and filled in onBindViewHolder from the item at the same position.
 * Headers come from the sticky-header library: getHeaderId turns each item's month into a long,
 * and positions with equal ids share one header. That header is bound with a month heading from
 * the same item. A shared preference flag decides on every bind whether the price is shown.
 */
package com.altetia.dashboard.purchase_history

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.altetia.R
import com.altetia.dashboard.chat.DateUtils
import com.altetia.dashboard.purchase_history.bean.PurchaseHistoryBeansItem
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.MyUtil
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter

/**
 * The same list indexes both rows and headers, so both rely on the one position numbering.
 */
class InnerPurchaseHistory(val data:List<PurchaseHistoryBeansItem>) : RecyclerView.Adapter<InnerPurchaseHistory.ViewHolder>(),
    StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    /**
     * Set only once onCreateViewHolder has run; reading it earlier throws.
     */
    lateinit var context:Context

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        context=parent.context
        var view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_inner_purchase_history,parent,false)
        return ViewHolder(view)
    }

    /**
     * Inflates with attachToRoot false, so the RecyclerView attaches the header itself.
     */
    private fun getLayout(parent: ViewGroup, layoutResId: Int): View {
        var view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        return view
    }


    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // Both branches set visibility, so a recycled holder never keeps the previous row's state.
        if(SharedPref.get().getBooleanValue("can_view_prices_paid")){
            MyUtil.viewVisible(holder.tvPrice)
        }else{

            MyUtil.viewGone(holder.tvPrice)
        }
        var indicatorObj=data[position]

        Log.d("monthhhh",indicatorObj.getPurchaseHistoryDateMonth().toString());
        holder.tvServiceDate.text=indicatorObj.getPurchaseHistoryDateMonth()
        holder.tvQuality.text= "Qty:"+indicatorObj.quantity

        holder.tvEmpName.text="Customer: "+indicatorObj?.displayName

        // The price shown includes tax; for example, 10 plus 0.8 is passed on as the string of
        // 10.8.
        var amount=indicatorObj.totalPrice+ indicatorObj.totalTax
        holder.tvPrice?.text=MyUtil.CurrencyConvertor(amount.toString())
        // The provider label falls back to employeeCode only when employeeNickName is null.
        if (indicatorObj.employeeNickName !=null) {
            holder.tvUserName?.text="Provider: "+ indicatorObj.employeeNickName
        }
        else {
            holder.tvUserName?.text="Provider: "+ indicatorObj.employeeCode
        }
        when(indicatorObj.saleLineType){
            1830->{//GiftCard 1830
                holder.tvServiceName.text="GiftCard-"+ indicatorObj.giftCardNumber
            }
            1979->{//Package 1979
                // If itemDisplayName is null and packageNumber is 5, the title reads "Custom
                // Package-5".
                holder.tvServiceName.text=(indicatorObj.itemDisplayName?:"Custom Package")+"-"+indicatorObj.packageNumber
            }
            else->{
                holder.tvServiceName.text=indicatorObj.itemDisplayName
            }

        }
    }

    /**
     * Headers group only adjacent positions with equal ids, so months need to be contiguous in
     * data to get one header each.
     */
    override fun getHeaderId(position: Int): Long {
        return DateUtils.getDateInLong(data.get(position).getMonth())

    }
    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return object : RecyclerView.ViewHolder(getLayout(parent, R.layout.purchase_history_date_header)) {


        }
    }

    /**
     * The cast requires the header layout's root to be a LinearLayout.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        //Here comes code to bind sticky header
        val view = holder.itemView as LinearLayout
        val textView = view.findViewById(R.id.tvHeaderDate) as TextView
        textView.text=DateUtils.getDateHeading(data[pos].getMonth())
        textView.contentDescription=DateUtils.getDateHeading(data[pos].getMonth())
    }

    /**
     * Looks up all six views once per holder, and each id must exist in the row layout.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvServiceDate:TextView=itemView.findViewById(R.id.tvDateInnerPurchase)
        val tvServiceName:TextView=itemView.findViewById(R.id.tvTitleInnerPurchase)
        val tvPrice:TextView=itemView.findViewById(R.id.tvPriceInnerPurchase)
        val tvQuality:TextView=itemView.findViewById(R.id.tvQuantityInnerPurchase)
        val tvUserName:TextView=itemView.findViewById(R.id.tvUserNameInnerPurchase)
        val tvEmpName:TextView=itemView.findViewById(R.id.tvEmpNameInnerPurchase)
    }
}
