// Stand-in for com.google.android.gms.ads.nativead.NativeAd (play-services-ads). The plain ad a load
// hands over has a headline, a body, a call to action and a solid icon; no media.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import com.google.android.gms.ads.OnPaidEventListener;

public abstract class NativeAd {
    public abstract String getHeadline();
    public abstract String getBody();
    public abstract String getCallToAction();
    public abstract Image getIcon();
    public abstract MediaContent getMediaContent();
    public abstract String getPrice();
    public abstract void setOnPaidEventListener(OnPaidEventListener listener);
    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
        public abstract Uri getUri();
        public abstract double getScale();
    }

    /** The stand-in's plain ad. */
    public static NativeAd plain(Context context) {
        return new NativeAd() {
            private final Image icon = new Image() {
                private final Drawable drawable = new ColorDrawable(0xFF9E9E9E);
                @Override public Drawable getDrawable() { return drawable; }
                @Override public Uri getUri() { return Uri.EMPTY; }
                @Override public double getScale() { return 1.0; }
            };
            @Override public String getHeadline() { return "Ad"; }
            @Override public String getBody() { return "Sponsored"; }
            @Override public String getCallToAction() { return "Open"; }
            @Override public Image getIcon() { return icon; }
            @Override public MediaContent getMediaContent() { return null; }
            @Override public String getPrice() { return null; }
            // The listener is dropped, so an ad made here never reports a paid event, unlike a
            // real native ad.
            @Override public void setOnPaidEventListener(OnPaidEventListener listener) {}
            @Override public void destroy() {}
        };
    }
}
