/*
 * Base for AppLanguageActivity that ties the activity to a per-activity component. The constructor
 * registers an InjectionListener, and componentManager() lazily builds one
 * ActivityComponentProvider that generatedComponent() reads through. The default ViewModel factory
 * is wrapped by ViewModelFactories. onCreate hands the activity's default creation extras to the
 * component's ExtrasHolder, and onDestroy clears them again.
 */
package app.inject;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponentProvider;
import app.di.ExtrasHolder;
import app.viewmodel.ViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import com.example.voicewali.waliUserInterface.activities.AppLanguageActivity;

public abstract class AppLanguageActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile so that the unlocked first check in componentManager() sees a fully built provider
     * once another thread has published it.
     */
    public volatile ActivityComponentProvider componentManagerCache;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ExtrasHolder viewModelHolder;

    public AppLanguageActivityBase() {
        // Index 0 tells InjectionListener to treat the owner as AppLanguageActivity; the cast
        // throws ClassCastException if any other subclass is constructed.
        addOnContextAvailableListener(new InjectionListener((AppLanguageActivity) this, 0));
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
        if (getApplication() instanceof GeneratedComponentManager) {
            ExtrasHolder className = componentManager().getViewModel();
            this.viewModelHolder = className;
            // Extras are stored only when isEmpty() returns true; otherwise what the holder has is
            // left as it is.
            if (className.isEmpty()) {
                className.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ExtrasHolder className = this.viewModelHolder;
        // viewModelHolder stays null when onCreate skipped the wiring, so this check is required.
        if (className != null) {
            className.extras = null;
        }
    }
}
