// Stand-in for com.google.ads.mediation.mintegral.MintegralConstants (Google Mobile Ads Mintegral mediation adapter, not served here).
package com.google.ads.mediation.mintegral;

import com.google.android.gms.ads.AdError;

public class MintegralConstants {
    public static final String MINTEGRAL_SDK_ERROR_DOMAIN = "com.mbridge.msdk";

    public static AdError createSdkError(int code, String message) {
        return new AdError(code, message, MINTEGRAL_SDK_ERROR_DOMAIN);
    }
}
