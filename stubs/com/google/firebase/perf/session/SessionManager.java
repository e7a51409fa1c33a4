// Stands in for Firebase Performance Monitoring's session manager (com.google.firebase:firebase-perf),
// which no registry here serves: no gauges are collected.
package com.google.firebase.perf.session;

import android.content.Context;

public class SessionManager {
    public void initializeGaugeCollection(Context appContext, PerfSession perfSession) {}
}
