/*
 * Walks the onboarding pager from a fresh launch. Next and back move the ViewPager2 between its
 * two pages, and skip shows only on the first page. Leaving by a second next on the last page, or
 * by skip, must store on_boarding as true and open UserActivity.
 */
package com.altetia.onboarding

import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.altetia.AppRun
import com.altetia.R
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.userAction.UserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Two pages with skip, next and back; "Let's start" or skip saves on_boarding and opens the finder. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    /**
     * Index of the page shown, 0 for the first.
     */
    private fun page() = AppRun.view<ViewPager2>(R.id.viewPager)!!.currentItem

    @Test
    fun nextBackAndLetsStartOpenTheBusinessFinder() {
        AppRun.launch()
        assertTrue(AppRun.follow() is onboardingActivity)
        assertEquals(View.VISIBLE, AppRun.view<View>(R.id.skip)!!.visibility)
        AppRun.click(R.id.next)
        assertEquals(1, page())
        // On the last page skip is hidden and the next button's label turns into the start text.
        assertEquals(View.GONE, AppRun.view<View>(R.id.skip)!!.visibility)
        assertEquals("Let's start -> ", AppRun.view<TextView>(R.id.nextText)!!.text.toString())
        AppRun.click(R.id.back)
        assertEquals(0, page())
        AppRun.click(R.id.next)
        // On the last page next leaves onboarding instead of turning a page.
        AppRun.click(R.id.next)
        assertTrue(AppRun.follow() is UserActivity)
        assertTrue(SharedPref.get().getBooleanValue("on_boarding"))
        // The finder's phone field shows that UserActivity opened on the business finder.
        assertTrue(AppRun.waitFor { AppRun.view<View>(R.id.etPhoneNumber) != null })
    }

    @Test
    fun skipOnTheFirstPageSavesOnboarding() {
        AppRun.launch()
        // Moves to the onboarding screen started by the launch; the result is not checked here.
        AppRun.follow()
        AppRun.click(R.id.skip)
        assertNotNull(AppRun.follow() as? UserActivity)
        assertTrue(SharedPref.get().getBooleanValue("on_boarding"))
    }
}
