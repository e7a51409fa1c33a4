// Stand-in for com.vungle.ads.I_2, the Vungle SDK's BaseAd (obfuscated name; Vungle SDK not served here).
package com.vungle.ads;

public class I_2 {
    private final String placementId;

    protected I_2(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() { return placementId; }
}
