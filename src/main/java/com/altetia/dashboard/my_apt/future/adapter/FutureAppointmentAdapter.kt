/*
 * Shows future appointments as one row per group key from getFutureAppDateMonth, with the list
 * sorted by getFutureAppDate before grouping. Each row nests an InnerFutureAdapter over that
 * group's entries whose isOwner is true. Cancel taps and row taps are passed up, and a row tap
 * also sends the group and its day and month labels. The grouping is computed once, at
 * construction.
 */
package com.altetia.dashboard.my_apt.future.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.altetia.dashboard.my_apt.future.bean.FutureAppointmentBeanNew
import com.altetia.databinding.ItemAppointmentsListBinding
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Locale

class FutureAppointmentAdapter(
    val list: List<FutureAppointmentBeanNew>,
    private val listener: InnerFutureAdapter.OnRefreshListener,
    private val cancelClick: (ArrayList<FutureAppointmentBeanNew>) -> Unit,
    private val onClick: (List<FutureAppointmentBeanNew>, String, String) -> Unit
) : RecyclerView.Adapter<FutureAppointmentAdapter.ViewHolder>() {

    private lateinit var context: Context
    /**
     * groupBy keeps keys in first-seen order, so groups follow the sorted dates and row position n
     * is the nth earliest group.
     */
    private var groupedData: Map<String, List<FutureAppointmentBeanNew>> = list
        .sortedBy { it.getFutureAppDate() }
        .groupBy { it.getFutureAppDateMonth() }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val binding = ItemAppointmentsListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = groupedData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The row is never recycled, and the inner list gets a new layout manager and adapter on
        // every bind.
        holder.setIsRecyclable(false)
        holder.binding.rvInnerAppointments.isNestedScrollingEnabled = false
        val binding = holder.binding

        val apiFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSS", Locale.US)
        // elementAt walks the key set, so position 2 selects the third group.
        val monthHeader = groupedData.keys.elementAt(position)
        val ownerAppointments = groupedData[monthHeader]?.filter { it.isOwner!! } ?: emptyList()

        // Both labels come from the group's first owner appointment. A group with none sets the
        // text to null, which leaves it blank.
        binding.tvHeaderDate.text = ownerAppointments.firstOrNull()?.getMonth()
        binding.tvServiceDate.text = ownerAppointments.firstOrNull()?.getDayDate(context)

        binding.rvInnerAppointments.layoutManager = LinearLayoutManager(holder.itemView.context)

        // The inner click ignores which item was tapped and sends the whole owner list with its
        // labels, using "" when there is no first item.
        val innerAdapter = InnerFutureAdapter(
            ownerAppointments as MutableList<FutureAppointmentBeanNew>,
            cancelClick = { cancelClick(it) },
            onClick = {
                onClick.invoke(
                    ownerAppointments,
                    ownerAppointments.firstOrNull()?.getDayDate(context) ?: "",
                    ownerAppointments.firstOrNull()?.getMonth() ?: ""
                )
            },
            listener
        )
        binding.rvInnerAppointments.adapter = innerAdapter
    }

    inner class ViewHolder(val binding: ItemAppointmentsListBinding) : RecyclerView.ViewHolder(binding.root)

}
