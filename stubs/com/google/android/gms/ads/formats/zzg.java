// Stand-in for com.google.android.gms.ads.formats.zzg: an internal listener of Google Mobile Ads (play-services-ads).
package com.google.android.gms.ads.formats;

public interface zzg {
    void zzb(com.google.android.gms.internal.ads.zzbhi customAd, String assetName);
}

