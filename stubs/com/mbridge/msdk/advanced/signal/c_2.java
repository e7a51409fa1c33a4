// Stand-in for com.mbridge.msdk.advanced.signal.c_2: an internal class of the Mintegral SDK (com.mbridge.msdk), which no registry here serves; only the members this project calls, doing nothing.
package com.mbridge.msdk.advanced.signal;

public class c_2 {
    public static void k(Object p0, Object p1) {}
}

