// Stands in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which no registry
// here serves: what the code logs is kept in memory; nothing is sent.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final List<String> logs = new ArrayList<>();
    private final Map<String, String> customKeys = new LinkedHashMap<>();
    private final List<Throwable> exceptions = new ArrayList<>();

    public static FirebaseCrashlytics getInstance() { return INSTANCE; }

    public synchronized void log(String message) { logs.add(message); }

    public synchronized void setCustomKey(String key, String value) { customKeys.put(key, value); }

    public synchronized void recordException(Throwable throwable) { exceptions.add(throwable); }

    public synchronized void recordException(Throwable throwable, Map<String, String> keys) {
        customKeys.putAll(keys);
        exceptions.add(throwable);
    }
}
