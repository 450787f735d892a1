// Stands in for the Firebase Cloud Messaging library's RemoteMessage (com.google.firebase:firebase-messaging).
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

/**
 * One push message: sender, data payload and an optional notification part.
 */
public class RemoteMessage {

    private final String from;
    private final Map<String, String> data;
    private final Notification notification;

    /** title and body may be null for a data-only message. */
    public RemoteMessage(String from, Map<String, String> data, String title, String body) {
        this.from = from;
        this.data = data == null ? new HashMap<>() : new HashMap<>(data);
        this.notification = title == null && body == null ? null : new Notification(title, body);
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
