// Stand-in for com.applovin.impl.sdk.d: an internal class of the AppLovin MAX SDK (com.applovin:applovin-sdk), which no registry here serves; only the members this project calls, doing nothing.
package com.applovin.impl.sdk;

public class d {
    public static void a(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5) {}
    public interface a_2 {
        void a(com.applovin.impl.sdk.ad.b_2 ad, String message);
    }
}

