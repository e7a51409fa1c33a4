// Stand-in for com.google.ads.mediation.a_2: the AdMob adapter's own native-ad mapper in Google Mobile Ads (play-services-ads), which no registry here serves.
package com.google.ads.mediation;

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

public class a_2 extends UnifiedNativeAdMapper {}
