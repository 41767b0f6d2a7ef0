/*
 * Stand-in for Firebase Cloud Messaging (not available here), with no network: getToken fails
 * with IOException("SERVICE_NOT_AVAILABLE") as the real SDK does offline.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }

    /**
     * Ignored here, unlike the real SDK, which keeps this setting and generates a token
     * automatically when it is enabled.
     */
    public void setAutoInitEnabled(boolean enable) {
    }
}
