// Stands in for the Firebase Cloud Messaging library's RemoteMessage (com.google.firebase:firebase-messaging).
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * One push message, read from the extras it is delivered with: "from" is the sender,
 * "gcm.notification.title" and "gcm.notification.body" the notification part, every other key the
 * data payload.
 */
public class RemoteMessage {

    private static final String NOTIFICATION_PREFIX = "gcm.notification.";

    private final String from;
    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    public RemoteMessage(Bundle bundle) {
        from = bundle.getString("from");
        for (String key : bundle.keySet()) {
            if (!key.equals("from") && !key.startsWith(NOTIFICATION_PREFIX)) data.put(key, bundle.getString(key));
        }
        String title = bundle.getString(NOTIFICATION_PREFIX + "title");
        String body = bundle.getString(NOTIFICATION_PREFIX + "body");
        notification = title == null && body == null ? null : new Notification(title, body);
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
