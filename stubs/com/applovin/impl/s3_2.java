// Stand-in for com.applovin.impl.s3_2: an internal class of the AppLovin MAX SDK (com.applovin:applovin-sdk), which no registry here serves; only the members this project calls, doing nothing.
package com.applovin.impl;

public class s3_2 {
    public static void d(Object p0, Object p1, Object p2) {}
    public static void g(Object p0, Object p1, Object p2) {}
}

