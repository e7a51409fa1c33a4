// Stand-in for com.applovin.impl.o_2: an internal class of the AppLovin MAX SDK (com.applovin:applovin-sdk), which no registry here serves; only the members this project calls, doing nothing.
package com.applovin.impl;

public class o_2 {
    public static void d(Object p0, Object p1, Object p2, Object p3, Object p4) {}
}

