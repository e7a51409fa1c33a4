// Stand-in for com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer: an internal class of the AppLovin MAX SDK (com.applovin:applovin-sdk), which no registry here serves; only the members this project calls, doing nothing.
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
    public static void a(Object p0, Object p1) {}
    public static void c(Object p0) {}
}

