// Stand-in for com.vungle.ads.internal.util.m: an internal class of the Vungle / Liftoff Monetize SDK (com.vungle:vungle-ads), which no registry here serves; only the members this project calls, doing nothing.
package com.vungle.ads.internal.util;

public class m {
    public static void a(Object p0, Object p1) {}
    public static void b(Object p0, Object p1) {}
}

