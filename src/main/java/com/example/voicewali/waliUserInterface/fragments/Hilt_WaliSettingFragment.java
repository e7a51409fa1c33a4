/*
 * Builds what a fragment needs for injection and hands wrapped objects to the framework. On
 * attach, after the superclass runs, the fragment makes a single LayoutInflaterWrapper over its
 * context and then injects. The component comes from a FragmentComponentProvider that
 * generatedComponent creates lazily, and is cast to WaliSettingFragmentInjector. getContext
 * returns that same wrapper, while view inflation and view model creation go through their own
 * wrappers. Each field shown is set at most once per instance.
 */
package com.example.voicewali.waliUserInterface.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.di.FragmentComponentProvider;
import app.di.LayoutInflaterWrapper;
import app.viewmodel.ViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.fragments.support.WaliSettingFragmentInjector;

public abstract class Hilt_WaliSettingFragment extends Fragment
        implements GeneratedComponentManager<Object> {
    /** Context wrapper handed out by getContext() and used for inflation. */
    public LayoutInflaterWrapper componentContext;

    /** Whether getContext() returns the wrapper even while the fragment has no context. */
    public boolean hasFallbackContext;

    public volatile FragmentComponentProvider componentManager;

    /**
     * Guards only the creation of componentManager; it is final so every thread locks the same
     * object.
     */
    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    /**
     * Checks twice, outside and inside the lock, so the provider is created once even if threads
     * race; later calls take the unlocked path.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentProvider(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = new LayoutInflaterWrapper(super.getContext(), this);
            hasFallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Worked cases: attached, the wrapper is returned and created if needed; detached before any
     * attach, null; detached after the flag was set to true, the earlier wrapper.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasFallbackContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    /**
     * The default factory from Fragment is passed in rather than replaced, and ViewModelFactories
     * builds the factory this fragment uses.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForFragment(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(
            Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new LayoutInflaterWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // True on first attach, when there is no wrapper yet, or when the unwrapped wrapper is this
        // same activity. A second attach to a different activity fails the check.
        boolean rightContext = componentContext == null
                || FragmentComponentProvider.unwrapContext(componentContext) == activity;
        Preconditions.checkState(
                rightContext,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initComponentContext();
        inject();
    }

    protected void inject() {
        if (!injected) {
            // Set before the component is fetched, so a second call from the other onAttach
            // overload skips the body.
            injected = true;
            // Fails fast if the component is missing or of the wrong type.
            ((WaliSettingFragmentInjector) generatedComponent()).getClass();
        }
    }

}
