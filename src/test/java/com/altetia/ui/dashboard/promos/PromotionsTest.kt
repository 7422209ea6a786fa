/*
 * Tests the dashboard's promotions tab: promotions grouped under month headers, each month holding
 * an inner list, and a tapped promotion opening a CardStackView whose top card carries styled
 * text, a served background, an image and a button. The helpers run in order: promotions opens the
 * tab and waits for the names, row finds one by name, open taps it and waits for its card, element
 * searches that card. The second test hides a promotion from its card, logs out and in again, and
 * checks the hidden one is gone from the list, its month and the stack. The 1600 dp screen height
 * is what the full-height card check relies on.
 */
package com.altetia.ui.dashboard.promos

import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.text.Spanned
import android.text.TextPaint
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.altetia.AppRun
import com.altetia.R
import com.altetia.dashboard.texts
import com.altetia.dashboard.DashboardActivity
import com.altetia.userAction.UserActivity
import com.altetia.others.cardstackview.CardStackLayoutManager
import com.altetia.others.cardstackview.CardStackView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The promotions under their months; one opened shows its card; a hidden one stays hidden. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class PromotionsTest {
    /**
     * Waits until exactly shown names are bound across all month groups; the assert fails the test
     * when the wait runs out.
     */
    private fun promotions(shown: Int = 2): RecyclerView {
        AppRun.click(R.id.promotionFragment)
        val list = AppRun.view<RecyclerView>(R.id.rvPromos)!!
        assertTrue(AppRun.waitFor { texts(list, R.id.tvName).size == shown })
        return list
    }

    /**
     * Only rows already laid out are searched; first throws when no bound row has the name.
     */
    private fun row(list: RecyclerView, name: String): View =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<RecyclerView>(R.id.rvInnerAppointments) }
            .flatMap { inner -> (0 until inner.childCount).map { inner.getChildAt(it) } }
            .first { it.findViewById<TextView>(R.id.tvName).text == name }

    /** Taps the promotion and waits for its card on top of the stack. */
    private fun open(list: RecyclerView, name: String): Pair<CardStackView, View> {
        // The click opens the card stack, which may take a while to appear.
        row(list, name).performClick()
        assertTrue(AppRun.waitFor { AppRun.view<CardStackView>(R.id.card_stack_view) != null })
        val stack = AppRun.view<CardStackView>(R.id.card_stack_view)!!
        val manager = stack.layoutManager as CardStackLayoutManager
        // More than one child in the content container means the card's content has been built, so
        // callers can look into it.
        assertTrue(AppRun.waitFor { (manager.findViewByPosition(manager.topPosition)?.findViewById<ViewGroup>(R.id.rlBGOtherContentMain)?.childCount ?: 0) > 1 })
        return stack to manager.findViewByPosition(manager.topPosition)!!
    }

    /**
     * Depth-first search of the card's content for a TextView whose whole text equals the given
     * one; the first match in child order wins and !! fails when there is none.
     */
    private fun element(card: View, text: String): TextView =
        (card.findViewById<ViewGroup>(R.id.rlBGOtherContentMain)).let { content ->
            fun find(v: View): TextView? = if (v is TextView && v.text.toString() == text) v
                else if (v is ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) } else null
            find(content)!!
        }

    @Test
    fun promotionsShowUnderTheirMonthsAndOpenAsStyledCards() {
        AppRun.toDashboard()
        val list = promotions()
        // Full US month name followed by a four-digit year.
        val month = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US)
        // started 10 and 40 days ago, newest month first
        assertEquals(listOf(10L, 40L).map { LocalDate.now().minusDays(it).format(month) }.distinct(),
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvDate).text.toString() })
        assertEquals(listOf("Spring Renewal 20% Off", "Refer a Friend"), texts(list, R.id.tvName))

        val (stack, card) = open(list, "Spring Renewal 20% Off")
        // Both promotions are loaded into the stack, not just the one tapped.
        assertEquals(2, stack.adapter!!.itemCount)
        val content = card.findViewById<ViewGroup>(R.id.rlBGOtherContentMain)
        // the served background (270 x 400), not the layout's plain one
        assertTrue(AppRun.waitFor { (content.background as? BitmapDrawable)?.bitmap?.height == 400 })
        val headline = element(card, "20% off every facial")
        // Exactly one StyleSpan covers the headline, and it must be bold.
        assertEquals(Typeface.BOLD, (headline.text as Spanned).getSpans(0, headline.length(), StyleSpan::class.java).single().style)
        // "Helvetica, Arial, Tahoma" picks the bundled Arial
        val paint = TextPaint().also { (headline.text as Spanned).getSpans(0, headline.length(), TypefaceSpan::class.java).single().updateDrawState(it) }
        // The span's typeface, applied to a fresh paint, must equal the app's arial1 font
        // resource.
        assertEquals(ResourcesCompat.getFont(headline.context, R.font.arial1), paint.typeface)
        // 22 sp converted with this device's metrics, so the check holds at any density.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22f, headline.resources.displayMetrics), headline.textSize)
        // Depends on child order: the image is the first child of the content's third child.
        val image = (content.getChildAt(2) as ViewGroup).getChildAt(0) as ImageView
        assertTrue(AppRun.waitFor { image.drawable != null })
        // The button text must carry a background of its own.
        assertNotNull(element(card, "Book now").background)
    }

    @Test
    fun aHiddenPromotionStaysHiddenAfterLoggingOutAndIn() {
        AppRun.toDashboard()
        val (_, card) = open(promotions(), "Refer a Friend")
        // the card gets all the height it asks for: its hide box is not cut off
        assertEquals(card.measuredHeight, card.height)
        // Ticking this box hides the promotion for this client.
        card.findViewById<CheckBox>(R.id.cbHidePromo_CardStack).performClick()

        AppRun.sideMenu("Logout")
        // The logout dialog's confirm control has the id btn_print_timesheet.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_print_timesheet).performClick()
        assertTrue(AppRun.follow() is UserActivity)
        assertTrue(AppRun.waitFor { AppRun.view<View>(R.id.btLogin)?.isShown == true })
        AppRun.logIn()
        // Leaves the promotions screen so the dashboard can be followed.
        AppRun.closePromotions()
        assertTrue(AppRun.follow() is DashboardActivity)
        // the hidden one is left out, and with it its month
        val list = promotions(1)
        assertEquals(listOf("Spring Renewal 20% Off"), texts(list, R.id.tvName))
        // One child means one month group: the hidden promotion's month has no row.
        assertEquals(1, list.childCount)
        // opening another leaves the hidden one out of the cards
        val (stack, _) = open(list, "Spring Renewal 20% Off")
        // The hidden promotion is left out of the stack too.
        assertEquals(1, stack.adapter!!.itemCount)
    }
}
