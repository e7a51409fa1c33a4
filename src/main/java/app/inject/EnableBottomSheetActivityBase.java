package app.inject;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.components.ComponentSource;
import app.factories.ViewModelFactories;
import app.managers.ActivityComponentHolder;
import app.managers.ExtrasHolder;
import com.example.voicewali.waliUserInterface.activities.EnableBottomSheetActivity;

/**
 * Supplies the activity component and view-model factory for EnableBottomSheetActivity, and
 * injects it through InjectionListener with index 1.
 */
public abstract class EnableBottomSheetActivityBase extends FragmentActivity implements ComponentSource {
    public volatile ActivityComponentHolder componentManagerCache;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ExtrasHolder viewModelHolder;

    public EnableBottomSheetActivityBase() {
        // The index 1 here must match the EnableBottomSheetActivity branch in InjectionListener.
        addOnContextAvailableListener(new InjectionListener((EnableBottomSheetActivity) this, 1));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.activityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking on componentLock; the volatile cache makes the holder, once built,
     * visible to all threads without locking.
     */
    public final ActivityComponentHolder componentManager() {
        if (componentManagerCache == null) {
            synchronized (componentLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = new ActivityComponentHolder(this);
                }
            }
        }
        return componentManagerCache;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Skipped when the application is not a ComponentSource, which leaves viewModelHolder
        // null.
        if (getApplication() instanceof ComponentSource) {
            ExtrasHolder className = componentManager().extrasHolder();
            this.viewModelHolder = className;
            if (className.needsExtras()) {
                className.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    /**
     * Unlike the other bases this method is not final, so subclasses may override it and must call
     * super to keep the extras cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ExtrasHolder className = this.viewModelHolder;
        // A null holder means onCreate skipped the wiring step.
        if (className != null) {
            className.extras = null;
        }
    }
}
