// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus (play-services-ads).
package com.google.android.gms.ads.initialization;

import java.util.Map;

/**
 * Unlike the SDK's interface, this is a class that wraps the map it is given.
 */
public class InitializationStatus {
    private final Map<String, AdapterStatus> adapterStatusMap;

    public InitializationStatus(Map<String, AdapterStatus> adapterStatusMap) {
        this.adapterStatusMap = adapterStatusMap;
    }

    public Map<String, AdapterStatus> getAdapterStatusMap() {
        return adapterStatusMap;
    }
}
