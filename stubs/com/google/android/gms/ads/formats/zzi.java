// Stand-in for com.google.android.gms.ads.formats.zzi: an internal listener of Google Mobile Ads (play-services-ads).
package com.google.android.gms.ads.formats;

public interface zzi {
    void zza(UnifiedNativeAd ad);
}

