/*
 * Relays ad SDK callbacks to the mediation listener that VungleInterstitialAdapter hands out,
 * picking the path by adType. Type 0 reads the listener through VungleInterstitialAdapter.j and
 * any other value through VungleInterstitialAdapter.k. The listener is fetched again on every
 * event, and the adapter itself is passed as the ad argument of each forwarded call. When the
 * fetched listener is null, the event is dropped. Load errors are first converted to an AdError
 * and logged, and play errors are only logged.
 */
package app.ads.vungle;

import android.util.Log;

import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.vungle.ads.C_2;
import com.vungle.ads.I_2;
import com.vungle.ads.R1_2;
import com.vungle.ads.f0_2;
import com.vungle.mediation.VungleInterstitialAdapter;

public final class VungleAdEventRelay implements C_2, f0_2 {
    // 0 relays events of the banner, any other value those of the interstitial.
    public final int adType;
    /**
     * Serves both as the argument to j or k on each event and as the ad reported to the listener.
     */
    public final VungleInterstitialAdapter adapter;

    public VungleAdEventRelay(VungleInterstitialAdapter adapter, int adType) {
        this.adType = adType;
        this.adapter = adapter;
    }

    @Override
    public final void onAdEnd(I_2 baseAd) {
        switch (adType) {
            case 0:
                break;
            default:
                if (VungleInterstitialAdapter.k(adapter) != null) {
                    VungleInterstitialAdapter.k(adapter).onAdClosed(adapter);
                }
                break;
        }
    }

    @Override
    public final void onAdStart(I_2 baseAd) {
        switch (adType) {
            case 0:
                break;
            default:
                if (VungleInterstitialAdapter.k(adapter) != null) {
                    VungleInterstitialAdapter.k(adapter).onAdOpened(adapter);
                }
                break;
        }
    }

    private final void ignoreFirstEvent(I_2 baseAd) {
    }

    private final void ignoreSecondEvent(I_2 baseAd) {
    }

    private final void ignoreThirdEvent(I_2 baseAd) {
    }

    private final void ignoreFourthEvent(I_2 baseAd) {
    }

    @Override
    public final void onAdClicked(I_2 baseAd) {
        switch (adType) {
            case 0:
                if (VungleInterstitialAdapter.j(adapter) != null) {
                    VungleInterstitialAdapter.j(adapter).onAdClicked(adapter);
                    VungleInterstitialAdapter.j(adapter).onAdOpened(adapter);
                }
                break;
            default:
                if (VungleInterstitialAdapter.k(adapter) != null) {
                    VungleInterstitialAdapter.k(adapter).onAdClicked(adapter);
                }
                break;
        }
    }

    @Override
    public final void onAdImpression(I_2 baseAd) {
        switch (adType) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public final void onAdFailedToLoad(I_2 baseAd, R1_2 adError) {
        AdError error;
        switch (adType) {
            case 0:
                error = VungleMediationAdapter.getAdError(adError);
                Log.w(VungleMediationAdapter.TAG, error.toString());
                if (VungleInterstitialAdapter.j(adapter) != null) {
                    VungleInterstitialAdapter.j(adapter).onAdFailedToLoad(adapter, error);
                }
                break;
            default:
                error = VungleMediationAdapter.getAdError(adError);
                Log.w(VungleMediationAdapter.TAG, error.toString());
                if (VungleInterstitialAdapter.k(adapter) != null) {
                    VungleInterstitialAdapter.k(adapter).onAdFailedToLoad(adapter, error);
                }
                break;
        }
    }

    @Override
    public final void onAdFailedToPlay(I_2 baseAd, R1_2 adError) {
        AdError error;
        switch (adType) {
            case 0:
                error = VungleMediationAdapter.getAdError(adError);
                Log.w(VungleMediationAdapter.TAG, error.toString());
                break;
            default:
                error = VungleMediationAdapter.getAdError(adError);
                Log.w(VungleMediationAdapter.TAG, error.toString());
                break;
        }
    }

    @Override
    public final void onAdLeftApplication(I_2 baseAd) {
        switch (adType) {
            case 0:
                if (VungleInterstitialAdapter.j(adapter) != null) {
                    VungleInterstitialAdapter.j(adapter).onAdLeftApplication(adapter);
                }
                break;
            default:
                if (VungleInterstitialAdapter.k(adapter) != null) {
                    VungleInterstitialAdapter.k(adapter).onAdLeftApplication(adapter);
                }
                break;
        }
    }

    @Override
    public final void onAdLoaded(I_2 baseAd) {
        switch (adType) {
            case 0:
                if (VungleInterstitialAdapter.j(adapter) != null) {
                    VungleInterstitialAdapter.j(adapter).onAdLoaded(adapter);
                }
                break;
            default:
                if (VungleInterstitialAdapter.k(adapter) != null) {
                    VungleInterstitialAdapter.k(adapter).onAdLoaded(adapter);
                }
                break;
        }
    }

}
