/*
 * Exercises the chat screen opened from the side menu: the seeded conversation, sending messages,
 * and pushes handed in through FirebaseMessaging.deliver. rows() reads the visible messages in
 * adapter order, which puts the newest at index 0. heading() gets a row's date header by calling
 * the adapter's header methods directly, because the decoration draws headers instead of adding
 * them as child views. The second test stores a bad token and expects the sent message to be
 * withdrawn behind an error dialog.
 */
package com.altetia.dashboard.chat

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.altetia.AppRun
import com.altetia.R
import com.altetia.localDb.sharedPref.SharedPref
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Chat with the business. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ChatTest {
    /**
     * A getter, so every use looks the list up on the screen shown at that moment.
     */
    private val chats get() = AppRun.view<RecyclerView>(R.id.rvChats)!!

    /** The shown messages, newest first. */
    private fun rows() = (0 until chats.childCount).map { chats.getChildAt(it) }.sortedBy { chats.getChildAdapterPosition(it) }
        .map { it.findViewById<TextView>(R.id.tvMessage).text.toString() }

    /** The date header the sticky decoration draws over row [position]. */
    private fun heading(position: Int): String {
        val adapter = chats.adapter as ChatAdapter
        // A new header holder is created and bound to the given position, so no header has to be
        // on screen.
        val header = adapter.onCreateHeaderViewHolder(chats).also { adapter.onBindHeaderViewHolder(it, position) }
        return header.itemView.findViewById<TextView>(R.id.tvDate).text.toString()
    }

    private fun send(text: String) {
        AppRun.type(R.id.etMsgInput, text)
        AppRun.click(R.id.ivSendMessage)
    }

    private fun openChat() {
        AppRun.sideMenu("Send a message")
        // The three seeded messages must at least be present before any test reads rows.
        AppRun.waitFor { chats.childCount >= 3 }
    }

    @Test
    fun theConversationShowsUnderDateHeadersAndASentMessageIsStored() {
        AppRun.toDashboard()
        openChat()
        val seeded = listOf("Of course - see you soon.", "Thank you! Can I bring my own towel next time?",
            "Hi Jane, thanks for visiting Maple & Stone! Reply here any time.")
        // Where the seed starts; any newer rows come before it. With no newer rows, old is 0 and
        // rows 0 to 2 hold the seed, newest first.
        val old = rows().indexOf(seeded[0])
        assertEquals(seeded, rows().subList(old, old + 3))
        val adapter = chats.adapter as ChatAdapter
        // The first and third seeded rows share a header id, so all three sit under one date
        // heading.
        assertEquals(adapter.getHeaderId(old), adapter.getHeaderId(old + 2))

        send("   ")
        // A blank message adds nothing: the count stays at old + 3, meaning the rows before the
        // seed plus the three seeded.
        assertEquals(old + 3, adapter.itemCount)
        send("Can I move my booking to Friday?")
        assertEquals("Can I move my booking to Friday?", rows()[0])
        // The sent message becomes position 0 and falls under the "Today" heading.
        assertEquals("Today", heading(0))
        // The seeded messages are under an earlier date, so both their header id and their heading
        // text differ from the new message's.
        assertNotEquals(adapter.getHeaderId(0), adapter.getHeaderId(old + 1))
        assertNotEquals("Today", heading(old + 1))

        // a message from the business while the chat is closed counts as unread until it opens
        AppRun.click(R.id.closeScreen)
        FirebaseMessaging.deliver(AppRun.current, RemoteMessage(mapOf("message" to "new"),
            RemoteMessage.Notification("Maple & Stone", "Friday works", null, null)))
        // The unread count is kept in SharedPref under msg_count.
        assertEquals(1, SharedPref.get()["msg_count"])
        openChat()
        assertEquals(0, SharedPref.get()["msg_count"])
        // The newest row is still the message sent earlier, so the push received while the chat
        // was closed was not added as a row.
        assertEquals("Can I move my booking to Friday?", rows()[0])

        // one that comes while a reply is typed shows at the top and leaves the reply in the box
        AppRun.type(R.id.etMsgInput, "See you then")
        FirebaseMessaging.deliver(AppRun.current, RemoteMessage(mapOf("message" to "new"),
            RemoteMessage.Notification("Maple & Stone", "Friday at 10 is yours", null, null)))
        assertTrue(AppRun.waitFor { rows()[0] == "Friday at 10 is yours" })
        assertEquals("See you then", AppRun.view<TextView>(R.id.etMsgInput)!!.text.toString())
    }

    @Test
    fun aMessageTheBusinessDoesNotTakeIsTakenBackWithTheAppsMessage() {
        AppRun.toDashboard()
        openChat()
        val before = rows()
        // A token the server will not accept makes the send fail.
        SharedPref.get().save("token", "expired-session")
        send("Is parking free?")
        AppRun.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Server not responding. Please try again later!",
            dialog.findViewById<TextView>(R.id.tv_message_dialog).text.toString())
        // The rows equal those from before the send, so the refused message is not left on screen.
        assertEquals(before, rows())
    }
}
