// Stand-in for com.google.android.gms.ads.initialization.AdapterStatus (play-services-ads).
package com.google.android.gms.ads.initialization;

/**
 * Unlike the Google Mobile Ads SDK, where AdapterStatus is an interface, this is a class built
 * from given values.
 */
public class AdapterStatus {
    public enum State { NOT_READY, READY }

    private final State state;
    private final String description;
    private final int latency;

    public AdapterStatus(State state, String description, int latency) {
        this.state = state;
        this.description = description;
        this.latency = latency;
    }

    public State getInitializationState() { return state; }
    public String getDescription() { return description; }
    public int getLatency() { return latency; }
}
