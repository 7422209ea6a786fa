package com.altetia.dashboard

import android.content.Intent
import android.location.Address
import android.location.Geocoder
import com.altetia.AppRun
import com.altetia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/** The device's geocoding service, which Robolectric lacks: it finds any address it is asked for. */
@Implements(Geocoder::class)
class FindingGeocoder {
    @Implementation
    fun getFromLocationName(locationName: String, maxResults: Int): List<Address> = listOf(Address(Locale.US))
}

@RunWith(RobolectricTestRunner::class)
class BusinessContactTest {
    private fun started(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    @Config(shadows = [FindingGeocoder::class])
    fun callDirectionsAndSocialLinksOpenTheBusinessElsewhere() {
        AppRun.toDashboard()
        AppRun.click(R.id.call)
        started()!!.let {
            assertEquals(Intent.ACTION_DIAL, it.action)
            assertEquals("tel:6502530000", it.dataString)
        }
        AppRun.click(R.id.locationFragment)
        AppRun.waitFor(3000) { false }
        assertEquals("https://www.google.com/maps/search/?api=1&query=" +
            "1600%20Amphitheatre%20Parkway%2C%20Mountain%20View%2C%20CA%2094043%2C%20United%20States",
            started()!!.dataString)

        val cluster = AppRun.server.url() + "cluster1"
        AppRun.click(R.id.facebook)
        assertEquals("$cluster/social/facebook/maplestonespa", started()!!.dataString)
        AppRun.click(R.id.insta)
        assertEquals("$cluster/social/instagram/maplestone.spa", started()!!.dataString)
        AppRun.click(R.id.twitter)
        assertEquals("$cluster/social/twitter/maplestonespa", started()!!.dataString)
    }

    @Test
    fun directionsToAnAddressTheGeocoderCannotFindOpenNothing() {
        AppRun.toDashboard()
        AppRun.click(R.id.locationFragment)
        AppRun.waitFor(3000) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Direction not available.", ShadowToast.getTextOfLatestToast())
        assertNull(started())
    }
}
