// Stand-in for com.mbridge.msdk.MBridgeSDK (Mintegral SDK, not served here): records the privacy settings it is given.
package com.mbridge.msdk;

import android.content.Context;

public interface MBridgeSDK {
    void setConsentStatus(Context context, int status);

    void setDoNotTrackStatus(boolean doNotTrack);

    void setCoppaStatus(Context context, boolean coppa);
}
