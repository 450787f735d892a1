// Stands in for the Firebase Cloud Messaging library's RemoteMessage (com.google.firebase:firebase-messaging).
package com.google.firebase.messaging;

import java.util.Map;

/**
 * One push message: sender, data payload and an optional notification part. Only the library
 * creates one; nothing here does.
 */
public class RemoteMessage {

    private String from;
    private Map<String, String> data;
    private Notification notification;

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
        private String title;
        private String body;

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
