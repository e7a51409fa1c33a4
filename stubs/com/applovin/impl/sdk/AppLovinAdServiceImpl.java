// Stand-in for com.applovin.impl.sdk.AppLovinAdServiceImpl: an internal class of the AppLovin MAX SDK (com.applovin:applovin-sdk), which no registry here serves; only the members this project calls, doing nothing.
package com.applovin.impl.sdk;

public class AppLovinAdServiceImpl {
    public static void a(Object p0, Object p1, Object p2, Object p3, Object p4) {}
}

