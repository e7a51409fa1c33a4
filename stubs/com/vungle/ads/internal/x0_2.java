// Stand-in for com.vungle.ads.internal.x0_2: an internal class of the Vungle / Liftoff Monetize SDK (com.vungle:vungle-ads), which no registry here serves; only the members this project calls, doing nothing.
package com.vungle.ads.internal;

public class x0_2 {
    public static void a(Object p0) {}
}

