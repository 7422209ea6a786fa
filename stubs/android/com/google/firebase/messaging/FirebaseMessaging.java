// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging.FirebaseMessaging), a cloud service
// whose SDK no reachable registry serves. It hands out a local token (kept until deleteToken) and
// delivers a message that a run or test sends (deliver, stub-only) to the app's messaging service.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();
    private String token;

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public synchronized Task<String> getToken() {
        if (token == null) {
            token = "local-" + UUID.randomUUID();
        }
        return Tasks.forResult(token);
    }

    public synchronized Task<Void> deleteToken() {
        token = null;
        return Tasks.forResult(null);
    }

    /**
     * Stub-only: delivers the message to every service the app's manifest declares for
     * com.google.firebase.MESSAGING_EVENT, on the calling thread; returns how many got it.
     */
    public static int deliver(Context context, RemoteMessage message) throws ReflectiveOperationException {
        Intent intent = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        for (ResolveInfo info : services) {
            FirebaseMessagingService service = (FirebaseMessagingService) Class.forName(info.serviceInfo.name)
                    .getDeclaredConstructor().newInstance();
            service.attach(context.getApplicationContext());
            service.onCreate();
            try {
                service.onMessageReceived(message);
            } finally {
                service.onDestroy();
            }
        }
        return services.size();
    }
}
