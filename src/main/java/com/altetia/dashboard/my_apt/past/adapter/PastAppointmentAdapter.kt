/*
 * Lists past appointments as one row per purchaseHistoryDate group, and each row hosts an
 * InnerPastAppointmentAdapter over that group. Groups are built once at construction and shown
 * newest first. A row is filled only when its group has an item from the store saved under
 * "busStoreName".
 */
package com.altetia.dashboard.my_apt.past.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.altetia.dashboard.my_apt.past.bean.PastAppointmentResBean
import com.altetia.databinding.ItemAppointmentsListBinding
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.DateTimeConvertor

class PastAppointmentAdapter(private val data: List<PastAppointmentResBean>) :
    RecyclerView.Adapter<PastAppointmentAdapter.ViewHolder>() {

    private var groupedData: Map<String, List<PastAppointmentResBean>> = emptyMap()

    /**
     * groupBy keeps first-seen key order, so e.g. longs 5 (key A), 9 (key B), 7 (key A) sort to 9,
     * 7, 5 and become B=[9], A=[7, 5].
     */
    init {
        // sortedByDescending để sắp xếp mới → cũ
        groupedData = data
            .sortedByDescending { it.purchaseHistoryLong }
            .groupBy { it.purchaseHistoryDate }
    }

    inner class ViewHolder(val binding: ItemAppointmentsListBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAppointmentsListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = groupedData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // groupBy creates no empty lists, so first() cannot throw; it is the fallback when no item
        // matches the store.
        val first = groupedData.values.elementAt(position).let { group ->
            group.firstOrNull { it.storeName == SharedPref.get().getStringValue("busStoreName") } ?: group.first()
        }
        // A fallback item fails this check, which leaves the row unbound.
        if (first.storeName == SharedPref.get().getStringValue("busStoreName")) {
            val transactionDate = first.transactionDate
            DateTimeConvertor.convertDateTime(transactionDate)

            with(holder.binding) {
                // Lấy danh sách appointment theo tháng
                val currentMonth = groupedData.keys.elementAt(position)
                println("--------------------------------------------------------")
                println("Current month = $currentMonth")
                val monthItem = groupedData[currentMonth] ?: emptyList()

                tvHeaderDate.visibility = View.VISIBLE
                // After the sort, the group's first item is its newest.
                tvHeaderDate.text = monthItem.firstOrNull()?.month

                // 1️⃣ Hiển thị ngày service
                tvServiceDate.text = first.serviceDate

                // 2️⃣ Set adapter cho RecyclerView con
                rvInnerAppointments.layoutManager = LinearLayoutManager(holder.itemView.context)
                // The inner adapter receives the whole group and filters by store again at bind
                // time.
                val adapterInner = InnerPastAppointmentAdapter(monthItem)
                rvInnerAppointments.adapter = adapterInner
            }
        }
    }
}
