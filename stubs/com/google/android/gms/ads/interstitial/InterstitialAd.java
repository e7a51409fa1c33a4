// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd (play-services-ads). A load
// answers on the main thread with a plain ad or StandInAds.failure; show() reports the ad shown and
// seen, then closed, on the next main-loop turns.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.StandInAds;

public abstract class InterstitialAd {
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;

    protected InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // The context and request are ignored and nothing is fetched, where the real load requests
        // an ad from the network.
        StandInAds.answer(callback, () -> new InterstitialAd(adUnitId) {});
    }

    public String getAdUnitId() { return adUnitId; }
    public FullScreenContentCallback getFullScreenContentCallback() { return fullScreenContentCallback; }
    public void setFullScreenContentCallback(FullScreenContentCallback callback) { fullScreenContentCallback = callback; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { onPaidEventListener = listener; }

    public void show(Activity activity) {
        // The activity is not used here, while the real ad shows itself over it.
        StandInAds.showFullScreen(() -> fullScreenContentCallback, () -> onPaidEventListener);
    }
}
