package com.altetia

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.altetia.dashboard.DashboardActivity
import com.altetia.localDb.sharedPref.SharedPref
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The signed-in start of the account jobs (chat, profile, delete account, push notifications). */
object AccountRun {
    /**
     * Logs in as [email] at the one-location business (ticking "remember me" if asked), closes the
     * promotion cards and waits on the dashboard until its settings and business info are in. The
     * user has let the app post notifications.
     */
    fun toDashboard(
        email: String = AppRun.CLIENT_EMAIL,
        password: String = AppRun.CLIENT_PASSWORD,
        remember: Boolean = false
    ): DashboardActivity {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        AppRun.toBusinessFinder()
        AppRun.findBusiness()
        if (remember) AppRun.click(R.id.cbRemember)
        AppRun.logIn(email, password)
        for (card in 0 until 5) {
            if (AppRun.waitFor(1000) { app.peekNextStartedActivity() != null }) break
            AppRun.view<ViewGroup>(R.id.card_stack_view)?.let { it.getChildAt(it.childCount - 1) }
                ?.findViewById<View>(R.id.imClose)?.performClick()
        }
        val dashboard = AppRun.follow() as DashboardActivity
        AppRun.waitFor { SharedPref.get()["canSendReceiveMessages"] != null && SharedPref.get()["locationtimezone"] != null }
        return dashboard
    }

    /** Opens the dashboard's side menu and taps the entry titled [title], scrolling down to it. */
    fun sideMenu(title: String) {
        AppRun.click(R.id.ivMenu)
        val items = AppRun.view<RecyclerView>(R.id.rvSideMenu)!!
        fun row() = (0 until items.childCount).map { items.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tvSideItem).text == title }
        for (position in 0 until items.adapter!!.itemCount) {
            if (row() != null) break
            items.scrollToPosition(position)
            AppRun.waitFor(100) { false }
        }
        row()!!.performClick()
        AppRun.waitFor(300) { false }
    }
}
