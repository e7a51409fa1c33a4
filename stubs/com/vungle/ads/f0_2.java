// Stand-in for com.vungle.ads.f0_2, the Vungle SDK's InterstitialAdListener (obfuscated name; Vungle SDK not served here).
package com.vungle.ads;

public interface f0_2 {
    void onAdLoaded(I_2 baseAd);

    void onAdStart(I_2 baseAd);

    void onAdImpression(I_2 baseAd);

    void onAdEnd(I_2 baseAd);

    void onAdClicked(I_2 baseAd);

    void onAdLeftApplication(I_2 baseAd);

    void onAdFailedToLoad(I_2 baseAd, R1_2 adError);

    void onAdFailedToPlay(I_2 baseAd, R1_2 adError);
}
