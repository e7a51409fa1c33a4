// Stand-in for com.applovin.impl.mediation.ads.a_2: an internal class of the AppLovin MAX SDK (com.applovin:applovin-sdk), which no registry here serves; only the members this project calls, doing nothing.
package com.applovin.impl.mediation.ads;

public class a_2 {
    public static void b(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5) {}
    public static class a_3 {}
}

