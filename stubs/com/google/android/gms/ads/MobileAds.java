// Stand-in for com.google.android.gms.ads.MobileAds (play-services-ads): initialisation answers at once, ready.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.Collections;

public class MobileAds {
    private static final RequestConfiguration requestConfiguration = new RequestConfiguration();

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The status always holds one ready adapter, with no description and zero latency, whereas
        // the real status lists each adapter the SDK set up.
        final InitializationStatus status = new InitializationStatus(Collections.singletonMap(
                "com.google.android.gms.ads.MobileAds",
                new AdapterStatus(AdapterStatus.State.READY, "", 0)));
        if (listener != null) StandInAds.post(() -> listener.onInitializationComplete(status));
    }

    public static void initialize(Context context) {
        initialize(context, null);
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }
}
