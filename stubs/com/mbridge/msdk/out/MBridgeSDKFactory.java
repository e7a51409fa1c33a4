// Stand-in for com.mbridge.msdk.out.MBridgeSDKFactory (Mintegral SDK, not served here): one SDK
// object that keeps the privacy settings it is given.
package com.mbridge.msdk.out;

import android.content.Context;
import com.mbridge.msdk.MBridgeSDK;

public class MBridgeSDKFactory {
    private static final Sdk sdk = new Sdk();

    public static MBridgeSDK getMBridgeSDK() {
        return sdk;
    }

    private static final class Sdk implements MBridgeSDK {
        volatile int consentStatus = -1;
        volatile boolean doNotTrack;
        volatile boolean coppa;

        @Override public void setConsentStatus(Context context, int status) { consentStatus = status; }
        @Override public void setDoNotTrackStatus(boolean doNotTrack) { this.doNotTrack = doNotTrack; }
        @Override public void setCoppaStatus(Context context, boolean coppa) { this.coppa = coppa; }
    }
}
