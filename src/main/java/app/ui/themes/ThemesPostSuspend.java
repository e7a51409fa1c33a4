/*
 * A coroutine body that, when the fragment's binding is set, posts a DeferredTask built from that
 * binding and the value 3 to the etInputTest field. With a null binding it does nothing and still
 * returns Unit. invoke creates a fresh instance through create and runs invokeSuspend at once
 * without suspending.
 */
package app.ui.themes;

import kotlin.jvm.functions.Function2;

import com.example.voicewali.waliUserInterface.fragments.themeFragments.AllThemesFragment;
import com.google.android.material.textfield.TextInputEditText;

import app.inject.DeferredTask;

import app.setup.AppInitializer;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class ThemesPostSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AllThemesFragment fragment;

    public ThemesPostSuspend(AllThemesFragment fragment, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ThemesPostSuspend(fragment, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ThemesPostSuspend) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure the coroutine was resumed with, before the binding is touched.
        ResultKt.throwOnFailure(obj);
        AppInitializer binding = fragment.binding;
        // The binding is read once into a local, so the check and the use see the same object.
        if (binding != null) {
            DeferredTask runnable = new DeferredTask(binding, 3);
            ((TextInputEditText) binding.etInputTest).post(runnable);
        }
        return Unit.INSTANCE;
    }
}
