// Stand-in for com.vungle.ads.e0_2, the Vungle SDK's InterstitialAd (obfuscated name; Vungle SDK not served here).
// A load answers on the main thread through the listener: the ad loaded.
package com.vungle.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class e0_2 extends I_2 {
    private f0_2 adListener;

    public e0_2(Context context, String placementId, e_2 adConfig) {
        super(placementId);
    }

    public void setAdListener(f0_2 listener) { adListener = listener; }

    public void load(String adMarkup) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) adListener.onAdLoaded(this);
        });
    }
}
