// Stands in for Firebase Performance Monitoring's transport (com.google.firebase:firebase-perf),
// which no registry here serves: nothing is sent.
package com.google.firebase.perf.transport;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.GaugeMetric;

public class TransportManager {
    public void log(GaugeMetric gaugeMetric, ApplicationProcessState appState) {}
}
