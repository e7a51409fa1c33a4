// Stand-in for com.applovin.mediation.nativeAds.MaxNativeAdView: an internal class of the AppLovin MAX SDK (com.applovin:applovin-sdk), which no registry here serves; only the members this project calls, doing nothing.
package com.applovin.mediation.nativeAds;

public class MaxNativeAdView {
    public static void b(Object p0, Object p1) {}
    public static void c(Object p0) {}
}

