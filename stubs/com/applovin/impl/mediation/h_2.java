// Stand-in for com.applovin.impl.mediation.h_2: an internal class of the AppLovin MAX SDK (com.applovin:applovin-sdk), which no registry here serves; only the members this project calls, doing nothing.
package com.applovin.impl.mediation;

public class h_2 {
    public static void p(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5) {}
}

