/*
 * Runs one step on the shared AppCoroutines singleton for a SugessionThemeActivity from inside a
 * coroutine body. The caller passes this lambda its continuation; invoke builds a fresh copy
 * through create, runs invokeSuspend on it with Unit, and returns Unit whatever invokeSuspend gave
 * back. The body has no suspension point, so all its work finishes within that one call.
 */
package app.inject;

import com.example.voicewali.waliUserInterface.activities.SugessionThemeActivity;

import app.keyboard.AppCoroutines;
import kotlinx.coroutines.CoroutineScope;

public final class AppCoroutineStarter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SugessionThemeActivity activity;

    public AppCoroutineStarter(SugessionThemeActivity sugessionThemeActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = sugessionThemeActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new AppCoroutineStarter(this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        AppCoroutineStarter coroutine = (AppCoroutineStarter) create(obj, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume is rethrown here before any work is done, so launchCheck runs only after
        // a successful start.
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope scope = AppCoroutines.INSTANCE.getScope();
        AppCoroutines.INSTANCE.launchCheck(this.activity);
        return kotlin.Unit.INSTANCE;
    }
}
