// Stand-in for com.applovin.impl.sdk.f_2: an internal class of the AppLovin MAX SDK (com.applovin:applovin-sdk), which no registry here serves; only the members this project calls, doing nothing.
package com.applovin.impl.sdk;

public class f_2 {
    public static void a(Object p0) {}
}

