// Stand-in for com.vungle.ads.internal.load.k_2: an internal class of the Vungle / Liftoff Monetize SDK (com.vungle:vungle-ads), which no registry here serves; only the members this project calls, doing nothing.
package com.vungle.ads.internal.load;

public class k_2 {
}

