package com.altetia

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): the app started as Android starts it, against the stand-in back end,
 * with a screenshot of every screen it reaches. Not part of the test run (see app/pom.xml).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartApp {
    private val folder = File(System.getProperty("screens", "target/screens")).absoluteFile
    private var count = 0

    private fun shot(name: String) {
        val file = File(folder, "%02d-%s.png".format(++count, name))
        AppRun.screenshot(file)
        println("screen: $file")
    }

    @Test
    fun start() {
        AppRun.launch()
        println("stand-in back end: ${AppRun.server.url()}")
        shot("splash")
        AppRun.follow()
        shot("onboarding-1")
        AppRun.click(R.id.next)
        shot("onboarding-2")
        AppRun.click(R.id.next)
        AppRun.follow()
        AppRun.waitFor { AppRun.view<android.view.View>(R.id.etPhoneNumber) != null }
        shot("business-finder")
        System.getProperty("phone")?.let { phone ->
            if (AppRun.findBusiness(phone)) shot("login")
        }
        println("screenshots in $folder")
    }
}
