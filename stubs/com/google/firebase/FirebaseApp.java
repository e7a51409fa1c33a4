// Stand-in for com.google.firebase.FirebaseApp (Firebase, not served): only the members the app and
// the other Firebase stand-ins call. On a device Firebase's init provider hands it the app's context
// before the Application starts; Robolectric starts no providers, so until initializeApp is called
// the stand-in takes the process's application.
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    private final Context applicationContext;

    private FirebaseApp(Context context) {
        this.applicationContext = context.getApplicationContext();
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        // An application context other than the kept one replaces the instance in this stub;
        // Firebase keeps the first default app and returns it.
        if (instance == null || instance.applicationContext != context.getApplicationContext()) {
            instance = new FirebaseApp(context);
        }
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        return initializeApp(ActivityThread.currentApplication());
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
