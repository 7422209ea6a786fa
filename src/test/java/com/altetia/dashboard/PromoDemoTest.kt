/*
 * Checks the promotion cards PromoDemoActivity shows right after login: the hide checkbox, closing
 * and swiping cards, and hidden cards staying out on the next login. logIn goes from the business
 * finder through login and requires the promotions screen. topCardShowing and swipeTopCard act on
 * the card stack's last child, which is the card on top. Hidden promotion ids are kept in shared
 * preferences as a JSON array under hidden_promo_login_id.
 */
package com.altetia.dashboard

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.altetia.AppRun
import com.altetia.R
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.userAction.UserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PromoDemoTest {
    private fun logIn() {
        AppRun.toBusinessFinder()
        assertTrue(AppRun.findBusiness())
        assertTrue(AppRun.logIn() is PromoDemoActivity)
    }

    /**
     * Looked up on every use, so it always reads the current activity's stack.
     */
    private val stack get() = AppRun.view<ViewGroup>(R.id.card_stack_view)!!

    /** The top card (laid out last) once it shows [text]. */
    private fun topCardShowing(text: String): View? {
        // Waits until the top card shows the text, then returns it only if it does, so a timeout
        // gives null rather than some other card.
        AppRun.waitFor { stack.childCount > 0 && AppRun.findText(stack.getChildAt(stack.childCount - 1), text) != null }
        return stack.getChildAt(stack.childCount - 1).takeIf { AppRun.findText(it, text) != null }
    }

    /** A finger drags the top card half the stack's width to the right and lets go. */
    private fun swipeTopCard() {
        // Every event shares one down time and the same y at the stack's middle, so together they
        // form one gesture.
        val y = stack.height / 2f
        val down = SystemClock.uptimeMillis()
        fun event(action: Int, x: Float) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
        stack.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 10f))
        // The finger goes to 60 px, then to half the width plus 10. On a 400 px stack that is 10,
        // 60, 210, and it lifts at 210.
        stack.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 60f))
        stack.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 10f + stack.width / 2f))
        stack.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 10f + stack.width / 2f))
    }

    @Test
    fun thePromotionsShowAsCardsAndTheLastOneLeadsToTheDashboard() {
        logIn()
        val first = topCardShowing("20% off every facial")!!
        assertTrue(AppRun.findText(first, "Book now") != null)
        // Each click flips the checkbox, so the saved list goes from holding promo-1, to [], and
        // back. An unhidden list is saved as [] and is not removed.
        first.findViewById<CheckBox>(R.id.cbHidePromo).performClick()
        assertEquals("[\"promo-1\"]", SharedPref.get().getStringValue("hidden_promo_login_id"))
        first.findViewById<CheckBox>(R.id.cbHidePromo).performClick()
        assertEquals("[]", SharedPref.get().getStringValue("hidden_promo_login_id"))
        first.findViewById<CheckBox>(R.id.cbHidePromo).performClick()
        assertEquals("[\"promo-1\"]", SharedPref.get().getStringValue("hidden_promo_login_id"))
        first.findViewById<View>(R.id.imClose).performClick()

        // Closing the first card brings the second to the top. Swiping that one away leaves no
        // card, and the dashboard is started.
        assertTrue(topCardShowing("Give \$20, get \$20") != null)
        swipeTopCard()
        assertTrue(AppRun.follow() is DashboardActivity)
    }

    @Test
    fun hiddenPromotionsAreLeftOutAndWithNoneLeftTheDashboardOpens() {
        logIn()
        // Each card is hidden before it is closed, so both ids are saved by the time the dashboard
        // opens.
        for (text in listOf("20% off every facial", "Give \$20, get \$20")) {
            val card = topCardShowing(text)!!
            card.findViewById<CheckBox>(R.id.cbHidePromo).performClick()
            card.findViewById<View>(R.id.imClose).performClick()
        }
        assertTrue(AppRun.follow() is DashboardActivity)
        assertTrue(AppRun.logOut() is UserActivity)
        AppRun.waitFor { AppRun.view<View>(R.id.btLogin)?.isShown == true }
        // On the next login the promotions activity still opens, but with every card hidden it
        // goes straight on to the dashboard.
        assertTrue(AppRun.logIn() is PromoDemoActivity)
        assertTrue(AppRun.follow() is DashboardActivity)
        // the dashboard is started once
        assertTrue(generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .none { it.component?.className == DashboardActivity::class.java.name })
    }
}
