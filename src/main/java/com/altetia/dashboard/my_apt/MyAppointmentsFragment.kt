/*
 * Shows a titled screen with a tab strip over a pager of two child fragments, the future and
 * history appointment lists. The layout is inflated in onCreateView but bound only in
 * onViewCreated, where the pages, tab titles, accent colour and close action are wired up. The
 * close button hands control back to the dashboard by selecting the home item in its bottom
 * navigation.
 */
package com.altetia.dashboard.my_apt

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import com.altetia.R
import com.altetia.base.BaseFragment
import com.altetia.dashboard.DashboardActivity
import com.altetia.dashboard.my_apt.future.FutureAppointmentFragment
import com.altetia.dashboard.my_apt.past.HistoryAppointmentFragment
import com.altetia.databinding.FragmentAppointmentCommonViewpagerBinding
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.CommonPagerAdapter
import com.altetia.others.Cons

class MyAppointmentsFragment : BaseFragment() {
    private var _binding: FragmentAppointmentCommonViewpagerBinding? = null
    /**
     * Valid only once onViewCreated has assigned _binding; reading it while _binding is null
     * throws.
     */
    private val binding get() = _binding!!
    lateinit var sharedPref: SharedPref

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_appointment_common_viewpager, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentAppointmentCommonViewpagerBinding.bind(view)
        sharedPref = SharedPref(context)

        binding.apply {
            tvCustomText.setText("My Appointments")
            closeScreen.setOnClickListener {
                // With a null activity the ?. chain does nothing; otherwise selecting the home
                // item makes the bottom navigation switch screens.
                val dashActivity = activity as DashboardActivity?
                dashActivity?.bottomNav?.selectedItemId = R.id.homeFragment
            }
            val dataSet: MutableList<Fragment> = ArrayList()
            // Pages and titles are added in the same order, so each page sits at the same index as
            // its tab title.
            dataSet.add(FutureAppointmentFragment.newInstance(0, false))
            dataSet.add(HistoryAppointmentFragment.newInstance(1, false))

            val title: MutableList<String> = ArrayList()
            title.add(Cons.FUTURE_APT)
            title.add(Cons.PAST_APT)

            val viewPagerAdapter = CommonPagerAdapter(childFragmentManager, dataSet, title)

            // The indicator colour changes only when a non-empty AccentColor is stored; otherwise
            // the layout's default colour stays.
            val accentColor = sharedPref.get("AccentColor","")
            if(accentColor?.isNotEmpty() == true){
                tabLayout.setSelectedTabIndicatorColor(Color.parseColor(SharedPref.get().get("AccentColor") as String))
            }
            viewPager.adapter = viewPagerAdapter
            tabLayout.setupWithViewPager(viewPager)
        }
    }
}
