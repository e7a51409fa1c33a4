/*
 * Coroutine body that attaches a paid-event listener to a banner AdView. When it runs, it builds a
 * MultiCallback with mode 0 from the owning view model and the view, and installs it with
 * setOnPaidEventListener. create copies the captured view and owner into a fresh instance for each
 * start, and invoke creates one and runs it with Unit.
 */
package app.ads;

import com.google.android.gms.ads.AdView;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class AdViewPaidEventJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdsViewModel owner;
    public final AdView adView;

    public AdViewPaidEventJob(AdView adView, AdsViewModel owner, Continuation continuation) {
        super(2, continuation);
        this.adView = adView;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AdViewPaidEventJob(this.adView, this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object cont) {
        return ((AdViewPaidEventJob) create((CoroutineScope) scope, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resume with a failure rethrows here, before any listener is set.
        ResultKt.throwOnFailure(result);
        MultiCallback listener = new MultiCallback(0, owner, adView);
        // The setter keeps one listener, so a later run replaces this one. The body never
        // suspends.
        adView.setOnPaidEventListener(listener);
        return Unit.INSTANCE;
    }
}
