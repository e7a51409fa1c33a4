// Stand-in for com.google.ads.mediation.mintegral.MintegralMediationAdapter (Google Mobile Ads Mintegral mediation adapter, not served here).
package com.google.ads.mediation.mintegral;

import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBridgeSDKFactory;

public class MintegralMediationAdapter {
    public static final String TAG = "MintegralMediationAdapter";
    /** The Mintegral SDK the adapter set up (its field name in the adapter's release build). */
    public static MBridgeSDK b = MBridgeSDKFactory.getMBridgeSDK();
}
