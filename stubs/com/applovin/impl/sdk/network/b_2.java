// Stand-in for com.applovin.impl.sdk.network.b_2: an internal class of the AppLovin MAX SDK (com.applovin:applovin-sdk), which no registry here serves; only the members this project calls, doing nothing.
package com.applovin.impl.sdk.network;

public class b_2 {
    public static void d(Object p0) {}
    public static void e(Object p0, Object p1, Object p2) {}
}

