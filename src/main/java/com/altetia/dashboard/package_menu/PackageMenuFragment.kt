/*
 * Hosts a two-tab pager with ServicesFragment and PackageFragment, titled from Cons.Service and
 * Cons.Package. A close button moves the host's bottom navigation back to the home item. The
 * selected-tab indicator takes the stored AccentColor, but only when AccentTextColor is also
 * stored. The pager adapter is set before the TabLayout is linked to it.
 */
package com.altetia.dashboard.package_menu

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.altetia.R
import com.altetia.base.BaseFragment
import com.altetia.dashboard.DashboardActivity
import com.altetia.databinding.FragmentAppointmentCommonViewpagerBinding
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.CommonPagerAdapter
import com.altetia.others.Cons

class PackageMenuFragment : BaseFragment() {

    private lateinit var binding: FragmentAppointmentCommonViewpagerBinding
    lateinit var sharedPref: SharedPref

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_appointment_common_viewpager, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedPref = SharedPref(context)
        binding = FragmentAppointmentCommonViewpagerBinding.bind(view)

        binding.closeScreen.setOnClickListener {
            // The cast assumes the host is a DashboardActivity. A detached fragment yields a null
            // activity, so the click then does nothing.
            val bnv = (activity as DashboardActivity?)?.bottomNav
            bnv?.selectedItemId = R.id.homeFragment
        }

        // init view pager with the services and packages tabs
        val fragmentList = listOf<BaseFragment>(
            ServicesFragment.newInstance(0, false),
            PackageFragment.newInstance(1, false)
        )
        val titleList = listOf(Cons.Service, Cons.Package)
        // childFragmentManager is used because the two pages are fragments nested inside this one.
        val adapter = CommonPagerAdapter(childFragmentManager, fragmentList, titleList)

        val accentTextColor: CharSequence? = sharedPref.get("AccentTextColor", "")
        // The indicator is tinted only when AccentTextColor and AccentColor are stored; otherwise
        // the layout's default color stays.
        if (!accentTextColor.isNullOrEmpty()) {
            val accentColor = SharedPref.get().get("AccentColor") as String?
            if (!accentColor.isNullOrEmpty()) {
                val color =
                    Color.parseColor(accentColor)
                binding.tabLayout.setSelectedTabIndicatorColor(color)
            }
        }

        binding.viewPager.adapter = adapter

        // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter must
        // already be set, as it is on the line above.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }
}
