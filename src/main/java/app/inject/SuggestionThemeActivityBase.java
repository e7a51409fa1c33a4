/*
 * Base for SugessionThemeActivity. It creates one ActivityComponentProvider on first use, answers
 * Hilt's generatedComponent through it, and wraps the default ViewModel factory. A
 * constructor-registered listener starts injection when the context becomes available. onCreate
 * takes the provider's ExtrasHolder and stores the default creation extras when the holder is
 * empty, and onDestroy clears those extras.
 */
package app.inject;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponentProvider;
import app.di.ExtrasHolder;
import app.viewmodel.ViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import com.example.voicewali.waliUserInterface.activities.SugessionThemeActivity;

public abstract class SuggestionThemeActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile, because componentManager() reads it without the lock after the first creation.
   */
  public volatile ActivityComponentProvider componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Null until onCreate finds an Application that is a GeneratedComponentManager.
   */
  public ExtrasHolder savedStateHandleHolder;

  public boolean injected = false;

  public SuggestionThemeActivityBase() {
    // The listener, tagged 7, is called by androidx inside super.onCreate, once the context
    // exists.
    addOnContextAvailableListener(new InjectionListener(((SugessionThemeActivity) this), 7));
  }

  @Override
  public final Object generatedComponent() {
      return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return ViewModelFactories.createForActivity(this,
              super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentProvider componentManager() {
    // Double-checked locking: at most one provider is created, even if two threads call this at
    // the same time.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentProvider(this);
        }
      }
    }
    return componentManager;
  }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ((getApplication() instanceof GeneratedComponentManager)) {
            savedStateHandleHolder = componentManager().getViewModel();
            // An empty holder gets the default extras; a holder that already has extras keeps
            // them.
            if (savedStateHandleHolder.isEmpty()) {
                savedStateHandleHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }


    @Override
    public final void onDestroy() {
    super.onDestroy();
    // Needed because savedStateHandleHolder is never set when the Application check in onCreate
    // fails.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.extras = null;
    }
  }
}
