/*
 * Base for IntoActivity that lazily creates a single ActivityComponentProvider and exposes its
 * component through generatedComponent(). The constructor registers InjectionListener with index 2
 * so injection runs when the context is available. The default ViewModel factory is wrapped by
 * ViewModelFactories. The component's ExtrasHolder receives the default creation extras in
 * onCreate and loses them in onDestroy.
 */
package app.inject;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponentProvider;
import app.di.ExtrasHolder;
import app.viewmodel.ViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import com.example.voicewali.waliUserInterface.activities.IntoActivity;

public abstract class IntoActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile because componentManager() reads it outside the lock and must not see a partly
     * constructed provider.
     */
    public volatile ActivityComponentProvider componentManagerCache;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ExtrasHolder viewModelHolder;

    public IntoActivityBase() {
        // Index 2 maps to the IntoActivity branch of InjectionListener; the cast fails at
        // construction for any other subclass.
        addOnContextAvailableListener(new InjectionListener((IntoActivity) this, 2));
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
        // Fast path without locking once the provider exists; only the first callers contend for
        // componentLock.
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
        // Creation extras are stored only when the application is a GeneratedComponentManager and the holder
        // reports it needs them.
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
        // The holder is kept between onCreate and onDestroy; it is null if the application check
        // in onCreate failed.
        ExtrasHolder className = this.viewModelHolder;
        if (className != null) {
            className.extras = null;
        }
    }
}
