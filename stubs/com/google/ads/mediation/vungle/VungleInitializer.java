// Stand-in for com.google.ads.mediation.vungle.VungleInitializer (Google Mobile Ads Vungle mediation adapter, not served here).
package com.google.ads.mediation.vungle;

import com.google.android.gms.ads.AdError;

public class VungleInitializer {
    public interface VungleInitializationListener {
        void onInitializeSuccess();

        void onInitializeError(AdError error);
    }
}
