/*
 * Shows toasts through the application context, from string resources or plain text. The plain
 * short and long calls end in show, which cancels the toast kept in the shared toast field before
 * storing and showing a new one, so a rapid second call replaces the first. The view-anchored
 * overload builds a separate toast that never enters that field and places it with TOP gravity
 * just under the given view.
 */
package com.altetia.others

import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.annotation.IntDef
import androidx.annotation.StringRes
import com.altetia.base.App
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

object Toaster {

    /**
     * Holds the toast last shown by show, so the next call can cancel it; the anchored overload
     * does not set or read it.
     */
    var toast: Toast? = null

    fun shortToast(view: View, window: Window, @StringRes text: Int) {
        val toastString = App.get().getString(text)
        val toast = makeToast(toastString, Toast.LENGTH_SHORT)
        val r = Rect()

        window.decorView.getWindowVisibleDisplayFrame(r)
        val screenLoc = IntArray(2)
        view.getLocationInWindow(screenLoc)
        val xPos = screenLoc[0] - r.left
        // The view's y in the window minus the visible frame's top; e.g. a view at y 300 under a
        // frame top of 60 gives 240, and with a height of 48 the toast sits at offset 288.
        val yPos = screenLoc[1] - r.top

        val metrics = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(metrics)
        // Mode 0 is MeasureSpec.UNSPECIFIED, so the display size is passed only as a hint and the
        // toast view may measure to any size.
        val w = View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, 0)
        val h = View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, 0)
        // The safe call skips measuring when the toast has no custom view.
        toast.view?.measure(w, h)

        // Show the toast just below the anchor view
        toast.setGravity(Gravity.TOP, 0, yPos + view.height)
        toast.show()
    }

    fun shortToast(@StringRes text: Int) {
        val toastString = App.get().getString(text)
        shortToast(toastString)
    }

    fun shortToast(text: String) {
        show(text, Toast.LENGTH_SHORT)
    }

    fun longToast(@StringRes text: Int) {
        val toastString = App.get().getString(text)
        longToast(toastString)
    }

    fun longToast(text: String) {
        show(text, Toast.LENGTH_LONG)
    }

    private fun makeToast(text: String, @ToastLength length: Int): Toast {
        return Toast.makeText(App.get(), text, length)
    }

    private fun show(text: String, @ToastLength length: Int) {
        // Cancelling before reassigning drops a still-pending toast, so toasts do not queue up.
        toast?.cancel()
        toast = makeToast(text, length)
        toast?.show()
    }

    fun somethingWentWrong() {
        shortToast("Something went wrong.")
    }

    @IntDef(value = [Toast.LENGTH_SHORT, Toast.LENGTH_LONG])
    @Retention(AnnotationRetention.RUNTIME)
    private annotation class ToastLength
}
