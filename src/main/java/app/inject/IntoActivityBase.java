package app.inject;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.components.ComponentSource;
import app.factories.ViewModelFactories;
import app.managers.ActivityComponentHolder;
import app.managers.ExtrasHolder;
import com.example.voicewali.waliUserInterface.activities.IntoActivity;

/**
 * Supplies the activity component and view-model factory for IntoActivity, and injects it through
 * InjectionListener with index 2.
 */
public abstract class IntoActivityBase extends AppCompatActivity implements ComponentSource {
    public volatile ActivityComponentHolder componentManagerCache;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ExtrasHolder viewModelHolder;

    public IntoActivityBase() {
        // The index 2 must stay in step with the IntoActivity branch in InjectionListener.
        addOnContextAvailableListener(new InjectionListener((IntoActivity) this, 2));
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
     * Double-checked locking: the volatile read skips the lock once the holder exists, and the
     * locked recheck stops two threads each building a holder.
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
        // Creation extras are stored only when the application is a ComponentSource and the holder
        // reports it needs them.
        if (getApplication() instanceof ComponentSource) {
            ExtrasHolder className = componentManager().extrasHolder();
            this.viewModelHolder = className;
            if (className.needsExtras()) {
                className.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when onCreate skipped the wiring, in which case there is nothing to clear.
        ExtrasHolder className = this.viewModelHolder;
        if (className != null) {
            className.extras = null;
        }
    }
}
