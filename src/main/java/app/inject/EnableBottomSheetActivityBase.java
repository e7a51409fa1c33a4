/*
 * Base for EnableBottomSheetActivity, built on FragmentActivity rather than AppCompatActivity,
 * that gives the activity one lazily created ActivityComponentProvider. generatedComponent() and
 * the wrapped default ViewModel factory both go through that provider. onCreate stores the default
 * creation extras in the component's ExtrasHolder, and onDestroy sets them back to null.
 */
package app.inject;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponentProvider;
import app.di.ExtrasHolder;
import app.viewmodel.ViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import com.example.voicewali.waliUserInterface.activities.EnableBottomSheetActivity;

public abstract class EnableBottomSheetActivityBase extends FragmentActivity implements GeneratedComponentManager<Object> {
    /**
     * Written once under componentLock and read without it; volatile makes that unlocked read see
     * the finished object.
     */
    public volatile ActivityComponentProvider componentManagerCache;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ExtrasHolder viewModelHolder;

    public EnableBottomSheetActivityBase() {
        // Index 1 selects the EnableBottomSheetActivity branch in InjectionListener; constructing
        // any other subclass fails at this cast.
        addOnContextAvailableListener(new InjectionListener((EnableBottomSheetActivity) this, 1));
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
        // The second null check inside the lock keeps two threads that both saw null from building
        // two providers.
        if (componentManagerCache == null) {
            synchronized (componentLock) {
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
        // Skipped when the application is not a GeneratedComponentManager, which leaves viewModelHolder
        // null.
        if (getApplication() instanceof GeneratedComponentManager) {
            ExtrasHolder className = componentManager().getViewModel();
            this.viewModelHolder = className;
            if (className.isEmpty()) {
                className.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ExtrasHolder className = this.viewModelHolder;
        if (className != null) {
            className.extras = null;
        }
    }
}
