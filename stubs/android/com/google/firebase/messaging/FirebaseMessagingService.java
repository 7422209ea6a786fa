// Stand-in for Firebase Cloud Messaging's service base class (com.google.firebase.messaging.FirebaseMessagingService).
// The app's subclass is declared in the manifest with the action com.google.firebase.MESSAGING_EVENT;
// FirebaseMessaging.deliver (stub-only) hands it messages, as the FCM client would.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    /** Gives a service made outside the system its context, as the system does before onCreate. */
    void attach(Context context) {
        attachBaseContext(context);
    }
}
