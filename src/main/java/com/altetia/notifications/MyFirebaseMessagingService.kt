/*
 * Handles incoming Firebase Cloud Messaging pushes. onMessageReceived first sends an in-process
 * "your_action" broadcast so listeners can update. It then branches on the data key "message": a
 * push without it becomes a notification built here by sendNotification, with an optional picture
 * loaded through Glide. A push with it increments the stored msg_count and is shown through
 * SendNotification with a DashboardActivity intent. Both steps test the same key, so the broadcast
 * branch and the notification branch always match.
 */
package com.altetia.notifications

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.altetia.R
import com.altetia.dashboard.DashboardActivity
import com.altetia.dashboard.chat.bean.GroupBean
import com.altetia.localDb.sharedPref.SharedPref
import com.altetia.others.Utils
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@SuppressLint("Registered")
class MyFirebaseMessagingService : FirebaseMessagingService() {

    private val TAG = "MyFirebaseMessagingServ"

    /**
     * Built only on the chat-message branch and handed to SendNotification; a new intent is
     * assigned for each such message.
     */
    private var fireBaseNotificationIntent: Intent? = null

    /**
     * Set to "message" before the dashboard intent is built, which sends it as the "notify" extra.
     */
    var flagNotification = ""
    var count : Int? = null
    /**
     * Set to true on the first chat-message push; nothing in this class resets it.
     */
    var boolean : Boolean = false

    /**
     * Firebase calls this on a worker thread, not the main thread, once for each push this service
     * receives.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data["message"]

        // No chat text: tell in-process listeners through the promoCount extra that one new
        // promotion arrived.
        if (data.isNullOrEmpty()){
            try {
                val axtionIntent = Intent("your_action")
                axtionIntent.putExtra(
                    "promoCount",
                    1
                )
                // LocalBroadcastManager delivers only inside this process, to receivers registered
                // for "your_action". Exceptions are swallowed, so a failed broadcast never stops
                // the notification below.
                LocalBroadcastManager.getInstance(this).sendBroadcast(axtionIntent)
            }catch (exe : Exception){}
        }else{

            try {
                val axtionIntent = Intent("your_action")
                // Pattern letter S means milliseconds, so seven S letters zero-pad it: 45 ms is
                // written as "0000045", not as fractional seconds.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSS", Locale.getDefault())
                val currentDateTime = dateFormat.format(Date())
                // The broadcast carries the notification body, not the data "message" value; for a
                // data-only push the body is null.
                axtionIntent.putExtra(
                    "msgRec",
                    remoteMessage.notification?.body
                )

                axtionIntent.putExtra("msgTm", currentDateTime)
                LocalBroadcastManager.getInstance(this).sendBroadcast(axtionIntent)
            }catch (exe : Exception){}

        }
        Log.e(TAG, "onMessageReceived: ${remoteMessage.toString()}" )
        Log.e(TAG, "onMessageReceivedData: ${remoteMessage.data.toString()}" )

        val message = remoteMessage.data["message"]
        // Same test as above: notification-only pushes are shown from here, and pushes with chat
        // text go to the else branch.
        if (message.isNullOrEmpty()) {
            // Nothing is shown when the push has no notification payload either.
            remoteMessage.notification?.let { message ->

                val mGroupID: String? = remoteMessage.data["conversationId"]

                Log.d("fsfsfsfsff", "COnversation ID: $mGroupID")
                Log.d("fsfsfsfsff", "msg body: ${remoteMessage.data["message"]}")
                // No image URL: post at once, passing the conversation id so sendNotification can
                // attach the group.
                if (Utils.isEmptyString(message.imageUrl?.toString())) {
                    val title = message?.title ?: "Title"
                    val body = message.body ?: "Notification Body"
                    sendNotification(mGroupID, title, body, null)
                } else {
                    // Glide must start its into() request on the main thread, so the load is
                    // posted to the main looper.
                    Handler(Looper.getMainLooper()).post(Runnable {
                        Glide.with(this)
                            .asBitmap()
                            .load(message.imageUrl)
                            .into(object : SimpleTarget<Bitmap?>() {
                                // Once the image has loaded it appears as the large icon and as
                                // the big picture. An empty group id is passed, so no group extras
                                // are attached.
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap?>?
                                ) {
                                    val title = message?.title ?: "Title"
                                    val body = message.body ?: "Notification Body"
                                    sendNotification("", title, body, resource)
                                }

                                // If the image fails to load, the text-only notification is still
                                // posted.
                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    super.onLoadFailed(errorDrawable)
                                    val title = message?.title ?: "Title"
                                    val body = message.body ?: "Notification Body"
                                    sendNotification("", title, body, null)
                                }
                            })
                    })
                }
            }
        } else {
            try {
                // Increments the stored unread chat counter; if the read or the Int cast throws,
                // the catch leaves the count unchanged.
                var message_count = SharedPref.get().get("msg_count") as Int
                message_count++
                SharedPref.get().save("msg_count", message_count)
            }catch(exe : Exception){}

            boolean = true
            flagNotification = "message"
            // The "notify" extra carries "message" to DashboardActivity.
            fireBaseNotificationIntent = Intent(this, DashboardActivity::class.java)
            fireBaseNotificationIntent!!.putExtra("notify", flagNotification)

            // The title and body, either of which may be null, are passed through unchanged.
            SendNotification.sendNotification(
                this,
                fireBaseNotificationIntent!!,
                remoteMessage.notification?.title,
                remoteMessage.notification?.body,
                null
            )
        }
    }

    /**
     * The refreshed token is only logged here.
     */
    override fun onNewToken(token: String) {
        Log.d("MyFireBaseMessaging", "NewFCM_Token")
    }


    /**
     * Builds and posts a notification that opens DashboardActivity in a fresh task. A non-empty
     * group id also attaches a GroupBean and the extra.group.data flag.
     */
    private fun sendNotification(mGroupID: String?, title: String, messageBody: String, bitmap: Bitmap?) {

        val intent: Intent
        if (Utils.isEmptyString(mGroupID)) {
            intent = Intent(this, DashboardActivity::class.java)
            // CLEAR_TASK together with NEW_TASK clears the app's existing task before the
            // dashboard starts.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        } else {
            intent = Intent(this, DashboardActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val groupBean = GroupBean()
            // toLong throws NumberFormatException on a non-numeric id such as "abc"; the -1
            // fallback applies only when the id is null.
            groupBean.mGroupId = mGroupID?.toLong() ?: -1L
            intent.putExtra("extra.data", groupBean as Serializable)
            intent.putExtra("extra.group.data", true);
        }
        // TaskStackBuilder places any parent activities declared for the dashboard below it, so
        // Back leads through them. Request code 0 with FLAG_UPDATE_CURRENT means each call
        // replaces the extras of the previous pending intent, and FLAG_IMMUTABLE is required from
        // Android 12.
        val pendingIntent: PendingIntent? =
                    TaskStackBuilder.create(this).run {

                        // Add the intent, which inflates the back stack.
                        addNextIntentWithParentStack(intent)

                        // Get the PendingIntent containing the entire back stack.
                        getPendingIntent(0,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    }

        val channelId = "com.altetia.notifications"
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // PRIORITY_HIGH only affects devices without notification channels; from Oreo on, the
        // channel's importance decides.
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.mipmap.ic_launcher_round)
            .setContentTitle(title)
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setContentIntent(pendingIntent)

        // Only a loaded image adds the large icon and the expanded picture.
        if (bitmap != null) {
            notificationBuilder.setLargeIcon(bitmap).setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap))
        }
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        val channel = NotificationChannel(
            channelId,
            "Workout Notifications",
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.description = "To show latest updates from Appointa"
        // Creating a channel that already exists changes only its name and description, so
        // repeating this on each notification keeps a single channel.
        notificationManager.createNotificationChannel(channel)
        // The fixed id 0 means each new notification replaces the one currently shown.
        notificationManager.notify(0 ,notificationBuilder.build())
    }

    /**
     * A generic single-method callback that receives a value of type C.
     */
    interface HandlerMsg<C> {
        fun call(context: C)
    }
}
