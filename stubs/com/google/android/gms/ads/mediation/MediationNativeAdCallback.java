// Stand-in for com.google.android.gms.ads.mediation.MediationNativeAdCallback: a class of Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here serves.
package com.google.android.gms.ads.mediation;

public interface MediationNativeAdCallback extends MediationAdCallback {
    void onVideoComplete();
}

