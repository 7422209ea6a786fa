/*
 * Lets the user pick a provider preference for each booked service, receives a specific provider
 * chosen on another screen, and forwards the result to the date-and-time step. The services arrive
 * as a JSON list in the arguments and are handed to the adapter as the same list instance, so
 * edits made here and in the adapter are shared. Those edits are redrawn only by calling
 * notifyDataSetChanged. On Next, the whole list is serialized again with flags that describe the
 * booking.
 */
package com.altetia.dashboard.native_appointment.Fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.altetia.R
import com.altetia.base.BaseFragment
import com.altetia.dashboard.DashboardActivity
import com.altetia.dashboard.native_appointment.Adapter.SelectProviderTypeAdapter
import com.altetia.dashboard.native_appointment.beans.Service
import com.altetia.databinding.FragmentSelectProviderBinding
import com.altetia.others.AnalyticsLogger

class SelectProviderFragment : BaseFragment() {

    private lateinit var binding: FragmentSelectProviderBinding
    private lateinit var adapter: SelectProviderTypeAdapter
    /**
     * Parsed once from the "selected_services" argument and mutated in place, both by the
     * provider_result listener and through the adapter.
     */
    private lateinit var services: List<Service>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentSelectProviderBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * The as? cast skips the activity call when the host is not a DashboardActivity; onResume does
     * the same for setHome.
     */
    override fun onPause() {
        super.onPause()
        (activity as? DashboardActivity)?.setProfile()
    }

    override fun onResume() {
        super.onResume()
        val screenName = "SelectProviderFragment Screen"

        // Log the screen view
        AnalyticsLogger.logScreenView(screenName, "SelectProviderFragment")

        // Custom event to send screen name as parameter
        AnalyticsLogger.logEvent("screen_name", mapOf("screen_name" to screenName))

        (activity as? DashboardActivity)?.setHome()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.llWarningBox.visibility = View.GONE
        binding.llWarningError.visibility = View.GONE

        // Get arguments
        val servicesJson = arguments?.getString("selected_services")
        val servicesType = object : TypeToken<List<Service>>() {}.type

        // A fragment kept on the back stack keeps its fields while its view is destroyed, so this
        // guard keeps the edited list instead of parsing the original arguments again.
        if (!::services.isInitialized) {
            services = Gson().fromJson(servicesJson, servicesType)
        }

        // Set fragment result listener
        parentFragmentManager.setFragmentResultListener(
            "provider_result",
            viewLifecycleOwner
        ) { _, bundle ->
            // Get data from bundle
            val selectedProviderName = bundle.getString("selected_provider_name")
            val serviceId = bundle.getString("service_id")

            // A result missing either key is ignored, and the list and adapter are left unchanged.
            if (selectedProviderName == null || serviceId == null) {
                return@setFragmentResultListener
            }

            // Find the service and update it
            val service = services.find { it.id == serviceId }
            if (service != null) {
                // Update service with selected provider
                service.selectedProvider = 4
                service.selectedProviderName = selectedProviderName
                service.showError = false
            }

            // Update adapter
            adapter.notifyDataSetChanged()
        }

        binding.rvProviderPref.layoutManager = LinearLayoutManager(requireContext())
        binding.rvProviderPref.isNestedScrollingEnabled = false

        // Now set up the adapter
        adapter = SelectProviderTypeAdapter(services)
        binding.rvProviderPref.adapter = adapter

        // Must run after the adapter is assigned, because clickListeners sets callbacks on the
        // lateinit adapter.
        clickListeners()

    }

    private fun clickListeners() {
        binding.ivBack.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }

        binding.btnNext.setOnClickListener {
            // The warning views stay visible until validation passes, or until onSelectionChanged
            // reports no error.
            if (adapter.validateSelection()) {
                // Create bundle with necessary data
                val bundle = Bundle()

                // Add selected services
                val gson = Gson()
                val jsonServices = gson.toJson(services)
                bundle.putString("selected_services", jsonServices)

                // Determine if we're dealing with multiple services
                if (services.size > 1){
                    bundle.putBoolean("is_multi_provider", true)
                    bundle.putBoolean("is_specific_provider", false)
                } else {
                    if (services[0].selectedProvider in 1..3 ){
                        bundle.putBoolean("is_specific_provider", false)
                        bundle.putBoolean("is_multi_provider", false)

                    } else {
                        bundle.putBoolean("is_specific_provider", true)
                        bundle.putBoolean("is_multi_provider", false)
                    }
                }

                // Navigate to DateTime fragment
                val dateTimeFragment = SelectDateTimeFragment().apply {
                    arguments = bundle
                }

                // Replacing the fragment and adding it to the "booking" back stack lets the back
                // button return to this screen, where the kept services list is reused.
                activity?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.fragment_container, dateTimeFragment)
                    ?.addToBackStack("booking")
                    ?.commit()

                binding.llWarningError.visibility = View.GONE
                binding.llWarningBox.visibility = View.GONE
            } else {
                binding.llWarningError.visibility = View.VISIBLE
                binding.llWarningBox.visibility = View.VISIBLE
            }
        }


        // Only a false hasError clears the warnings and redraws the list; a true value leaves the
        // current warning state unchanged.
        adapter.onSelectionChanged = (
            { hasError ->
                if (!hasError) {
                    binding.llWarningBox.visibility = View.GONE
                    binding.llWarningError.visibility = View.GONE
                    adapter.notifyDataSetChanged()
                }
            }
        )

        adapter.onSpecificProviderClick = ({
            Log.d("SelectProviderFragment", "onSpecificProviderClick: $it")

            val service = it
            // Serialize the chosen service for the next screen
            val updatedServiceJson = Gson().toJson(service)

            val bundle = Bundle()
            bundle.putString("selected_services", updatedServiceJson)
            // Put with the single service so the next screen can tell it was opened from here,
            // whose provider_result listener updates the list by service_id.
            bundle.putBoolean("from_select_provider", true) // Important flag
            val specificProviderFragment = SpecificProviderFragment().apply {
                arguments = bundle
            }

            activity?.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.fragment_container, specificProviderFragment)
                ?.addToBackStack("booking")
                ?.commit()
        })
    }

}
