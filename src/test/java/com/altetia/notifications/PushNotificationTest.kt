/*
 * Robolectric tests that push a message through FirebaseMessaging.deliver and check what the app
 * does with it. A chat message updates the open chat list, posts exactly one notification whose
 * title and text come from the message, and tapping that notification lands on DashboardActivity.
 * A promotion posts a notification with a big picture only when the message carries an image URI,
 * and its tap also targets DashboardActivity. Both tests start from AppRun.toDashboard, so login
 * and saving the push token are done before anything is delivered.
 */
package com.altetia.notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.altetia.AppRun
import com.altetia.R
import com.altetia.dashboard.DashboardActivity
import com.altetia.localDb.sharedPref.SharedPref
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Push notifications through the messaging stand-in. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    /**
     * A getter, so each read queries the notification manager's shadow again and sees what was
     * posted since the last read.
     */
    private val notifications get() =
        shadowOf(AppRun.current.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /**
     * The data map becomes the message payload; a null image gives a notification without a
     * picture.
     */
    private fun deliver(data: Map<String, String>, title: String, body: String, image: Uri? = null) {
        // Delivery must report 1, or the test stops here before any screen is checked.
        assertEquals(1, FirebaseMessaging.deliver(AppRun.current, RemoteMessage(data, RemoteMessage.Notification(title, body, image, null))))
    }

    /**
     * Null when the notification has no such extra.
     */
    private fun Notification.text(key: String) = extras.getCharSequence(key)?.toString()

    @Test
    fun theTokenIsSavedAtLoginAndAMessageUpdatesTheOpenChatAndNotifiesIntoTheDashboard() {
        AppRun.toDashboard()
        // The token the app saved must be one the server holds for the logged-in client.
        val token = SharedPref.get().get("fcm_token", "")
        assertTrue(AppRun.server.pushTokens(AppRun.CLIENT_EMAIL).contains(token))

        // The chat screen is opened first, so the message reaches a chat that is already showing.
        AppRun.sideMenu("Send a message")
        deliver(mapOf("message" to "1", "conversationId" to "conv-1001-101"), "Maple & Stone", "Yes, Friday at 3 works")
        // The condition never holds, so this only lets 300 ms pass while the list refreshes.
        AppRun.waitFor(300) { false }
        val chats = AppRun.view<RecyclerView>(R.id.rvChats)!!
        // Child order in a RecyclerView need not match adapter order, so the row bound to the
        // lowest adapter position is chosen; the new message is expected there.
        val first = (0 until chats.childCount).map { chats.getChildAt(it) }.minBy { chats.getChildAdapterPosition(it) }
        assertEquals("Yes, Friday at 3 works", first.findViewById<TextView>(R.id.tvMessage).text.toString())

        // single() fails when none or more than one notification was posted.
        val notification = notifications.single()
        assertEquals("Maple & Stone", notification.text(Notification.EXTRA_TITLE))
        assertEquals("Yes, Friday at 3 works", notification.text(Notification.EXTRA_TEXT))
        // Firing the content intent and following what it starts must reach the dashboard.
        notification.contentIntent.send()
        assertTrue(AppRun.follow() is DashboardActivity)
    }

    @Test
    fun aPromotionShowsItsPictureWhenItHasOne() {
        AppRun.toDashboard()
        // No data and no image: the notification must have no picture extra.
        deliver(emptyMap(), "Spring offer", "20% off facials this week")
        AppRun.waitFor { notifications.isNotEmpty() }
        assertNull(notifications.last().extras.get(Notification.EXTRA_PICTURE))

        // Built on the stored baseURL, which ends in a slash, so the image is served by the same
        // server the app talks to.
        val picture = "${SharedPref.get().get("baseURL", "")}storage/Promotion/7001/promo-img-1/Formated?ClientId=1001&MimeType=image/png"
        deliver(emptyMap(), "Summer offer", "Free hand massage", Uri.parse(picture))
        // Waits for the second notification before picking one by title.
        AppRun.waitFor { notifications.size == 2 }
        val withPicture = notifications.first { it.text(Notification.EXTRA_TITLE) == "Summer offer" }
        assertNotNull(withPicture.extras.get(Notification.EXTRA_PICTURE))
        // savedIntent reveals the target activity without firing the intent.
        assertEquals(DashboardActivity::class.java.name, shadowOf(withPicture.contentIntent).savedIntent.component!!.className)
    }
}
