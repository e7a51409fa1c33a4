package com.example.voicewali.waliUserInterface.fragments.translations;

import A4.f_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.translation2.FavouriteFragmentInjector;

import p3.d;

import q3.h_2;
import q3.l_2;

import s3.b_2;

import t0.a_2;

/**
 * Fragment base that wraps its context and casts its component once, on first attach. The
 * lifecycle hooks here are final, so subclasses cannot override them.
 */
public abstract class Hilt_FavouriteFragment extends Fragment
        implements b_2 {
    /** Context wrapper handed out by getContext() and used for inflation. */
    public l_2 componentContext;

    /** Whether getContext() returns the wrapper even while the fragment has no context. */
    public boolean hasFallbackContext;

    public volatile h_2 componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    public final Object a() {
        // Double-checked creation keeps the read cheap once the manager is set. The field is
        // volatile so other threads see the fully built instance.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new h_2(this);
                }
            }
        }
        return componentManager.a();
    }

    public final void initComponentContext() {
        // Built once per instance, so a later attach reuses the wrapper tied to the first context.
        if (componentContext == null) {
            componentContext = new l_2(super.getContext(), this);
            hasFallbackContext = a_2.m(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach or after detach, this returns null unless the flag set when the wrapper
        // was built says otherwise.
        if (super.getContext() == null && !hasFallbackContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return d.b(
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
        return inflater.cloneInContext(new l_2(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // True on first attach, when there is no wrapper yet, or when h_2.c of the wrapper is this
        // same activity. A second attach to a different activity fails the check.
        boolean rightContext = componentContext == null
                || h_2.c(componentContext) == activity;
        f_2.i(
                rightContext,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initComponentContext();
        inject();
    }

    protected void inject() {
        // The flag is set before the cast, so a failed cast is not retried. Calls from both
        // onAttach overloads inject only once.
        if (!injected) {
            injected = true;
            // Fails fast if the component is missing or of the wrong type.
            ((FavouriteFragmentInjector) a()).getClass();
        }
    }

}
