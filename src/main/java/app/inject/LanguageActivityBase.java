/*
 * Base for LanguageActivity that connects it to a component created on first use and shared by all
 * later calls. generatedComponent() and the ViewModel factory wrapper both go through
 * componentManager(). InjectionListener, registered with index 3, uses that component when the
 * context becomes available. onCreate hands default creation extras to the component's
 * ExtrasHolder, and onDestroy nulls them.
 */
package app.inject;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponentProvider;
import app.di.ExtrasHolder;
import app.viewmodel.ViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import com.example.voicewali.waliUserInterface.activities.LanguageActivity;

public abstract class LanguageActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile pairs with the double-checked lock in componentManager() so a provider written
     * under the lock is visible to readers that skip it.
     */
    public volatile ActivityComponentProvider componentManagerCache;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ExtrasHolder viewModelHolder;

    public LanguageActivityBase() {
        // Index 3 makes InjectionListener cast the owner to LanguageActivity; any other subclass
        // fails here with ClassCastException.
        addOnContextAvailableListener(new InjectionListener((LanguageActivity) this, 3));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForActivity(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentProvider componentManager() {
        if (componentManagerCache == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so that concurrent first calls still produce a single
                // provider.
                if (componentManagerCache == null) {
                    componentManagerCache = new ActivityComponentProvider(this);
                }
            }
        }
        return componentManagerCache;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Extras are wired only for a GeneratedComponentManager application, and stored only if the holder
        // still needs them.
        if (getApplication() instanceof GeneratedComponentManager) {
            ExtrasHolder className = componentManager().getViewModel();
            this.viewModelHolder = className;
            if (className.isEmpty()) {
                className.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when onCreate did not wire a holder; otherwise the extras stored there are dropped
        // so the holder keeps no reference to them after destruction.
        ExtrasHolder className = this.viewModelHolder;
        if (className != null) {
            className.extras = null;
        }
    }
}
