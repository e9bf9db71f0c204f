// Stand-in for Firebase Messaging's FirebaseMessagingService: a plain Service; a run hands it a token or a
// RemoteMessage by calling onNewToken / onMessageReceived, as the client library would.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }
}
