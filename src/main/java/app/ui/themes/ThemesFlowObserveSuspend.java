/*
 * A coroutine body that subscribes the fragment to its view model's themesLiveData. Changes go to
 * a ThemeUpdateObserver built with the value 1 and wrapped in a FunctionObserver. The subscription
 * is tied to the fragment's view lifecycle. invoke builds a fresh instance through create and runs
 * invokeSuspend at once, which never suspends and returns Unit.
 */
package app.ui.themes;

import kotlin.jvm.functions.Function2;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.example.voicewali.waliUserInterface.fragments.themeFragments.AllThemesFragment;

import app.inject.FunctionObserver;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class ThemesFlowObserveSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AllThemesFragment fragment;

    public ThemesFlowObserveSuspend(AllThemesFragment fragment, Continuation continuation2) {
        // The arity 2 matches the Function2 form that takes a scope and a continuation.
        super(2, continuation2);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ThemesFlowObserveSuspend(fragment, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ThemesFlowObserveSuspend) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so no observer is registered in
        // that case.
        ResultKt.throwOnFailure(obj);
        AllThemesFragment fragment = this.fragment;
        LiveData liveData = fragment.getThemeViewModel().themesLiveData;
        // getViewLifecycleOwner throws IllegalStateException if the fragment has no view at this
        // moment. LiveData drops the observer once that owner is destroyed, so it does not outlive
        // the view.
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        ThemeUpdateObserver observer = new ThemeUpdateObserver(fragment, 1);
        liveData.observe(viewLifecycleOwner, new FunctionObserver(7, observer));
        return Unit.INSTANCE;
    }
}
