// Stand-in for com.applovin.impl.d5: an internal class of the AppLovin MAX SDK (com.applovin:applovin-sdk), which no registry here serves; only the members this project calls, doing nothing.
package com.applovin.impl;

public class d5 {
    public static void e(Object p0, Object p1, Object p2) {}
}

