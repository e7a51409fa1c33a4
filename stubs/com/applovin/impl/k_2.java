// Stand-in for com.applovin.impl.k_2: an internal class of the AppLovin MAX SDK (com.applovin:applovin-sdk), which no registry here serves; only the members this project calls, doing nothing.
package com.applovin.impl;

public class k_2 {
    public static void b(Object p0, Object p1, Object p2, Object p3, Object p4) {}
    public static void c(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5) {}
}

