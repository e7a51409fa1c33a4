// Stands in for Firebase Performance Monitoring's gauge message (com.google.firebase:firebase-perf),
// which no registry here serves.
package com.google.firebase.perf.v1;

public class GaugeMetric {}
