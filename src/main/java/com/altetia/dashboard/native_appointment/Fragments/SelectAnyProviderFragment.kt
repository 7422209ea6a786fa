/*
 * Lets the user choose one of five provider options for services passed in as JSON under
 * "selected_services", then forwards those services to the next booking screen. Clicking an option
 * goes through selectProvider, which repaints all five cards, records a code from 1 to 5 and
 * clears any warnings; Next reads that code to pick the destination. The provider list must be
 * built in onViewCreated before any click, since both selectProvider and the Next warning iterate
 * over it.
 */
package com.altetia.dashboard.native_appointment.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.altetia.R
import com.altetia.base.BaseFragment
import com.altetia.dashboard.DashboardActivity
import com.altetia.dashboard.native_appointment.beans.Service
import com.altetia.databinding.FragmentSelectAnyProviderBinding
import com.altetia.others.AnalyticsLogger

class SelectAnyProviderFragment : BaseFragment() {
    /**
     * 0 means nothing is chosen; 1 to 5 are Any, Female, Male, Specific and Custom, as set by the
     * listeners at the end of clickListeners.
     */
    private var selectedProvider = 0

    private lateinit var binding: FragmentSelectAnyProviderBinding
    private lateinit var providerLayouts: List<LinearLayout>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSelectAnyProviderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        (activity as? DashboardActivity)?.setProfile()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsLogger.logScreenView("SelectAnyProviderFragment Screen", "SelectAnyProviderFragment")
        AnalyticsLogger.logEvent(
            "screen_name",
            mapOf("screen_name" to "SelectAnyProviderFragment Screen")
        )
        (activity as? DashboardActivity)?.setHome()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hide warnings initially
        binding.llWarningBox.visibility = View.GONE
        binding.llWarningError.visibility = View.GONE

        // The JSON is only parsed here and is re-serialized unchanged on Next, so the next screen
        // receives the same list under the same key.
        val selectedServicesJson = arguments?.getString("selected_services")
        // TypeToken keeps the List<Service> element type, which a plain class literal would lose
        // to erasure.
        val type = object : TypeToken<List<Service>>() {}.type
        val selectedServices: List<Service> = Gson().fromJson(selectedServicesJson, type)

        // The order here does not set the codes; each card's code comes from its click listener.
        providerLayouts = listOf(
            binding.llAnyProvider,
            binding.llFemaleProvider,
            binding.llMaleProvider,
            binding.llSpecificProvider,
            binding.llCustomProvider
        )
        clickListeners(selectedServices)
    }

    /**
     * Resetting every card first means only one stays highlighted, and it also clears the red
     * outlines left by a failed Next.
     */
    fun selectProvider(selectedView: View, provider: Int) {
        // Reset all provider backgrounds
        for (layout in providerLayouts) {
            layout.setBackgroundResource(R.drawable.card_bg)
        }

        // Set selected background
        selectedView.setBackgroundResource(R.drawable.bg_selected)
        // The code is stored only after the repaint; Next checks this value, not the backgrounds.
        selectedProvider = provider

        // Hide error messages
        binding.llWarningError.visibility = View.GONE
        binding.llWarningBox.visibility = View.GONE
        binding.llProviderPref.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.card_bg)
    }


    private fun clickListeners(services: List<Service>) {
        binding.ivBack.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }
        binding.btnNext.setOnClickListener {
            // With no choice, both warnings show and all five cards turn red; the code stays 0, so
            // a selection is needed before Next can proceed.
            if (selectedProvider == 0) {
                // No provider selected – show warning
                binding.llWarningError.visibility = View.VISIBLE
                binding.llWarningBox.visibility = View.VISIBLE

                // Set red background for all provider options
                for (layout in providerLayouts) {
                    layout.setBackgroundResource(R.drawable.bg_red_line)
                }
            } else {
                // Provider selected – hide warning
                binding.llWarningError.visibility = View.GONE
                binding.llWarningBox.visibility = View.GONE

                // The services are encoded once and shared by all three branches through the same
                // bundle.
                val json = Gson().toJson(services)
                val bundle = Bundle().apply {
                    putString("selected_services", json)
                }

                // Each branch replaces the container and pushes an entry tagged "booking", which
                // the review screen's inclusive pop by that name clears on confirm.
                when (selectedProvider) {
                    1, 2, 3 -> { // Single provider – Any/Female/Male
                        // Only the first three codes set these flags; codes 4 and 5 send the
                        // bundle without them.
                        bundle.putBoolean("is_multi_provider", false)
                        bundle.putBoolean("is_specific_provider", false)
                        val calendarFragment = SelectDateTimeFragment().apply {
                            arguments = bundle
                        }
                        activity?.supportFragmentManager?.beginTransaction()
                            ?.replace(R.id.fragment_container, calendarFragment)
                            ?.addToBackStack("booking")?.commit()
                    }

                    4 -> { // Specific Provider
                        val specificProvider = SpecificProviderFragment().apply {
                            arguments = bundle
                        }
                        activity?.supportFragmentManager?.beginTransaction()
                            ?.replace(R.id.fragment_container, specificProvider)
                            ?.addToBackStack("booking")?.commit()
                    }

                    5 -> { // Custom Selection
                        val selectProviderFragment = SelectProviderFragment().apply {
                            arguments = bundle
                        }
                        activity?.supportFragmentManager?.beginTransaction()
                            ?.replace(R.id.fragment_container, selectProviderFragment)
                            ?.addToBackStack("booking")?.commit()
                    }
                }
            }
        }
        // Set click listeners for provider options
        binding.llAnyProvider.setOnClickListener { selectProvider(it, 1) }
        binding.llFemaleProvider.setOnClickListener { selectProvider(it, 2) }
        binding.llMaleProvider.setOnClickListener { selectProvider(it, 3) }
        binding.llSpecificProvider.setOnClickListener { selectProvider(it, 4) }
        binding.llCustomProvider.setOnClickListener {
            selectProvider(it, 5)
        }
    }
}
