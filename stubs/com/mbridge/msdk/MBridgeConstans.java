// Stand-in for com.mbridge.msdk.MBridgeConstans (Mintegral SDK, not served here).
package com.mbridge.msdk;

public class MBridgeConstans {
    public static final int IS_SWITCH_OFF = 0;
    public static final int IS_SWITCH_ON = 1;
}
