/*
 * Waits for SDK initialization and then builds a banner for the adapter. On error it logs the
 * AdError and passes it to onAdFailedToLoad on the object from VungleInterstitialAdapter.j. On
 * success it creates a RelativeLayout, gives it the ad size, creates a Q1 for the placement and
 * config, and attaches a type-0 VungleAdEventRelay. It then centres that view inside the layout
 * and starts the load. m and l are called before h and g are read, and the listener is set before
 * load, so callbacks from the load reach the relay.
 */
package app.ads.vungle;

import android.content.Context;
import android.util.Log;
import android.widget.RelativeLayout;

import com.google.ads.mediation.vungle.VungleInitializer;
import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.vungle.ads.C1_2;
import com.vungle.ads.Q1;
import com.vungle.mediation.VungleInterstitialAdapter;

public final class VungleBannerInitializer implements VungleInitializer.VungleInitializationListener {

    public final AdSize adSize;
    public final C1_2 adConfig;
    public final VungleInterstitialAdapter adapter;

    public final Context context;
    public final String placementId;

    public VungleBannerInitializer(
            VungleInterstitialAdapter adapter,
            Context context,
            AdSize adSize,
            C1_2 adConfig,
            String placementId) {
        this.adapter = adapter;
        this.context = context;
        this.adSize = adSize;
        this.adConfig = adConfig;
        this.placementId = placementId;
    }

    @Override
    public final void onInitializeError(AdError error) {
        Log.w(VungleMediationAdapter.TAG, error.toString());
        if (VungleInterstitialAdapter.j(adapter) != null) {
            VungleInterstitialAdapter.j(adapter).onAdFailedToLoad(adapter, error);
        }
    }

    @Override
    public final void onInitializeSuccess() {
        VungleInterstitialAdapter.m(adapter, new RelativeLayout(context));

        // Without a pixel height from the ad size, the configured height in DIP is converted to pixels.
        int mrecHeight = adSize.getHeightInPixels(context);
        if (mrecHeight <= 0) {
            float density = context.getResources().getDisplayMetrics().density;
            mrecHeight = Math.round(adConfig.getHeight() * density);
        }
        // The width always comes from adSize, with no fallback, while the height may come from the
        // config.
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(adSize.getWidthInPixels(context), mrecHeight);
        VungleInterstitialAdapter.h(adapter).setLayoutParams(layoutParams);
        VungleInterstitialAdapter.l(adapter, new Q1(context, placementId, adConfig));
        // Type 0 sends every event of this view through the j listener.
        VungleInterstitialAdapter.g(adapter).setAdListener(new VungleAdEventRelay(adapter, 0));

        // WRAP_CONTENT plus both centring rules keeps the ad view in the middle of the sized
        // container, whatever its own size.
        RelativeLayout.LayoutParams adParams =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        adParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

        VungleInterstitialAdapter.h(adapter).addView(VungleInterstitialAdapter.g(adapter), adParams);
        VungleInterstitialAdapter.g(adapter).load(null);
    }
}
