/*
 * An alternative FCM handler: it logs each push and, when the notification has both a title and a
 * body, shows it through SendNotification with the app's launch intent. Refreshed tokens are
 * passed to SaveFCMToken.
 */
package com.altetia.notifications

import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

@SuppressLint("Registered")
class NewMyFirebaseMessagingService : FirebaseMessagingService() {

    private var fireBaseNotificationIntent: Intent? = null

    var flagNotification = ""

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        Log.d("remoteMsgTotalResp: ", "" + remoteMessage.data.size)
        Log.d("remoteMsgTotalResp: ", "" + remoteMessage.data.entries)
        Log.d("remoteMsgTotalResp: ", "" + remoteMessage.data.values)

        Log.d("remoteMessageNN", "" + remoteMessage.notification)
        Log.d("remoteMessageDD", "" + 1 + remoteMessage.data["notification"])
        Log.d("remoteMessageDD", "" + "+jsonData" + remoteMessage.data)
        Log.d("remoteMessageDDN", "" + 1 + remoteMessage.notification?.clickAction)
        Log.d("remoteMessageReceivedT", "" + 1 + remoteMessage.notification?.body)


        // Falls back to an empty Intent when the package has no launcher activity.
        fireBaseNotificationIntent = packageManager.getLaunchIntentForPackage(packageName) ?: Intent()

        // Data-only pushes, and pushes missing a title or body, are logged but not shown.
        if(remoteMessage.notification?.title != null && remoteMessage.notification!!.body != null){
            SendNotification.sendNotification(this, fireBaseNotificationIntent!!,remoteMessage.notification?.title,remoteMessage.notification!!.body,null)
        }

        // Plain assignment replaces every flag already on the intent, including the
        // FLAG_ACTIVITY_NEW_TASK that getLaunchIntentForPackage sets.
        fireBaseNotificationIntent?.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
    }

    override fun onNewToken(token: String) {
        SaveFCMToken.saveToken(token)
    }
}
