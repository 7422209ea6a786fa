package com.altetia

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
        server
        controllers.clear()
        // Android keeps the connectivity broadcast sticky: each receiver registered for it (the
        // app's NetworkChange in every BaseActivity/BaseFragment onStart) hears it at once.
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
        waitFor(timeoutMs) { intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; intent != null }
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

    /** Opens the side menu (UserActivity or DashboardActivity) and taps its item [title], scrolling to it. */
    fun clickMenuItem(title: String) {
        click(R.id.ivMenu)
        val menu = view<RecyclerView>(R.id.rvSideMenu)!!
        for (i in 0 until menu.adapter!!.itemCount) {
            if (findText(menu, title) != null) break
            menu.scrollToPosition(i)
            waitFor(100) { false }
        }
        clickText(title, menu)
    }

    /** Closes the promotion cards one by one (or none, when there are none) and follows the app to the next screen. */
    fun closePromotions(): Activity? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        repeat(10) {
            if (waitFor(1000) { app.peekNextStartedActivity() != null }) return follow()
            view<ViewGroup>(R.id.card_stack_view)?.let { stack ->
                if (stack.childCount > 0) stack.getChildAt(stack.childCount - 1).findViewById<View>(R.id.imClose).performClick()
            }
        }
        return follow()
    }

    /** The system back key. */
    fun back() {
        (current as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        waitFor(300) { false }
    }

    /** From the dashboard: side menu, Logout, confirm; follows the app back to the login screen. */
    fun logOut(): Activity? {
        clickMenuItem("Logout")
        dialog()!!.findViewById<View>(R.id.btn_print_timesheet).performClick()
        return follow()
    }
}
