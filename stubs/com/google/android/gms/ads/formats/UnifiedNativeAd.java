// Stand-in for com.google.android.gms.ads.formats.UnifiedNativeAd: the older native-ad type of Google Mobile Ads (play-services-ads), with the obfuscated getters the code calls.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.nativead.NativeAd;

public abstract class UnifiedNativeAd {
    public abstract Object zza();

    public abstract NativeAd.Image zzb();

    public abstract Double zzc();

    public abstract Object zzd();

    public abstract String zze();

    public abstract String zzf();

    public abstract String zzg();

    public abstract String zzh();

    public abstract String zzi();

    public abstract String zzj();

    public abstract java.util.List<NativeAd.Image> zzk();

}

