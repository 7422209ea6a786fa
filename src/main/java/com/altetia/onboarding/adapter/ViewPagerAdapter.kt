/*
 * Feeds a ViewPager2 from a fixed list of fragments, so the page count always equals the list
 * size.
 */
package com.altetia.onboarding.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerAdapter(private val fragmentList: ArrayList<Fragment>, fm: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fm, lifecycle) {
    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        // Hands back the stored instance at that index, and an out-of-range position throws.
        return fragmentList[position]
    }
}
