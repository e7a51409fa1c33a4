// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here serves.
// Not part of the real SDK: how the stand-in answers. Each load answers on the main thread through
// the callback the code registered: a plain ad, or the failure set here.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import java.util.function.Supplier;

public final class StandInAds {
    /** When set, every load answers with this failure instead of an ad. */
    public static volatile LoadAdError failure = null;

    private StandInAds() {}

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static <T> void answer(AdLoadCallback<T> callback, Supplier<T> ad) {
        post(() -> {
            LoadAdError f = failure;
            if (f != null) callback.onAdFailedToLoad(f);
            else callback.onAdLoaded(ad.get());
        });
    }

    /**
     * A full-screen plain ad: on the next main-loop turn it is shown and seen, then closed. The
     * callback is read at each event, as the real SDK does, so one set just after show() hears them.
     */
    public static void showFullScreen(Supplier<FullScreenContentCallback> callback, Supplier<OnPaidEventListener> paid) {
        post(() -> {
            FullScreenContentCallback c = callback.get();
            if (c != null) {
                c.onAdShowedFullScreenContent();
                c.onAdImpression();
            }
            OnPaidEventListener p = paid.get();
            if (p != null) p.onPaidEvent(plainValue());
            // The close comes on the very next turn without any user action, unlike a real
            // full-screen ad, which closes only when the user leaves it.
            post(() -> {
                FullScreenContentCallback d = callback.get();
                if (d != null) d.onAdDismissedFullScreenContent();
            });
        });
    }

    static AdValue plainValue() {
        return new AdValue(AdValue.PrecisionType.ESTIMATED, "USD", 0L);
    }
}
