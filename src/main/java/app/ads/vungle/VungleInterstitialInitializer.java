/*
 * Waits for SDK initialization and then loads an interstitial for the adapter. On error it reports
 * the AdError to the MediationInterstitialListener given at construction and then logs it. On
 * success it creates an e0_2 for the context, placement and config, registers a VungleAdEventRelay
 * of type 1 on it, and calls load. Events after that follow the relay's non-zero path, not this
 * listener.
 */
package app.ads.vungle;

import android.content.Context;
import android.util.Log;

import com.google.ads.mediation.vungle.VungleInitializer;
import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.vungle.ads.e0_2;
import com.vungle.ads.e_2;
import com.vungle.mediation.VungleInterstitialAdapter;

public final class VungleInterstitialInitializer implements VungleInitializer.VungleInitializationListener {

    public final e_2 adConfig;
    public final VungleInterstitialAdapter adapter;
    public final Context context;
    public final String placementId;
    /**
     * Used only for initialization errors; events after the load go through the relay.
     */
    public final MediationInterstitialListener listener;

    public VungleInterstitialInitializer(
            VungleInterstitialAdapter adapter,
            Context context,
            String placementId,
            e_2 adConfig,
            MediationInterstitialListener listener) {
        this.adapter = adapter;
        this.context = context;
        this.adConfig = adConfig;
        this.placementId = placementId;
        this.listener = listener;
    }

    @Override
    public final void onInitializeError(AdError error) {
        listener.onAdFailedToLoad(adapter, error);
        Log.w(VungleMediationAdapter.TAG, error.toString());
    }

    @Override
    public final void onInitializeSuccess() {
        // The listener is set before load, so the load's own callbacks are not missed.
        VungleInterstitialAdapter.n(adapter, new e0_2(context, placementId, adConfig));
        VungleInterstitialAdapter.i(adapter).setAdListener(new VungleAdEventRelay(adapter, 1));
        VungleInterstitialAdapter.i(adapter).load(null);
    }
}
