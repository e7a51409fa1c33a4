// Stand-in for com.google.android.gms.ads.AdView (play-services-ads): a banner view. A load answers
// through the AdListener on the main thread: a plain banner (a text "Ad") or StandInAds.failure.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdSize getAdSize() { return adSize; }
    public void setAdSize(AdSize adSize) { this.adSize = adSize; }
    public String getAdUnitId() { return adUnitId; }
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public AdListener getAdListener() { return adListener; }
    public void setAdListener(AdListener adListener) { this.adListener = adListener; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { this.onPaidEventListener = listener; }

    public void loadAd(AdRequest request) {
        StandInAds.post(() -> {
            LoadAdError failure = StandInAds.failure;
            if (failure != null) {
                if (adListener != null) adListener.onAdFailedToLoad(failure);
                return;
            }
            // The request is ignored and a centred text takes the place of the creative, where the
            // real view renders the served ad.
            removeAllViews();
            TextView text = new TextView(getContext());
            text.setText("Ad");
            text.setGravity(Gravity.CENTER);
            int height = adSize == null ? LayoutParams.WRAP_CONTENT : adSize.getHeightInPixels(getContext());
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, height));
            if (adListener != null) {
                // onAdImpression comes straight after onAdLoaded, even for a view never on screen,
                // unlike the real banner, which waits until it is seen.
                adListener.onAdLoaded();
                adListener.onAdImpression();
            }
            if (onPaidEventListener != null) onPaidEventListener.onPaidEvent(StandInAds.plainValue());
        });
    }

    public void pause() {}
    public void resume() {}

    public void destroy() {
        removeAllViews();
    }
}
