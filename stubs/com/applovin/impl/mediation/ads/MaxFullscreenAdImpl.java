// Stand-in for com.applovin.impl.mediation.ads.MaxFullscreenAdImpl: an internal class of the AppLovin MAX SDK (com.applovin:applovin-sdk), which no registry here serves; only the members this project calls, doing nothing.
package com.applovin.impl.mediation.ads;

public class MaxFullscreenAdImpl {
    public static void e(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5) {}
    public static void i(Object p0) {}
    public static class b_2 {
        public static void a(Object p0, Object p1, Object p2) {}
        public static void d(Object p0) {}
    }
}

