// Stand-in for com.vungle.mediation.VungleInterstitialAdapter (Google Mobile Ads Vungle mediation
// adapter, not served here): its state and the synthetic accessors (g..n) its lambdas call.
package com.vungle.mediation;

import android.widget.RelativeLayout;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.vungle.ads.Q1;
import com.vungle.ads.e0_2;

/**
 * Only holds state for the accessors; the request and show methods that the SDK's adapter
 * interfaces require are absent, so nothing here loads or shows an ad.
 */
public class VungleInterstitialAdapter implements MediationInterstitialAdapter, MediationBannerAdapter {
    private Q1 bannerAdView;
    private RelativeLayout bannerLayout;
    private e0_2 interstitialAd;
    private MediationBannerListener mediationBannerListener;
    private MediationInterstitialListener mediationInterstitialListener;

    public static Q1 g(VungleInterstitialAdapter a) { return a.bannerAdView; }
    public static RelativeLayout h(VungleInterstitialAdapter a) { return a.bannerLayout; }
    public static e0_2 i(VungleInterstitialAdapter a) { return a.interstitialAd; }
    public static MediationBannerListener j(VungleInterstitialAdapter a) { return a.mediationBannerListener; }
    public static MediationInterstitialListener k(VungleInterstitialAdapter a) { return a.mediationInterstitialListener; }
    public static void l(VungleInterstitialAdapter a, Q1 v) { a.bannerAdView = v; }
    public static void m(VungleInterstitialAdapter a, RelativeLayout v) { a.bannerLayout = v; }
    public static void n(VungleInterstitialAdapter a, e0_2 v) { a.interstitialAd = v; }
}
