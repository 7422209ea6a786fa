/*
 * Shows the employee bio screen inside a shared view-pager layout, but hides the tabs and pager
 * and places an EmployeeBioFragment in the frame container instead. The close button pops the
 * child back stack one entry per click and, once the stack is empty, switches the dashboard's
 * bottom navigation to home. The tab callbacks color tab backgrounds and text from theme values
 * held in SharedPref. onStop empties the SimpleEmployeeCache maps and Cons.hashSet each time the
 * screen stops.
 */
package com.altetia.dashboard.emp_bio

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.altetia.R
import com.altetia.base.BaseFragment
import com.altetia.dashboard.DashboardActivity
import com.altetia.dashboard.emp_bio.beans.SimpleEmployeeCache
import com.altetia.databinding.FragmentAppointmentCommonViewpagerBinding
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.Cons

class EmployeeBioMainFragment : BaseFragment(), TabLayout.OnTabSelectedListener {
    private lateinit var binding: FragmentAppointmentCommonViewpagerBinding
     lateinit var sharedPref: SharedPref
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_appointment_common_viewpager, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // sharedPref is lateinit, so a tab callback that runs before this line would throw
        // UninitializedPropertyAccessException.
        sharedPref = SharedPref(context)
        binding = FragmentAppointmentCommonViewpagerBinding.bind(view)
        binding.tvCustomText.text="Employee\u2019s Bio"
        binding.tabLayout.visibility=View.GONE
        binding.viewPager.visibility=View.GONE
        // The first fragment is not added to the back stack, so the close button never pops it and
        // instead falls through to the home navigation.
        childFragmentManager.beginTransaction().replace(R.id.frame, EmployeeBioFragment.newInstance(0,false))
            .commit()
        binding.closeScreen.setOnClickListener {
            // The host must be a DashboardActivity or null, since the cast throws for any other
            // activity type.
            if (childFragmentManager.backStackEntryCount > 0) {
                childFragmentManager.popBackStack()
            } else {
                (activity as DashboardActivity?)?.bottomNav?.selectedItemId = R.id.homeFragment
            }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val gradientDrawableSelected = GradientDrawable()
        // The pixel radius is truncated through Int, so 8.6 becomes 8f.
        val radiusInPx = resources.getDimension(R.dimen.button_radius)
        gradientDrawableSelected.cornerRadius = radiusInPx.toInt().toFloat()
        // Text colors change only when ButtonTextColor is stored and non-empty. setTabTextColors
        // takes the normal color first, so ButtonColor colors unselected text and ButtonTextColor
        // colors selected text. Color.parseColor throws IllegalArgumentException on a malformed or
        // missing value.
        if(!sharedPref.get("ButtonTextColor", "").isNullOrEmpty()){
            binding.tabLayout.setTabTextColors(Color.parseColor(SharedPref.get()
                .get("ButtonColor") as String?), Color.parseColor(SharedPref.get()
                .get("ButtonTextColor") as String?));

            binding.tabLayout.setSelectedTabIndicatorColor( Color.parseColor(SharedPref.get()
                .get("ButtonTextColor") as String?));
        }
        var gradientDrawableUnSelected = GradientDrawable()
        gradientDrawableUnSelected.cornerRadius = radiusInPx.toInt().toFloat()
        // When this check passes, the selected background takes the stored ButtonColor; otherwise
        // it gets a fixed fallback color.
        if (sharedPref.get("AccentColor", "")!=null){
            gradientDrawableSelected?.setColor(Color.parseColor(sharedPref.get("ButtonColor") as String?));
        }
        else{
            gradientDrawableSelected?.setColor(Color.parseColor( "#179BC4" ));
        }

        if (tab != null) {
            tab.view?.setBackground(gradientDrawableSelected)
        }
        if (tab != null) {
            tab.view?.setBackground(gradientDrawableSelected)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val gradientDrawableSelected = GradientDrawable()
        val radiusInPx = resources.getDimension(R.dimen.button_radius)
        val gradientDrawableUnSelected = GradientDrawable()
        gradientDrawableUnSelected.cornerRadius = radiusInPx.toInt().toFloat()
        // "#00000000" is fully transparent ARGB, so an unselected tab loses its highlight.
        gradientDrawableSelected?.setColor(Color.parseColor("#00000000"))
        if (tab != null) {
            tab.view?.setBackground(gradientDrawableSelected)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
    /**
     * Because the caches are cleared on every stop, the screen starts with empty caches when it is
     * shown again.
     */
    override fun onStop() {
        super.onStop()
        SimpleEmployeeCache.getCharacterMap().clear()
        SimpleEmployeeCache.getEmpImageMap().clear()
        SimpleEmployeeCache.getEmpImageMap2().clear()
        Cons.hashSet.clear()
    }
}
