// Stand-in for com.google.ads.mediation.facebook.rtb.FacebookRtbNativeAd (Google Mobile Ads Meta mediation adapter, not served here): holds the ad's mediation callback.
package com.google.ads.mediation.facebook.rtb;

import com.google.android.gms.ads.mediation.MediationNativeAdCallback;

public class FacebookRtbNativeAd {
    /** The callback the adapter reports this ad's events to (its field name in the adapter's release build). */
    public MediationNativeAdCallback d;
}
