/*
 * Coroutine body that gives a loaded NativeAd a paid-event tracker. When it runs, it creates a
 * PaidAdEventTracker, hands it adUnitId through setSdid, and installs it with
 * setOnPaidEventListener, finishing in a single step. create copies the captured ad, owner and id
 * into a fresh instance for each start. invoke creates one and runs it with Unit.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class NativeAdPaidEventJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NativeAd nativeAd;
    public final AdsViewModel owner;
    public final String adUnitId;

    public NativeAdPaidEventJob(NativeAd nativeAd, AdsViewModel owner, String adUnitId, Continuation continuation) {
        super(2, continuation);
        this.nativeAd = nativeAd;
        this.owner = owner;
        this.adUnitId = adUnitId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NativeAdPaidEventJob(this.nativeAd, this.owner, this.adUnitId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object cont) {
        return ((NativeAdPaidEventJob) create((CoroutineScope) scope, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resume with a failure rethrows here, before any tracker is created.
        ResultKt.throwOnFailure(result);
        PaidAdEventTracker listener = new PaidAdEventTracker();
        // The id is set before the tracker is installed, so it is in place by the first paid event
        // the ad reports.
        listener.setSdid(adUnitId);
        nativeAd.setOnPaidEventListener(listener);
        return Unit.INSTANCE;
    }
}
