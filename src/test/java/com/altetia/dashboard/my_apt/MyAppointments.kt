package com.altetia.dashboard.my_apt

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.altetia.AppRun
import com.altetia.R
import org.robolectric.shadows.ShadowDialog

/** The appointment tests' way in ("My appointments" from the dashboard's side menu) and what they look at. */
internal object MyAppointments {
    /** A screen tall enough for every list row to be laid out. */
    const val TALL = "w411dp-h2000dp"

    /** Taps "My appointments" in the dashboard's side menu and waits for the future list (or its no-data text). */
    fun open() {
        AppRun.sideMenu("My appointments")
        AppRun.waitFor { texts(R.id.tvServiceName).isNotEmpty() || texts(R.id.tvNoData).isNotEmpty() }
    }

    /** The view of the shown screen: the container's fragment, or the tab ([page] 0 future, 1 past) of My appointments. */
    fun screen(page: Int? = null): View {
        val top = (AppRun.current as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragment_container)!!
        return if (page == null) top.requireView() else top.childFragmentManager.fragments[page].requireView()
    }

    /** The shown views with [id] under [root], in layout order. */
    fun shown(id: Int, root: View = screen(0)): List<View> {
        val out = ArrayList<View>()
        if (root.id == id && root.isShown) out.add(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) out.addAll(shown(id, root.getChildAt(i)))
        return out
    }

    fun texts(id: Int, root: View = screen(0)): List<String> = shown(id, root).map { (it as TextView).text.toString() }

    /** The list row (inner item) of the service named [service]. */
    fun row(service: String, root: View = screen(0)): View =
        shown(R.id.tvServiceName, root).first { (it as TextView).text == service }.parent as View

    /** The day section (with its add-to-calendar and cancel links) holding [service]. */
    fun day(service: String): View {
        var v = row(service)
        while (v.findViewById<View>(R.id.tvCancelAllAppointment) == null) v = v.parent as View
        return v
    }

    fun tap(v: View) {
        v.performClick()
        AppRun.waitFor(300) { false }
    }

    /** The message of the dialog on top (the app's alert and error dialogs), or null when none shows. */
    fun dialog(): String? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { d ->
        (d.findViewById<TextView>(R.id.textTv) ?: d.findViewById(R.id.tv_message_dialog))?.text?.toString()
    }

    /** Drags down on [v] as a finger pulls a list to refresh it. */
    fun pull(v: View) {
        val t = SystemClock.uptimeMillis()
        fun send(action: Int, y: Float) = v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, v.width / 2f, y, 0))
        send(MotionEvent.ACTION_DOWN, 20f)
        for (i in 1..20) send(MotionEvent.ACTION_MOVE, 20f + i * 40)
        send(MotionEvent.ACTION_UP, 820f)
        // the spinner then settles as frames are drawn, which Robolectric doesn't draw: end its animation as they would
        val end = View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }
        for (i in 0 until (v as ViewGroup).childCount) v.getChildAt(i).takeIf { it.animation != null }?.let { end.invoke(it) }
        AppRun.waitFor(300) { false }
    }
}
