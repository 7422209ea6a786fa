/*
 * Lists past appointments grouped by month, built from in-code sample data. onViewCreated looks up
 * the views, then wires clicks, then builds the list. Both of those later steps need the lateinit
 * view fields to be set first. Tapping an appointment opens ReBookDetailFragment, and tapping the
 * individual row opens ServiceSelectionFragment, both on top of the back stack. When there are
 * more than two appointments, a "see more" link appends one further page of sample groups after a
 * short delay.
 */
package com.altetia.dashboard.native_appointment.Fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.altetia.R
import com.altetia.base.BaseFragment
import com.altetia.dashboard.DashboardActivity
import com.altetia.dashboard.native_appointment.Adapter.BookedAppointmentAdapter
import com.altetia.dashboard.native_appointment.Adapter.BookedAppointmentGroup
import com.altetia.dashboard.native_appointment.beans.ReBookAppointment
import com.altetia.dashboard.native_appointment.beans.ReBookService
import com.altetia.others.AnalyticsLogger
import com.altetia.others.CallBack

class ReBookFragment : BaseFragment() {

    /**
     * These views are all assigned in onViewCreated, and they must not be used before it runs.
     */
    private lateinit var rvBookedAppointment: RecyclerView
    private lateinit var tvSeeMore: TextView
    private lateinit var pbLoadMore: ProgressBar
    private lateinit var bookedAdapter: BookedAppointmentAdapter
    private lateinit var backButton : ImageView
    private lateinit var individualAppointment : LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsLogger.logScreenView("ReBookFragment Screen", "ReBookFragment")
        AnalyticsLogger.logEvent("screen_name", mapOf("screen_name" to "ReBookFragment Screen"))
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_re_bookragment, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lookups have to run before onClick and setupRecyclerView, which dereference these
        // fields.
        rvBookedAppointment = view.findViewById(R.id.rvBookedAppointment)
        tvSeeMore = view.findViewById(R.id.tvSeeMore)
        pbLoadMore = view.findViewById(R.id.pbLoadMore)
        backButton = view.findViewById(R.id.back)
        individualAppointment = view.findViewById(R.id.individual)

        onClick()

        setupRecyclerView()
    }

    private fun onClick(){
        // Back switches the bottom navigation to the home tab rather than popping the back stack.
        backButton.setOnClickListener {
            (activity as? DashboardActivity)?.bottomNav?.selectedItemId = R.id.homeFragment
        }

        individualAppointment.setOnClickListener {
            // The transaction replaces the container and adds it to the back stack, so pressing
            // back returns here.
            activity?.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.fragment_container, ServiceSelectionFragment())
                ?.addToBackStack(null)
                ?.commit()
        }
    }

    private fun setupRecyclerView() {
        val dummyData = getDummyData()

        // The first callback receives the tapped appointment and opens its details fragment with
        // it.
        bookedAdapter = BookedAppointmentAdapter(dummyData, object : CallBack<ReBookAppointment>() {
            override fun onSuccess(t: ReBookAppointment) {
                activity?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.fragment_container, ReBookDetailFragment.newInstance(t))
                    ?.addToBackStack(null)
                    ?.commit()
            }
        }, object : CallBack<ReBookAppointment>() {
            override fun onSuccess(t: ReBookAppointment) {
            }
        })

        rvBookedAppointment.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = bookedAdapter
        }

        // Appointments are counted across all groups, not groups themselves: the initial data has
        // 2 + 1 = 3, which is greater than 2, so the link is shown.
        val totalItems = dummyData.sumOf { it.appointments.size }
        if (totalItems > 2) {
            tvSeeMore.visibility = View.VISIBLE
            // The link is hidden on its first tap and never shown again, so only one extra page
            // can be loaded.
            tvSeeMore.setOnClickListener {
                tvSeeMore.visibility = View.GONE
                pbLoadMore.visibility = View.VISIBLE

                // Simulated delay before appending the next page of sample data
                Handler(Looper.getMainLooper()).postDelayed({
                    val moreData = getMoreDummyData()
                    bookedAdapter.addData(moreData)
                    pbLoadMore.visibility = View.GONE
                }, 1500)
            }
        }
    }

    /**
     * The third ReBookService field is always an empty string for sample services.
     */
    private fun dummyService(id: String, name: String, duration: Int, amount: Double) = ReBookService(id, name, "", duration, amount)

    /**
     * The appointment's amount is the sum of its services; for example, a single 45.0 service
     * gives 45.0.
     */
    private fun dummyAppointment(id: String, date: String, vararg services: ReBookService) =
        ReBookAppointment(id, date, services.toList(), services.sumOf { it.amount })

    /**
     * Two month groups holding three appointments in total, which is enough to show the "see more"
     * link.
     */
    private fun getDummyData() = listOf(
        BookedAppointmentGroup("May ", listOf(
            dummyAppointment("apt-001", "2025-05-15T10:00:00.0000000",
                dummyService("svc-1", "Haircut", 30, 45.0)),
            dummyAppointment("apt-002", "2025-05-22T14:30:00.0000000",
                dummyService("svc-2", "Hair Coloring", 90, 120.0))
        )),
        BookedAppointmentGroup("June ", listOf(
            dummyAppointment("apt-005", "2025-06-05T09:00:00.0000000",
                dummyService("svc-6", "Deep Tissue Massage", 60, 150.0))
        ))
    )

    /**
     * Two further month groups, added through addData when "see more" is tapped.
     */
    private fun getMoreDummyData() = listOf(
        BookedAppointmentGroup("July ", listOf(
            dummyAppointment("apt-009", "2025-07-08T11:00:00.0000000",
                dummyService("svc-10", "Pedicure", 60, 50.0))
        )),
        BookedAppointmentGroup("August ", listOf(
            dummyAppointment("apt-012", "2025-08-03T10:30:00.0000000",
                dummyService("svc-13", "Haircut & Style", 45, 65.0))
        ))
    )
}
