// Stand-in for Firebase Cloud Messaging's message (com.google.firebase.messaging.RemoteMessage).
// A run or test builds one with the public constructors (stub-only) and hands it to
// FirebaseMessaging.deliver.
package com.google.firebase.messaging;

import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;
    private final Notification notification;

    /** Stub-only: a message with its data payload and, if any, its notification part. */
    public RemoteMessage(Map<String, String> data, Notification notification) {
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
        this.notification = notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    @Override
    public String toString() {
        return "RemoteMessage{data=" + data + ", notification=" + notification + "}";
    }

    public static class Notification {
        private final String title;
        private final String body;
        private final Uri imageUrl;
        private final String clickAction;

        /** Stub-only. */
        public Notification(String title, String body, Uri imageUrl, String clickAction) {
            this.title = title;
            this.body = body;
            this.imageUrl = imageUrl;
            this.clickAction = clickAction;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public Uri getImageUrl() {
            return imageUrl;
        }

        public String getClickAction() {
            return clickAction;
        }

        @Override
        public String toString() {
            return "Notification{title=" + title + ", body=" + body + ", imageUrl=" + imageUrl + "}";
        }
    }
}
