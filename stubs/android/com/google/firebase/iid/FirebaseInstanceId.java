// Stands in for the Firebase Instance ID library (com.google.firebase:firebase-iid), not served by the registry.
package com.google.firebase.iid;

import java.util.UUID;

/**
 * The install's push token: generated once, kept in memory.
 */
public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized String getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        return token;
    }
}
