// Stand-in for com.applovin.impl.mediation.MediationServiceImpl: an internal class of the AppLovin MAX SDK (com.applovin:applovin-sdk), which no registry here serves; only the members this project calls, doing nothing.
package com.applovin.impl.mediation;

public class MediationServiceImpl {
    public static void e(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5) {}
}

