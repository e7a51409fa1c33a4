// Stand-in for com.applovin.impl.adview.a_2: an internal class of the AppLovin MAX SDK (com.applovin:applovin-sdk), which no registry here serves; only the members this project calls, doing nothing.
package com.applovin.impl.adview;

public class a_2 {
    public static void a(Object p0, Object p1) {}
    public static void o(Object p0, Object p1, Object p2) {}
    public static void p(Object p0, Object p1) {}
    public static void r(Object p0, Object p1) {}
    public static void t(Object p0, Object p1) {}
}

