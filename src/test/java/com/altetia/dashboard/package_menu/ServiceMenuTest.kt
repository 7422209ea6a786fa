/*
 * Opens the service menu from the dashboard side menu and checks its two pager pages. The Services
 * page lists rows grouped by category, and the Packages page lists the packages. Each page's
 * RecyclerView is read once three rows are laid out, and its values are compared in row order.
 * Closing the screen must bring back DashboardFragment.
 */
package com.altetia.dashboard.package_menu

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.altetia.AppRun
import com.altetia.R
import com.altetia.dashboard.texts
import com.altetia.dashboard.DashboardActivity
import com.altetia.dashboard.DashboardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The service menu lists the location's services under their categories, and its packages. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class ServiceMenuTest {
    @Test
    fun serviceMenuShowsServicesByCategoryAndThePackages() {
        val dashboard = AppRun.toDashboard() as DashboardActivity
        AppRun.sideMenu("Service menu")
        assertEquals("Service Menu", AppRun.view<TextView>(R.id.tvCustomText)!!.text.toString())
        val pager = AppRun.view<ViewPager>(R.id.viewPager)!!
        assertEquals(listOf("Services", "Packages"), (0..1).map { pager.adapter!!.getPageTitle(it).toString() })

        // Both pages use the id rvFutureAppointments, so each list is looked up under its own
        // pager child.
        val services = pager.getChildAt(0).findViewById<RecyclerView>(R.id.rvFutureAppointments)
        // Three category rows; the seven services appear as inner rows inside them, in the order
        // of their categories.
        assertTrue(AppRun.waitFor { services.childCount == 3 })
        assertEquals(listOf("Hair", "Massage", "Skin Care"), texts(services, R.id.tvServiceNameMain))
        assertEquals(listOf("Women's Haircut", "Men's Haircut", "Balayage", "Swedish Massage 60 min",
            "Deep Tissue Massage 90 min", "Signature Facial", "Brow Shaping"), texts(services, R.id.tvServiceNameInner))
        assertEquals(listOf("$65.00", "$40.00", "$180.00", "$95.00", "$140.00", "$110.00", "$25.00"),
            texts(services, R.id.tvPriceInner))

        // Page 1 is selected first, so the packages list is laid out before its rows are counted.
        pager.currentItem = 1
        val packages = pager.getChildAt(1).findViewById<RecyclerView>(R.id.rvFutureAppointments)
        assertTrue(AppRun.waitFor { packages.childCount == 3 })
        assertEquals(listOf("Five Massages", "Facial Trio", "Blowout Club"), texts(packages, R.id.tvHeading))
        assertEquals(listOf("$425.00", "$300.00", "$120.00"), texts(packages, R.id.tvPrice))

        AppRun.click(R.id.closeScreen)
        // The close button must leave DashboardFragment in the container again.
        assertTrue(dashboard.supportFragmentManager.findFragmentById(R.id.fragment_container) is DashboardFragment)
    }
}
