// Stand-in for com.google.android.gms.ads.MediaContent (play-services-ads), as NativeAd.getMediaContent gives it.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public interface MediaContent {
    float getAspectRatio();
    Drawable getMainImage();
}
