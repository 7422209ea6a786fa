/*
 * Shows one appointment's booked services and their summed price. The appointment arrives through
 * the fragment arguments and is read in onCreate, which also computes totalPrice before any view
 * exists. onViewCreated then fills the list and total label from those fields and wires the
 * buttons through Clicks. onResume and onPause call setHome and setProfile on the hosting
 * DashboardActivity as a pair.
 */
package com.altetia.dashboard.native_appointment.Fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.altetia.base.BaseFragment
import com.altetia.dashboard.DashboardActivity
import com.altetia.dashboard.native_appointment.Adapter.ReBookDetailAdapter
import com.altetia.dashboard.native_appointment.beans.ReBookAppointment
import com.altetia.databinding.FragmentReBookDetailBinding
import com.altetia.others.AnalyticsLogger

class ReBookDetailFragment : BaseFragment() {
    companion object {
        private const val EXTRA_DATA = "extra.data"

        /**
         * The appointment goes into the arguments bundle under EXTRA_DATA, which onCreate reads
         * back, so it is still available when the fragment is recreated.
         */
        fun newInstance(appointment: ReBookAppointment): ReBookDetailFragment {
            return ReBookDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_DATA, appointment)
                }
            }
        }
    }

    private lateinit var appointment: ReBookAppointment

    private lateinit var binding: FragmentReBookDetailBinding

    private var totalPrice: Double = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to an empty appointment, so the lateinit field is always set
        // and totalPrice becomes 0.0.
        appointment = arguments?.getParcelable(EXTRA_DATA) ?: ReBookAppointment("", "", emptyList(),0.0)
        // The total is recomputed from the service amounts; for example, services of 45.0 and
        // 120.0 give 165.0.
        totalPrice = appointment.services.sumOf { it.amount }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is assigned here, before onViewCreated and Clicks read it.
        binding = FragmentReBookDetailBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning to this screen counts again.
        AnalyticsLogger.logScreenView("ReBookDetailFragment Screen", "ReBookDetailFragment")
        AnalyticsLogger.logEvent("screen_name", mapOf("screen_name" to "ReBookDetailFragment Screen"))
        (activity as? DashboardActivity)?.setHome()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvYourServices.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The list does not scroll on its own and moves with its parent instead.
            isNestedScrollingEnabled = false
            adapter = ReBookDetailAdapter(appointment.services)
        }
        Log.d("TotalAmount",appointment.services.firstOrNull()?.amount.toString())
        Clicks()
        // Double.toString is used as is, so 165.0 is shown as "$ 165.0".
        binding.tvTotalAmount.text = "$ " + totalPrice.toString()
    }

    override fun onPause() {
        super.onPause()
        (activity as? DashboardActivity)?.setProfile()
    }

    private fun Clicks(){
        // Both back and close pop the back stack, which returns to whatever fragment added this
        // one.
        binding.back.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }
        binding.close.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }
        binding.btnRebook.setOnClickListener {
        }
    }
}
