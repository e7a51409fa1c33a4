/*
 * Coroutine body that tells the adapter of the held WaliImagesFragment that its whole data set
 * changed. invoke casts its first argument to CoroutineScope, builds a new instance bound to the
 * given continuation through create, and runs invokeSuspend with Unit. Nothing in the body
 * suspends, so it completes in that one call.
 */
package app.status.saved;

import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliImagesFragment;

import kotlinx.coroutines.CoroutineScope;

// Refreshes the images list
public final class ImagesRefreshCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final WaliImagesFragment fragment;
    public ImagesRefreshCoroutine(WaliImagesFragment _fragment, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        fragment = _fragment;
    }
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ImagesRefreshCoroutine(fragment, completion);
    }

    public final Object invoke(Object value, Object completion) {
        return ((ImagesRefreshCoroutine) create((CoroutineScope) value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object input) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed in is rethrown here, so the adapter is left untouched in that
        // case.
        kotlin.ResultKt.throwOnFailure(input);

        // No positions are given, so the adapter treats all of its items as changed rather than
        // one row.
        fragment.getAdapter().notifyDataSetChanged();
        return kotlin.Unit.INSTANCE;
    }
}
