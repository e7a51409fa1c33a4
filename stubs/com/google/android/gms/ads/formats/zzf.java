// Stand-in for com.google.android.gms.ads.formats.zzf: an internal listener of Google Mobile Ads (play-services-ads).
package com.google.android.gms.ads.formats;

public interface zzf {
    void zzc(com.google.android.gms.internal.ads.zzbhi customAd);
}

