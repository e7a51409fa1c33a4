// Stand-in for com.applovin.impl.a1_2: an internal class of the AppLovin MAX SDK (com.applovin:applovin-sdk), which no registry here serves; only the members this project calls, doing nothing.
package com.applovin.impl;

public class a1_2 {
    public static void a(Object p0, Object p1, Object p2) {}
    public static void c(Object p0, Object p1, Object p2) {}
}

