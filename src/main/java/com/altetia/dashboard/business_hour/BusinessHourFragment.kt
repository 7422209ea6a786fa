/*
 * Inflates a shared view-pager layout and binds it in onViewCreated. It then labels the header and
 * pages two child fragments through a CommonPagerAdapter on the child fragment manager. Finally it
 * joins the tab strip to that pager.
 */
package com.altetia.dashboard.business_hour

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import com.altetia.R
import com.altetia.base.BaseFragment
import com.altetia.dashboard.DashboardActivity
import com.altetia.dashboard.business_hour.ui.holidayFragment
import com.altetia.dashboard.business_hour.ui.hoursFragment
import com.altetia.databinding.FragmentAppointmentCommonViewpagerBinding
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.CommonPagerAdapter

/**
 * The hours tab of the bottom navigation: the weekly business hours and the holidays the business
 * is closed, as two tabs, plus a close button that returns to home.
 */
class BusinessHourFragment : BaseFragment() {

    /**
     * Set in onViewCreated, so reading it any earlier throws.
     */
    private lateinit var binding: FragmentAppointmentCommonViewpagerBinding
    lateinit var sharedPref: SharedPref

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_appointment_common_viewpager, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new SharedPref is made over the fragment's context on each view creation, and only the
        // accent colour is read from it.
        sharedPref = SharedPref(context)
        binding = FragmentAppointmentCommonViewpagerBinding.bind(view)

        binding.tvCustomText.text = "Business Hours"
        // Close changes the bottom navigation's selection to home instead of popping a back stack.
        // The call is skipped when the fragment has no activity.
        binding.closeScreen.setOnClickListener {
            (activity as DashboardActivity?)?.bottomNav?.selectedItemId = R.id.homeFragment
        }

        // Titles pair with the pages by index.
        val fragmentList = listOf<Fragment>(hoursFragment(), holidayFragment())
        val titleList = listOf("Hours", "Holidays")
        // childFragmentManager makes the two pages children of this fragment rather than of the
        // activity.
        val adapter = CommonPagerAdapter(childFragmentManager, fragmentList, titleList)

        // The empty default stands for no stored colour, and then the indicator keeps its colour
        // from the layout. A stored value that parseColor cannot read throws
        // IllegalArgumentException.
        val accentColor = sharedPref.get("AccentColor", "")
        if (accentColor.isNotEmpty()) {
            binding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor(accentColor))
        }

        binding.viewPager.adapter = adapter
        // Links the tabs to the pager, so that picking a tab and swiping a page keep each other in
        // step.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }
}
