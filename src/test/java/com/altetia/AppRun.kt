package com.altetia

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.altetia.localDb.roomDb.RoomAppDb
import com.altetia.localDb.sharedPref.SharedPref
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.backend.StandInServer
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

/**
 * Does the host's part for tests and the start command: one stand-in back end for the JVM (the app
 * reaches it through the launch-config setting), activities started as the system starts them, and
 * the main looper run while the app waits on the network or its own delays.
 */
object AppRun {
    init {
        // Retrofit (like OkHttp) picks its Android platform, and with it callbacks on the main
        // thread, by the VM's name; this JVM is the device here.
        System.setProperty("java.vm.name", "Dalvik")
    }

    val server: StandInServer by lazy {
        StandInServer.start(0).also { System.setProperty("altetia.launchConfigUrl", it.url()) }
    }

    private val controllers = ArrayList<ActivityController<out Activity>>()

    val current: Activity get() = controllers.last().get()

    /** Starts the launcher activity, as Android does after the Application (Robolectric makes App first). */
    fun launch(): Activity {
        // A test with its own Robolectric sandbox has its own AppRun and stand-in: point the app at this one.
        System.setProperty("altetia.launchConfigUrl", server.url())
        controllers.clear()
        // The system keeps the last connectivity broadcast sticky; receivers get it when they register.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // A new process: the app's database handle (a static) opens this test's own files again.
        RoomAppDb::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        controllers.add(Robolectric.buildActivity(Splash::class.java).setup())
        return current
    }

    /** Runs the main looper, clock included, until [done] holds; network replies arrive on other threads. */
    fun waitFor(timeoutMs: Long = 15000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Starts the activity that the app asked for last, pausing and stopping (or destroying) the one before it. */
    fun follow(timeoutMs: Long = 15000): Activity? {
        var intent: Intent? = null
        // intents for other apps (store, dialer, browser) have no component here: nothing to start
        waitFor(timeoutMs) { intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.component != null }; intent != null }
        val next = intent ?: return null
        val previous = controllers.lastOrNull()
        previous?.pause()
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(next.component!!.className) as Class<Activity>
        controllers.add(Robolectric.buildActivity(cls, next).setup())
        if (previous != null) {
            if (previous.get().isFinishing) { previous.stop().destroy(); controllers.remove(previous) } else previous.stop()
        }
        waitFor(300) { false }
        return current
    }

    fun <T : View> view(id: Int): T? = current.findViewById(id)

    /** Recreates the current activity from its saved state, as a rotation does. */
    fun recreate() {
        controllers.last().recreate()
        waitFor(300) { false }
    }

    /** Types after what the field holds, as a keyboard does (the phone field keeps its "+1 " prefix). */
    fun type(id: Int, text: String) {
        view<android.widget.EditText>(id)!!.append(text)
        waitFor(100) { false }
    }

    /** Splash, both onboarding pages, then the business finder of UserActivity. */
    fun toBusinessFinder(): Activity {
        launch()
        follow()
        click(R.id.next)
        click(R.id.next)
        follow()
        waitFor { view<View>(R.id.etPhoneNumber) != null }
        return current
    }

    /** Finds the business by [phone] and waits for the login form. */
    fun findBusiness(phone: String = PHONE_ONE_LOCATION): Boolean {
        type(R.id.etPhoneNumber, phone)
        click(R.id.btContinue)
        return waitFor { view<View>(R.id.btLogin)?.isShown == true }
    }

    /** Logs in on the login form and follows the app to the screen it opens next. */
    fun logIn(email: String = CLIENT_EMAIL, password: String = CLIENT_PASSWORD): Activity? {
        type(R.id.etEmail, email)
        type(R.id.etPassword, password)
        click(R.id.btLogin)
        return follow()
    }

    const val PHONE_ONE_LOCATION = "6502530000"
    const val PHONE_TWO_LOCATIONS = "2125551212"
    const val PHONE_NO_LOCATION = "3125550100"
    const val CLIENT_EMAIL = "jane.doe@example.com"
    const val CLIENT_PASSWORD = "Sunny-Day42"

    fun click(id: Int) {
        current.findViewById<View>(id).performClick()
        waitFor(300) { false }
    }

    /** Draws the activity's window and any dialog showing over it into [file] (PNG). */
    fun screenshot(file: File) {
        val root = current.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { dialog ->
            canvas.drawARGB(96, 0, 0, 0)
            canvas.save()
            canvas.translate((root.width - dialog.width) / 2f, (root.height - dialog.height) / 2f)
            dialog.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Logs in as [email] at the business found by [phone] and closes the promotion cards that follow;
     * waits until the dashboard has loaded its settings and business info. Notifications count as
     * allowed, so the dashboard asks for nothing.
     */
    fun toDashboard(phone: String = PHONE_ONE_LOCATION, email: String = CLIENT_EMAIL, password: String = CLIENT_PASSWORD): Activity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        toBusinessFinder()
        findBusiness(phone)
        logIn(email, password)
        closePromotions()
        follow()
        waitFor { SharedPref.get()["canViewServices"] != null && SharedPref.get()["locationtimezone"] != null }
        return current
    }

    /** Closes each promotion card shown after login; closing the last one asks for the dashboard. */
    fun closePromotions() {
        val cards = view<RecyclerView>(R.id.card_stack_view)!!
        waitFor { cards.childCount > 0 }
        repeat(cards.adapter!!.itemCount) {
            val left = cards.childCount
            cards.getChildAt(left - 1).findViewById<View>(R.id.imClose).performClick()
            waitFor { cards.childCount < left }
        }
    }

    /** Opens the dashboard's side menu and taps the entry titled [title], scrolling to it. */
    fun sideMenu(title: String) {
        // A user takes a moment between taps; the menu ignores taps within 2 s of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        click(R.id.ivMenu)
        val items = view<RecyclerView>(R.id.rvSideMenu)!!
        fun row() = (0 until items.childCount).map { items.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tvSideItem).text == title }
        waitFor { items.childCount > 0 }
        while (row() == null && items.canScrollVertically(1)) {
            items.scrollBy(0, items.height / 2)
            waitFor(100) { false }
        }
        row()!!.performClick()
        waitFor(300) { false }
    }

    /** The dialog shown last, while it shows. */
    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** Taps the view showing [text] as a finger would (its nearest clickable holder), in the open dialog or else the screen. */
    fun clickText(text: String, root: View = dialog()?.window?.decorView ?: current.window.decorView) {
        var v: View? = findText(root, text) ?: error("nothing shows \"$text\"")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        waitFor(300) { false }
    }

    fun findText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it), text) }
        else -> null
    }

    /** The system back key. */
    fun back() {
        (current as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        waitFor(300) { false }
    }

    /** From the dashboard: side menu, Logout, confirm; follows the app back to the login screen. */
    fun logOut(): Activity? {
        sideMenu("Logout")
        dialog()!!.findViewById<View>(R.id.btn_print_timesheet).performClick()
        return follow()
    }
}
