/*
 * A coroutine body that subscribes the fragment to the native-ad LiveData from
 * AdsManager.INSTANCE. Updates go to a ThemeAdObserver built from the stored FragmentActivity and
 * the fragment, wrapped in a FunctionObserver. The subscription is tied to the fragment's view
 * lifecycle. invoke creates a new instance through create and runs invokeSuspend directly; the
 * body never suspends and returns Unit.
 */
package app.ui.themes;

import kotlin.jvm.functions.Function2;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.example.voicewali.waliUserInterface.fragments.themeFragments.AllThemesFragment;

import app.ads2.AdsManager;

import app.inject.FunctionObserver;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class ThemesObserveSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AllThemesFragment fragment;
    /**
     * Despite its name this holds a FragmentActivity. It is copied into each new instance by
     * create and passed to ThemeAdObserver.
     */
    public final FragmentActivity fragmentManager;

    public ThemesObserveSuspend(AllThemesFragment fragment, FragmentActivity fragmentManager, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = fragment;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ThemesObserveSuspend(fragment, fragmentManager, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ThemesObserveSuspend) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this throws before any observer is added.
        ResultKt.throwOnFailure(obj);
        LiveData liveData = AdsManager.INSTANCE.getThemeFragmentNativeAd();
        AllThemesFragment fragment = this.fragment;
        // Throws IllegalStateException when the fragment's view does not exist. Observing with
        // this owner removes the observer when the view is destroyed, not the fragment.
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        ThemeAdObserver observer = new ThemeAdObserver(fragmentManager, fragment);
        liveData.observe(viewLifecycleOwner, new FunctionObserver(7, observer));
        return Unit.INSTANCE;
    }
}
