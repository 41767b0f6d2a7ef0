/* Stand-in for Firebase Cloud Messaging (not available here): the base of the app's messaging service; no message ever arrives. */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
