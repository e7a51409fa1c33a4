// Stand-in for com.google.ads.mediation.pangle.renderer.PangleInterstitialAd (Google Mobile Ads Pangle mediation adapter, not served here): holds the ad's mediation callback.
package com.google.ads.mediation.pangle.renderer;

import com.google.android.gms.ads.mediation.MediationAdCallback;

public class PangleInterstitialAd {
    /** The callback the adapter reports this ad's events to (its field name in the adapter's release build). */
    public MediationAdCallback f;
}
