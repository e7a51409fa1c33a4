// Stand-in for com.applovin.impl.y7: an internal class of the AppLovin MAX SDK (com.applovin:applovin-sdk), which no registry here serves; only the members this project calls, doing nothing.
package com.applovin.impl;

public class y7 {
    public static void f(Object p0, Object p1, Object p2) {}
}

