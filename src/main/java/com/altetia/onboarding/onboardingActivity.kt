/*
 * Shows a two-page onboarding pager with a dots indicator. On leaving, it stores the on_boarding
 * flag as true, switches to UserActivity and finishes itself. initViews sets up the adapter, the
 * indicator and the first height pass. The page-change callback then swaps the visibility of skip
 * and back, the label of next, and the click listeners of all three buttons for whichever page is
 * selected. After each page change, the pager height is remeasured to fit that page's content.
 */
package com.altetia.onboarding

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.altetia.databinding.ActivityOnboardingBinding
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.onboarding.adapter.ViewPagerAdapter
import com.altetia.onboarding.ui.first
import com.altetia.onboarding.ui.second
import com.altetia.userAction.UserActivity

class onboardingActivity : AppCompatActivity() {
    private lateinit var binding: ActivityOnboardingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        viewPager()
    }


    private fun initViews(){
        val fragmentList = arrayListOf<Fragment>(first(), second())

        val adapter = ViewPagerAdapter(
            fragmentList,
            supportFragmentManager,
            lifecycle
        )

        binding.viewPager.adapter = adapter

        // Connect DotsIndicator with ViewPager2
        val wormDotsIndicator = binding.indicator
        wormDotsIndicator.attachTo(binding.viewPager)

        // Initialize viewPager height
        binding.viewPager.post {
            adjustViewPagerHeight()
        }
    }

    private fun viewPager(){
        // Click listeners are assigned here rather than once, so the same next button advances on
        // the first page but finishes onboarding on the second. Positions other than 0 and 1 leave
        // the buttons as they were.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Adjust viewPager height
                binding.viewPager.post {
                    adjustViewPagerHeight()
                }
                when (position) {
                    0 -> {
                        binding.skip.visibility=View.VISIBLE
                        binding.back.visibility=View.GONE
                        binding.nextText.text = "Next"

                        binding.skip.setOnClickListener {
                            SharedPref.get().save("on_boarding",true)
                            startActivity(Intent(this@onboardingActivity, UserActivity::class.java))
                            finish()
                        }
                        binding.next.setOnClickListener {
                            val nextItem = binding.viewPager.currentItem + 1
                            // With the two pages, itemCount is 2, so from item 0 nextItem is 1 and
                            // the pager scrolls; a null adapter counts as 0 and blocks the move.
                            if (nextItem < binding.viewPager.adapter?.itemCount ?: 0) {
                                binding.viewPager.setCurrentItem(nextItem, true)
                            }
                        }
                    }
                    1 -> {
                        binding.skip.visibility=View.GONE
                        binding.back.visibility=View.VISIBLE
                        binding.nextText.text = "Let's start -> "

                        binding.back.setOnClickListener {
                            val previousItem = binding.viewPager.currentItem - 1
                            if (previousItem >= 0) {
                                binding.viewPager.setCurrentItem(previousItem, true)
                            }
                        }
                        binding.next.setOnClickListener {
                            SharedPref.get().save("on_boarding",true)
                            startActivity(Intent(this@onboardingActivity, UserActivity::class.java))
                            finish()
                        }

                    }
                }
            }
        })
    }

    /**
     * Sizes the pager to the current page's natural height. ViewPager2 holds its pages in an inner
     * RecyclerView, and the view holder for the current item is measured at the pager's exact
     * width and an unspecified height. If that child or view holder doesn't exist yet, for example
     * before the first layout, it returns without change, which is why callers post it to run
     * after the views are laid out. A page measuring 1200 px tall sets layoutParams.height to
     * 1200.
     */
    private fun adjustViewPagerHeight() {
        val viewPager2 = (binding.viewPager.getChildAt(0)) as? RecyclerView ?: return
        val currentFragment =
            viewPager2.findViewHolderForAdapterPosition(binding.viewPager.currentItem) ?: return
        currentFragment.itemView.measure(
            View.MeasureSpec.makeMeasureSpec(
                viewPager2.width,
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val pagerParam = binding.viewPager.layoutParams
        pagerParam.height = currentFragment.itemView.measuredHeight
        binding.viewPager.layoutParams = pagerParam
    }

}
