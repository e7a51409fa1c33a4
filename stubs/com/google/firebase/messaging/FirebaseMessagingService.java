// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase Messaging, not
// served): a plain service whose callbacks the subclasses override; nothing delivers messages.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // Binding gets no binder in this stub; Firebase's messaging service returns a binder of
        // its own.
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
