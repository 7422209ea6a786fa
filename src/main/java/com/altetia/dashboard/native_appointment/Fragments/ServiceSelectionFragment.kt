/*
 * Lists bookable services under four category tabs, tracks the user's selections and, on Next,
 * passes the selected services as JSON to the next booking screen. The full service list is loaded
 * once and kept in a field, so it and the last chosen tab survive when the view is rebuilt. Each
 * tab shows a category-filtered copy of that list. Selection is read from the whole list, so
 * choices made on other tabs still count. An error state shows when nothing is selected and clears
 * once any item is selected.
 */
package com.altetia.dashboard.native_appointment.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.altetia.R
import com.altetia.base.BaseFragment
import com.altetia.dashboard.DashboardActivity
import com.altetia.dashboard.native_appointment.Adapter.ServiceAdapter
import com.altetia.dashboard.native_appointment.beans.Service
import com.altetia.dashboard.native_appointment.beans.getDummyData
import com.altetia.databinding.FragmentServiceSelectionBinding
import com.altetia.others.AnalyticsLogger
import com.altetia.others.Toaster

class ServiceSelectionFragment : BaseFragment() {

    private var maxService = 1
    private var serviceLimit: Boolean = true
    private var currentTabIndex = 0
    private var allServices: List<Service>? = null
    private lateinit var binding: FragmentServiceSelectionBinding
    private lateinit var adapter: ServiceAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentServiceSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        (activity as? DashboardActivity)?.setProfile()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsLogger.logScreenView("ServiceSelectionFragment Screen", "ServiceSelectionFragment")
        AnalyticsLogger.logEvent("screen_name", mapOf("screen_name" to "ServiceSelectionFragment Screen"))

        (activity as? DashboardActivity)?.setHome()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.llWarningBox.visibility = View.GONE

        // Loaded only when still null, so a view rebuilt from the back stack reuses the same
        // Service objects and keeps their isSelected flags.
        if (allServices == null) {
            allServices = getDummyData()
        }


        val filteredList = getFilteredList(currentTabIndex)

        adapter = ServiceAdapter(filteredList)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.adapter = adapter

        setupTabs()
        setupClickListeners()
    }

    /**
     * Maps a tab position to its category name in the same order as the tabs built in setupTabs;
     * any other index falls back to "Popular". For example, 2 gives "Packages".
     */
    private fun getFilteredList(tabIndex: Int): MutableList<Service> {
        val category = when (tabIndex) {
            1 -> "Specials"
            2 -> "Packages"
            3 -> "Reflexology"
            else -> "Popular"
        }

        // filter returns a new list holding the same Service objects, so a selection made in a
        // tab's list also shows up in allServices.
        return allServices?.filter { it.category == category }?.toMutableList() ?: mutableListOf()
    }

    private fun setupTabs() {
        val tabs = listOf("Popular", "Specials", "Packages", "Reflexology")
        // Tabs are cleared before they are added so the four tabs are never duplicated.
        binding.tabLayout.removeAllTabs()
        tabs.forEach { binding.tabLayout.addTab(binding.tabLayout.newTab().setText(it)) }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                currentTabIndex = tab.position
                adapter.updateList(getFilteredList(tab.position))
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // Restores the remembered tab. When that tab is already selected, onTabSelected does not
        // fire, but the adapter already holds the matching list from onViewCreated.
        binding.tabLayout.getTabAt(currentTabIndex)?.select()
    }

    private fun setupClickListeners() {
        binding.back.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }

        binding.btnNext.setOnClickListener {
            // Counts selections across every category, not just the visible tab.
            val selectedItems = allServices?.filter { it.isSelected } ?: emptyList()
            val total = selectedItems.size
            // With maxService 1 and serviceLimit true, two or more selections show the toast, and
            // the click returns before any navigation.
            if (total > maxService && serviceLimit) {
                Toaster.shortToast("You can select up to one service per appointment")
                return@setOnClickListener
            }

            val gson = Gson()
            val selectedJson = gson.toJson(selectedItems)
            val bundle = Bundle()
            bundle.putString("selected_services", selectedJson)

            // With nothing selected, the adapter is flagged to draw its error state and fully
            // redrawn.
            if (total == 0) {
                binding.llWarningBox.visibility = View.VISIBLE
                adapter.showError = true
                adapter.notifyDataSetChanged()
                return@setOnClickListener
            }else if (total == 1){
                binding.llWarningBox.visibility = View.GONE
                adapter.showError = false
                // One selected service opens SelectProviderFragment with the JSON bundle. The
                // "booking" back-stack entry lets the back button's popBackStack return here.
                val fragment = SelectProviderFragment().apply {
                    arguments = bundle
                }
                activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.fragment_container, fragment)
                    ?.addToBackStack("booking")?.commit()

            }else if (total > 1){
                binding.llWarningBox.visibility = View.GONE
                adapter.showError = false
                // More than one selection opens SelectAnyProviderFragment with the same bundle.
                val fragment = SelectAnyProviderFragment().apply {
                    arguments = bundle
                }
                activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.fragment_container, fragment)
                    ?.addToBackStack("booking")?.commit()

            }

        }
        // Only a new selection clears the warning. Deselecting an item does not bring it back.
        adapter.onSelectionChanged = { isSelected ->
            if (isSelected) {
                binding.llWarningBox.visibility = View.GONE
                adapter.showError = false
                adapter.notifyDataSetChanged()
            }
        }
    }
}
