/*
 * Coroutine body that, when started, passes the held WaliImagesFragment and a
 * RecordingActionHandler built with argument 3 to ExternalLinksKt.runIfActivityAlive, then
 * completes. invoke casts its first argument to CoroutineScope, asks create for a fresh instance
 * bound to the given continuation, and runs invokeSuspend on it with Unit. The body has no
 * suspension point, so it finishes within that one call.
 */
package app.status.saved;

import app.fragments.support.RecordingActionHandler;
import app.util2.ExternalLinksKt;

import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliImagesFragment;

import kotlinx.coroutines.CoroutineScope;

public final class ImagesPickerCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * Set once at construction; create hands it to each new instance so every run targets the same
     * fragment.
     */
    public final WaliImagesFragment fragment;
    public ImagesPickerCoroutine(WaliImagesFragment _fragment, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        fragment = _fragment;
    }
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ImagesPickerCoroutine(fragment, completion);
    }

    public final Object invoke(Object value, Object completion) {
        return ((ImagesPickerCoroutine) create((CoroutineScope) value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object input) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed value is a failed Result, this rethrows its exception before the helper
        // is called.
        kotlin.ResultKt.throwOnFailure(input);
        ExternalLinksKt.runIfActivityAlive(fragment, (kotlin.jvm.functions.Function1) new RecordingActionHandler(3));
        return kotlin.Unit.INSTANCE;
    }
}
