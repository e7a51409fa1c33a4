/*
 * Coroutine body that hooks paid-event reporting onto a loaded InterstitialAd. When it runs, it
 * creates a NativeAdListener from the owning view model and the ad-unit string, installs it as the
 * ad's paid-event listener, and completes without suspending. create copies the three captured
 * values into a new instance, and invoke builds one and runs it with Unit.
 */
package app.ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class InterstitialPaidEventJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InterstitialAd ad;
    public final AdsViewModel owner;
    public final String adUnit;

    public InterstitialPaidEventJob(InterstitialAd ad, AdsViewModel owner, String adUnit, Continuation continuation) {
        super(2, continuation);
        this.ad = ad;
        this.owner = owner;
        this.adUnit = adUnit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InterstitialPaidEventJob(this.ad, this.owner, this.adUnit, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object cont) {
        return ((InterstitialPaidEventJob) create((CoroutineScope) scope, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume rethrows here, so no listener is set in that case.
        ResultKt.throwOnFailure(result);
        NativeAdListener listener = new NativeAdListener(owner, adUnit);
        // The ad keeps a single paid listener, so running this again replaces the earlier one.
        ad.setOnPaidEventListener(listener);
        return Unit.INSTANCE;
    }
}
