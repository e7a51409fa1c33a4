// Stand-in for com.google.ads.mediation.pangle.PangleMediationAdapter (Google Mobile Ads Pangle mediation adapter, not served here).
package com.google.ads.mediation.pangle;

public class PangleMediationAdapter {
    public static final String TAG = "PangleMediationAdapter";
}
