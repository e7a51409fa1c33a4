// Stand-in for com.applovin.mediation.adapters.AppLovinAdapterAdViewListener: an internal class of the AppLovin MAX SDK (com.applovin:applovin-sdk), which no registry here serves; only the members this project calls, doing nothing.
package com.applovin.mediation.adapters;

public class AppLovinAdapterAdViewListener {
    public static void a(Object p0, Object p1) {}
}

