package com.altetia.userAction

import com.altetia.AppRun
import com.altetia.dashboard.PromoDemoActivity
import com.altetia.localDb.sharedPref.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginJobTest {
    @Test
    fun logInStoresTheSessionAndOpensThePromotions() {
        AppRun.toBusinessFinder()
        assertTrue(AppRun.findBusiness())
        val next = AppRun.logIn()
        assertTrue(next is PromoDemoActivity)
        assertEquals(AppRun.CLIENT_EMAIL, SharedPref.get().getStringValue("user_name"))
    }
}
