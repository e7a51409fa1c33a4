// Stand-in for com.google.ads.mediation.AbstractAdViewAdapter: the AdMob adapter base of Google Mobile Ads (play-services-ads).
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter implements com.google.android.gms.ads.mediation.MediationNativeAdapter {
}

