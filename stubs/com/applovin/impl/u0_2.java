// Stand-in for com.applovin.impl.u0_2: an internal class of the AppLovin MAX SDK (com.applovin:applovin-sdk), which no registry here serves; only the members this project calls, doing nothing.
package com.applovin.impl;

public class u0_2 {
    public static void b(Object p0, Object p1, Object p2) {}
}

