/*
 * Shows providers for one service, lets the user pick one, and passes that choice on. The service
 * comes in as JSON under "selected_services", either as a single object or as an array whose first
 * element is used. The provider list is filled once from getProviderDummyData and kept while the
 * fragment instance lives, so rebuilding the view keeps the selection. A "provider_key" result
 * moves a provider to the top. With a selection, Next either returns "provider_result" and pops
 * back, or opens SelectDateTimeFragment with the provider written into the service.
 */
package com.altetia.dashboard.native_appointment.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.altetia.R
import com.altetia.base.BaseFragment
import com.altetia.dashboard.DashboardActivity
import com.altetia.dashboard.native_appointment.Adapter.SpecificProviderAdapter
import com.altetia.dashboard.native_appointment.beans.ProviderDetails
import com.altetia.dashboard.native_appointment.beans.Service
import com.altetia.dashboard.native_appointment.beans.getProviderDummyData
import com.altetia.databinding.FragmentSpecificProviderBinding
import com.altetia.others.AnalyticsLogger

class SpecificProviderFragment : BaseFragment() {

    private lateinit var binding: FragmentSpecificProviderBinding
    /**
     * Filled only when not yet initialized, so selections made before the view was destroyed stay
     * in place when the user comes back from the back stack.
     */
    private lateinit var list: MutableList<ProviderDetails>
    private lateinit var adapter: SpecificProviderAdapter
    /**
     * Assigned only when the "selected_services" argument is present. Both branches of the Next
     * handler read it.
     */
    private lateinit var service: Service

    /**
     * This is paired with onResume: the activity header is switched to home while this screen is
     * showing, and to profile when the screen is left.
     */
    override fun onPause() {
        super.onPause()
        (activity as? DashboardActivity)?.setProfile()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentSpecificProviderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsLogger.logScreenView(
            screenName = "SpecificProviderFragment Screen",
            screenClass = "SpecificProviderFragment"
        )
        AnalyticsLogger.logEvent(
            "screen_name", mapOf(
                "screen_name" to "SpecificProviderFragment Screen"
            )
        )
        (activity as? DashboardActivity)?.setHome()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.llWarningBox.visibility = View.GONE
        binding.llWarningError.visibility = View.GONE


        val json = arguments?.getString("selected_services")
        json?.let {
            // The leading bracket tells the two forms apart. "[{...},{...}]" yields the first
            // service, and "{...}" is parsed directly.
            service = if (it.trim().startsWith("[")) {
                val listType = object : TypeToken<List<Service>>() {}.type
                val list = Gson().fromJson<List<Service>>(it, listType)
                list[0]
            } else {
                val singleType = object : TypeToken<Service>() {}.type
                Gson().fromJson(it, singleType)
            }

            binding.tvService.text = service.name
        }

        if (!::list.isInitialized) list = getProviderDummyData()

        // The listener is bound to viewLifecycleOwner, so it goes away with the view. Results
        // arrive only once the view is started, and by then adapter has been assigned further
        // down.
        parentFragmentManager.setFragmentResultListener("provider_key", viewLifecycleOwner) { _, bundle ->
            val selectedProviderId = bundle.getString("selected_provider_id")

            // For example, ids A, B, C with "C" selected give index 2. After the remove and insert
            // the list reads C, A, B, and every flag is false except C's.
            val index = list.indexOfFirst { it.id == selectedProviderId }
            if (index != -1) {
                // Move the chosen provider to the top and mark it as the only selection
                val selectedProvider = list.removeAt(index)
                list.add(0, selectedProvider)
                adapter.selectedPosition = 0
                list.forEachIndexed { idx, provider ->
                    provider.isSelected = (idx == 0)
                }
                // The move is reported first, and row 0 is rebound afterwards so its checked state
                // is drawn.
                adapter.notifyItemMoved(index, 0)
                adapter.notifyItemChanged(0)
            }
        }

        binding.rvProviders.layoutManager = LinearLayoutManager(context)
        binding.rvProviders.isNestedScrollingEnabled = false

        // The checkbox callback is empty. The fragment reacts to selection only through
        // onSelectionChanged, which clickListeners sets.
        adapter = SpecificProviderAdapter(
            list = list,
            onCbProviderClick = { providerDetails ->

            },
            onTvDetailsClick = { selectedProvider ->

                val gson = Gson().toJson(selectedProvider)
                val bundle = Bundle().apply {
                    // The tapped provider is passed as JSON under this key, and the details screen
                    // opens on the activity's container.
                    putString("selected_providers", gson)
                }

                val fragment = ProviderDetailsFragment().apply {
                    arguments = bundle
                }
                activity?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.fragment_container, fragment)
                    ?.addToBackStack("booking")
                    ?.commit()
            }
        )
        // A list kept from before the view was rebuilt may already hold a selection.
        adapter.selectedPosition = list.indexOfFirst { it.isSelected }

        binding.rvProviders.adapter = adapter

        // This must run after adapter is assigned, because it sets adapter.onSelectionChanged.
        clickListeners()
    }


    private fun clickListeners() {
        binding.ivBack.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }
        binding.btnNext.setOnClickListener {
            // The count is taken from the list's own flags. With zero, both warnings are shown and
            // every row is rebound with showError.
            val selectedCount = list.count { it.isSelected }

            when {
                selectedCount == 0 -> {
                    binding.llWarningBox.visibility = View.VISIBLE
                    binding.llWarningError.visibility = View.VISIBLE
                    adapter.showError = true
                    adapter.notifyDataSetChanged()
                }

                selectedCount > 0 -> {
                    binding.llWarningBox.visibility = View.GONE
                    binding.llWarningError.visibility = View.GONE
                    adapter.showError = false


                    // Defaults to false when the argument is missing, which sends the flow on to
                    // date and time selection.
                    val fromSelectProvider = arguments?.getBoolean("from_select_provider") ?: false

                    val selectedProvider = list.firstOrNull { it.isSelected }

                    selectedProvider?.let {
                        if (fromSelectProvider) {
                            // The result is sent on the activity's fragment manager, so the caller
                            // must listen there for "provider_result". The service id tells the
                            // caller which service the provider belongs to.
                            activity?.supportFragmentManager?.setFragmentResult(
                                "provider_result",
                                bundleOf(
                                    "selected_provider_name" to it.name,
                                    "service_id" to service.id
                                )
                            )
                            activity?.supportFragmentManager?.popBackStack()
                        } else {
                            service.selectedProviderName = it.name
                            service.selectedProvider = 4
                            val bundle = Bundle().apply {
                                // The service is wrapped in a one-element list, which is the array
                                // form that this screen's own parser also accepts.
                                putString("selected_services",Gson().toJson(listOf(service)))
                                putBoolean("is_specific_provider",true)
                                putBoolean("is_multi_provider",false)
                            }
                            val fragment =
                                SelectDateTimeFragment()
                            fragment.arguments = bundle

                            parentFragmentManager.beginTransaction()
                                .replace(R.id.fragment_container, fragment)
                                .addToBackStack(null)
                                .commit()
                        }
                    }
                }
            }
        }

        // This only clears warnings when something becomes selected. Deselecting leaves the
        // warning state as it is until Next is pressed again.
        adapter.onSelectionChanged = { isSelected ->
            if (isSelected) {
                binding.llWarningBox.visibility = View.GONE
                binding.llWarningError.visibility = View.GONE
                adapter.showError = false
                adapter.notifyDataSetChanged()
            }
        }
    }
}
