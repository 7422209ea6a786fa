/*
 * Builds and posts a high-importance system notification whose tap opens the given intent on top
 * of its parent activity stack. The channel id and channel name both come from the app_name
 * string, and the channel is created on every call before notify. When a bitmap is given, it
 * becomes both the large icon and an expanded picture.
 */
package com.altetia.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import com.altetia.R
import com.altetia.base.App

class SendNotification {
    companion object {
        fun sendNotification(context: Context, intent: Intent, title: String?, messageBody: String?, bitmap: Bitmap?) {
            // The current time in milliseconds cut to its low 32 bits, so it may be negative. It
            // is reused as the notification id, so a later call normally adds a new notification
            // rather than replacing the previous one.
            val requestCode = System.currentTimeMillis().toInt()
            val stackBuilder = TaskStackBuilder.create(context)
            stackBuilder.addNextIntentWithParentStack(intent)
            val resultPendingIntent = stackBuilder.getPendingIntent(requestCode, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            val channelId = App.get().getString(R.string.app_name)
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder: NotificationCompat.Builder = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setStyle(NotificationCompat.BigTextStyle())
                .setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
                .setSound(defaultSoundUri)
                .setPriority(Notification.PRIORITY_HIGH)
                .setCategory("msg")
                .setContentIntent(resultPendingIntent)

            // The picture style replaces the BigTextStyle set above, because the builder keeps
            // only the last style.
            bitmap?.let { bmImg ->
                notificationBuilder.setLargeIcon(bmImg).setStyle(NotificationCompat.BigPictureStyle().bigPicture(bmImg))
            }

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val channel = NotificationChannel(channelId, App.get().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(channel)

            val mNotificationId = System.currentTimeMillis()
            notificationManager.notify(requestCode, notificationBuilder.build())
        }
    }
}
