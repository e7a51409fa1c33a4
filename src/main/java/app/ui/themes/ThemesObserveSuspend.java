package app.ui.themes;

import L3.Function2;

import androidx.fragment.app.M_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.example.voicewali.waliUserInterface.fragments.themeFragments.AllThemesFragment;

import app.ads2.AdsManager;

import app.inject.FunctionObserver;

import C3.Continuation;
import C3.ResultKt;

import D3.CoroutineSingletons;

import E3.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import x3.Unit;

/**
 * Coroutine body that subscribes the fragment to ad state updates.
 */
public final class ThemesObserveSuspend extends SuspendLambda implements Function2 {
    public final AllThemesFragment fragment;
    public final M_2 fragmentManager;

    public ThemesObserveSuspend(AllThemesFragment fragment, M_2 fragmentManager, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = fragment;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Every invocation gets a fresh instance that carries the same fragment and fragment
        // manager.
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
        ResultKt.throwOnFailure(obj);
        LiveData liveData = AdsManager.adState;
        AllThemesFragment fragment = this.fragment;
        // This throws if the fragment has no view yet. Tying the observer to the view lifecycle
        // removes it when the view is destroyed, so recreated views do not stack observers.
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        ThemeClickListener observer = new ThemeClickListener(fragmentManager, fragment, 1);
        // Observers are added on every run; only the view lifecycle removes them.
        liveData.observe(viewLifecycleOwner, new FunctionObserver(7, observer));
        return Unit.INSTANCE;
    }
}
