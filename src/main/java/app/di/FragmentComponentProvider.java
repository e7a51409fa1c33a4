/*
 * Supplies a lazily built, cached component for one of two hosts, chosen by kind. With an
 * AppModule host (kind 0) it builds an AppComponent from a new AppModule over the same
 * application. With a Fragment host (kind 1) it builds a SubComponent whose parent is the
 * FeatureComponent read from the fragment's host through an entry point. Both paths use
 * double-checked locking on one volatile field. unwrapContext strips ContextWrapper layers.
 */
package app.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import app.ids.AppModule;
import app.ids.AppComponent;
import app.ids.SubComponent;
import app.ids.FeatureComponent;

import dagger.hilt.EntryPoints;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public final class FragmentComponentProvider implements GeneratedComponentManager<Object> {
    /**
     * 0 means host is an AppModule, 1 means a Fragment; set only by the constructors and it picks
     * the branch in generatedComponent.
     */
    public final int kind;
    public final Object host;
    /**
     * Shared by both kinds; its real type is AppComponent or SubComponent depending on kind.
     */
    public volatile GeneratedComponent component;
    public final Object lock;

    /**
     * Walks base contexts and stops at the first Activity or the first context that is not a
     * ContextWrapper, returning that context.
     */
    public static final Context unwrapContext(Context context) {
        while ((context instanceof ContextWrapper) && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    public FragmentComponentProvider(AppModule module) {
        this.kind = 0;
        this.lock = new Object();
        this.host = module;
    }

    public FragmentComponentProvider(Fragment fragment) {
        this.kind = 1;
        this.lock = new Object();
        this.host = fragment;
    }


    @Override
    public final Object generatedComponent() {
        // Any kind other than 0 takes the default branch, which treats host as a Fragment.
        switch (this.kind) {
            case 0:
                if (((AppComponent) this.component) == null) {
                    Object mutex = this.lock;
                    synchronized (mutex) {
                        if (((AppComponent) this.component) == null) {
                            AppModule appModule = (AppModule) this.host;
                            // A new AppModule is made from the host's application instead of
                            // reusing the host object.
                            AppModule module = new AppModule(appModule.application);
                            this.component = new AppComponent(module);
                        }
                    }
                }
                return (AppComponent) this.component;


            default:
                if (((SubComponent) this.component) == null) {
                    Object mutex2 = this.lock;
                    synchronized (mutex2) {
                        if (((SubComponent) this.component) == null) {
                            SubComponent createComponent = createComponent();
                            this.component = createComponent;
                        }
                    }
                }
                return (SubComponent) this.component;
        }
    }

    public SubComponent createComponent() {
        Fragment fragment = (Fragment) this.host;
        // getHost is null until the fragment is attached, so creation fails with this message
        // before that point.
        if (fragment.getHost() == null) {
            throw new NullPointerException("Hilt Fragments must be attached before creating the component.");
        }
        // The host must be a GeneratedComponentManager, and its class is formatted into the failure
        // message.
        Preconditions.checkState(fragment.getHost() instanceof GeneratedComponentManager, "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s", fragment.getHost().getClass());
        // The host's own generated component provides the entry point; its self field becomes the
        // parent FeatureComponent.
        FeatureComponent featureComponent = ((FeatureComponent) (ActivityEntryPoint) EntryPoints.get(fragment.getHost(), ActivityEntryPoint.class)).self;

        return new SubComponent(featureComponent);
    }
}
