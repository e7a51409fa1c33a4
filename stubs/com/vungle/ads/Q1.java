// Stand-in for com.vungle.ads.Q1, the Vungle SDK's banner view (obfuscated name; Vungle SDK not served here).
// A load answers on the main thread through the listener: the banner loaded.
package com.vungle.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

public class Q1 extends RelativeLayout {
    private final I_2 ad;
    private C_2 adListener;

    public Q1(Context context, String placementId, C1_2 adSize) {
        super(context);
        ad = new I_2(placementId);
    }

    public void setAdListener(C_2 listener) { adListener = listener; }

    public void load(String adMarkup) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) adListener.onAdLoaded(ad);
        });
    }
}
