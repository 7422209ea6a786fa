/*
 * Checks the "Employee bios" screen from the side menu. Each provider row shows a name, a title, a
 * rating and a photo, or initials in its place. Tapping a row opens a detail page with the bio and
 * reviews, and a category spinner filters the list. providers() opens the screen and waits until
 * all three rows show a rating; both tests start from there.
 */
package com.altetia.dashboard.emp_bio

import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.altetia.AppRun
import com.altetia.R
import com.altetia.dashboard.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The providers with photo, title and rating, and each one's bio and reviews. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class EmployeeBiosTest {
    private fun providers(): RecyclerView {
        AppRun.toDashboard()
        AppRun.sideMenu("Employee bios")
        val list = AppRun.view<RecyclerView>(R.id.rvFutureAppointments)!!
        // Both rating formats end in "stars" or "Stars", so the suffix "tars" counts every loaded
        // rating whatever its capital letter.
        assertTrue(AppRun.waitFor { texts(list, R.id.ratingtext).count { it.endsWith("tars") } == 3 })
        return list
    }

    @Test
    fun providersShowPhotoTitleAndRatingAndOpenTheirReviews() {
        val list = providers()
        // sorted by nickname, else first and last name; the front desk (disabled) is left out
        assertEquals(listOf("Aisha Khan", "David Chen", "Mia"), texts(list, R.id.tvName))
        assertEquals(listOf("Lead Esthetician", "Massage Therapist", "Senior Stylist"), texts(list, R.id.tvTitle))
        // Two rating formats appear side by side; both are matched by the "tars" wait in
        // providers().
        assertEquals(listOf("4 out of 5 stars", "5 out of 5 stars", "4.5 / 5 Stars"), texts(list, R.id.ratingtext))
        // David's photo answers 404: his initials stand in for it, here and on his reviews
        assertTrue(AppRun.waitFor { (0 until 3).map { list.getChildAt(it).findViewById<TextView>(R.id.tvUsernameImage).takeIf { v -> v.isShown }?.text?.toString() } == listOf(null, "DC", null) })

        // Row 1 is David Chen, going by the sorted order asserted above.
        list.getChildAt(1).findViewById<View>(R.id.clMainEmpBio).performClick()
        // His page lists a single review, which marks the detail page as loaded.
        assertTrue(AppRun.waitFor { AppRun.view<RecyclerView>(R.id.review_list)?.childCount == 1 })
        val reviews = AppRun.view<RecyclerView>(R.id.review_list)!!
        assertEquals("Employee's Bio and Reviews", AppRun.view<TextView>(R.id.tvCustomText)!!.text.toString())
        assertEquals("David Chen", AppRun.view<TextView>(R.id.tvName)!!.text.toString())
        assertEquals("DC", AppRun.view<TextView>(R.id.tvUsernameImage)!!.takeIf { it.isShown }?.text?.toString())
        assertEquals("David specialises in deep tissue and sports massage.", AppRun.view<TextView>(R.id.bio)!!.text.toString())
        assertEquals(listOf("My back thanks you."), texts(reviews, R.id.review))
        assertEquals(listOf("5 out of 5 Stars"), texts(reviews, R.id.ratingtext))

        AppRun.click(R.id.popback)
        // Back on the list, the title returns, written with a typographic apostrophe, unlike the
        // detail page's plain one.
        assertTrue(AppRun.waitFor { AppRun.view<TextView>(R.id.tvCustomText)!!.text.toString() == "Employee\u2019s Bio" })
    }

    @Test
    fun theCategoryPickerKeepsTheProvidersOfThatCategory() {
        val list = providers()
        val picker = AppRun.view<Spinner>(R.id.spEmpBio)!!
        // The spinner offers "All" first, then one entry per category.
        assertEquals(listOf("All", "Estheticians", "Massage Therapists", "Stylists"),
            (0 until picker.adapter.count).map { picker.adapter.getItem(it).toString() })
        // Position 2 selects "Massage Therapists".
        picker.setSelection(2)
        assertTrue(AppRun.waitFor { list.childCount == 1 })
        // a provider counts under the first of her categories only
        assertEquals(listOf("David Chen"), texts(list, R.id.tvName))
        // Going back to "All" restores the three providers.
        picker.setSelection(0)
        assertTrue(AppRun.waitFor { list.childCount == 3 })
    }
}
