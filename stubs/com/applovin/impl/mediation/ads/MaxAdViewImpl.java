// Stand-in for com.applovin.impl.mediation.ads.MaxAdViewImpl: an internal class of the AppLovin MAX SDK (com.applovin:applovin-sdk), which no registry here serves; only the members this project calls, doing nothing.
package com.applovin.impl.mediation.ads;

public class MaxAdViewImpl {
    public static void m(Object p0, Object p1, Object p2) {}
}

