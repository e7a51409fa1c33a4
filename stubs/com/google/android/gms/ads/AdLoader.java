// Stand-in for com.google.android.gms.ads.AdLoader (play-services-ads): native ad loads. Each ad
// asked for answers on the main thread: a plain NativeAd to the OnNativeAdLoadedListener, or
// StandInAds.failure to the AdListener.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final Context context;
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;
    private int pending;

    AdLoader(Builder builder) {
        this.context = builder.context;
        this.adUnitId = builder.adUnitId;
        this.nativeListener = builder.nativeListener;
        this.adListener = builder.adListener;
    }

    public void loadAd(AdRequest request) {
        loadAds(request, 1);
    }

    public void loadAds(AdRequest request, int maxNumberOfAds) {
        for (int i = 0; i < Math.max(1, maxNumberOfAds); i++) {
            pending++;
            StandInAds.post(() -> {
                pending--;
                LoadAdError failure = StandInAds.failure;
                if (failure != null) {
                    if (adListener != null) adListener.onAdFailedToLoad(failure);
                    return;
                }
                // Each loaded ad also fires onAdImpression at once, on load, even if it is never
                // shown; the real SDK reports an impression only once the ad is on screen.
                if (nativeListener != null) nativeListener.onNativeAdLoaded(NativeAd.plain(context));
                if (adListener != null) adListener.onAdImpression();
            });
        }
    }

    public boolean isLoading() {
        return pending > 0;
    }

    public static class Builder {
        final Context context;
        final String adUnitId;
        NativeAd.OnNativeAdLoadedListener nativeListener;
        AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        /**
         * The options are dropped here, while the real loader applies them to every native ad it
         * loads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
