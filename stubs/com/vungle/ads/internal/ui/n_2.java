// Stand-in for com.vungle.ads.internal.ui.n_2: an internal class of the Vungle / Liftoff Monetize SDK (com.vungle:vungle-ads), which no registry here serves; only the members this project calls, doing nothing.
package com.vungle.ads.internal.ui;

public class n_2 {
    public static void a(Object p0, Object p1) {}
    public static void b(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5) {}
}

