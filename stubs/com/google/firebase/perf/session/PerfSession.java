// Stands in for Firebase Performance Monitoring's session (com.google.firebase:firebase-perf),
// which no registry here serves.
package com.google.firebase.perf.session;

public class PerfSession {}
