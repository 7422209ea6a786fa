/*
 * Opens purchase history from the dashboard side menu and checks the three purchase rows and their
 * month headers. Rows are compared field by field in list order. Headers come from the
 * StickyRecyclerHeadersDecoration at decoration index 0. Each header is read as the joined text of
 * its visible children, so hidden labels do not count.
 */
package com.altetia.dashboard.purchase_history

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.altetia.AppRun
import com.altetia.R
import com.altetia.dashboard.texts
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The client's purchases, newest first, under month headers. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class PurchaseHistoryTest {
    /**
     * Joins the visible children's texts with no separator; every visible child is cast to
     * TextView.
     */
    private fun shown(header: ViewGroup) = header.children.filter { it.visibility == View.VISIBLE }.joinToString("") { (it as TextView).text }

    @Test
    fun purchasesShowNewestFirstUnderTheirMonths() {
        AppRun.toDashboard()
        AppRun.sideMenu("Purchase history")
        val list = AppRun.view<RecyclerView>(R.id.rvPurchaseHistory)!!
        assertTrue(AppRun.waitFor { list.childCount == 3 })
        // a gift card by its number, a package with its number, anything else by its name
        assertEquals(listOf("GiftCard-GC-100245", "Five Massages-PK-3307", "Argan Oil Shampoo"), texts(list, R.id.tvTitleInnerPurchase))
        // The prices are compared exactly as the rows show them, dollar sign and two decimals
        // included.
        assertEquals(listOf("$50.00", "$459.00", "$38.88"), texts(list, R.id.tvPriceInnerPurchase))
        assertEquals(listOf("Qty:1", "Qty:1", "Qty:2"), texts(list, R.id.tvQuantityInnerPurchase))
        assertEquals(listOf("Provider: Mia", "Provider: DC02", "Provider: AK03"), texts(list, R.id.tvUserNameInnerPurchase))
        assertEquals(List(3) { "Customer: Jane Doe" }, texts(list, R.id.tvEmpNameInnerPurchase))

        val headers = list.getItemDecorationAt(0) as StickyRecyclerHeadersDecoration
        val month = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US)
        // One header per row position 0 to 2, expected to be the months of 9, 40 and 75 days ago.
        assertEquals(listOf(9L, 40L, 75L).map { LocalDate.now().minusDays(it).format(month) },
            (0..2).map { shown(headers.getHeaderView(list, it) as ViewGroup) })
    }
}
