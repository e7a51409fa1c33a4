/*
 * Coroutine body that calls InterstitialAdHelper.loadInterstitial with the held host,
 * AdsManager.statusClickInterstitialAd and the tag "status_click". create binds a fresh instance
 * with the same host to a new continuation, and invoke runs it at once; the body has no suspension
 * point, so it finishes and returns x3.w_2.a in that single call.
 */
package app.status.saved;

import app.ads2.AdsManager;
import app.ads2.InterstitialAdHelper;

import kotlinx.coroutines.CoroutineScope;

// Hands the status click interstitial ad to the ad helper
public final class StatusClickCoroutine extends E3.j_2 implements L3.o_2 {
    public final androidx.fragment.app.M_2 host;
    public StatusClickCoroutine(androidx.fragment.app.M_2 host, C3.e_2 completion) {
        super(2, completion);
        this.host = host;
    }
    public final C3.e_2 create(Object value, C3.e_2 completion) { return new StatusClickCoroutine(host, completion); }
    public final Object invoke(Object value, Object completion) {
        return ((StatusClickCoroutine) create((CoroutineScope) value, (C3.e_2) completion)).invokeSuspend(x3.w_2.a);
    }
    public final Object invokeSuspend(Object input) {
        D3.a_2 suspended = D3.a_2.COROUTINE_SUSPENDED;
        C3.h_2.g0(input);
        InterstitialAdHelper.loadInterstitial(host, AdsManager.statusClickInterstitialAd, "status_click");
        return x3.w_2.a;
    }
}
