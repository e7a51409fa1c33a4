/*
 * Builds and caches one FeatureComponent per Activity, made on the first generatedComponent call.
 * The component is assembled from an entry point resolved against a ComponentProvider, which keeps
 * its ModuleComponent in a ViewModelHolder in the Activity's ViewModel store. getViewModel reaches
 * that same ViewModelHolder to hand out its ExtrasHolder.
 */
package app.di;

import android.app.Activity;
import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.ids.FeatureComponent;
import app.ids.ModuleComponent;

import dagger.hilt.EntryPoints;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Per-Activity component provider following Hilt's pattern.
 * Manages the lifecycle of the Activity's dependency injection component.
 */
public final class ActivityComponentProvider implements GeneratedComponentManager<Object> {
    /**
     * Guards creation so concurrent first calls to generatedComponent build a single component.
     */
    public final Object lock = new Object();
    public final Activity activity;
    public final ComponentProvider viewModelHolder;
    /**
     * Volatile so the unlocked null check sees a fully assigned reference once another thread has
     * set it.
     */
    public volatile FeatureComponent component;
    
    public ActivityComponentProvider(Activity activity) {
        this.activity = activity;
        // The cast throws ClassCastException unless the Activity is a ComponentActivity, which the
        // ViewModel lookups need.
        this.viewModelHolder = new ComponentProvider((ComponentActivity) activity);
    }
    
    @Override
    public final Object generatedComponent() {
        // Double-checked: the outer test skips the lock after creation, and the inner test stops a
        // second build by a thread that waited on the lock.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }
    
    public final FeatureComponent createComponent() {
        Activity activity = this.activity;
        // The Application itself must be a GeneratedComponentManager. The message tells a plain Application
        // class apart from some other wrong class.
        if (!(activity.getApplication() instanceof GeneratedComponentManager)) {
            throw new IllegalStateException(new StringBuilder().append("Hilt Activity must be attached to an @HiltAndroidApp Application. ").append(Application.class.equals(activity.getApplication().getClass()) ? "Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?" : new StringBuilder().append("Found: ").append(activity.getApplication().getClass()).toString()).toString());
        }
        // Resolving against viewModelHolder runs its own lazy generatedComponent, which creates or
        // reuses the ViewModel-held ModuleComponent.
        ModuleComponent holder = (ModuleComponent) (ApplicationEntryPoint) EntryPoints.get(this.viewModelHolder, ApplicationEntryPoint.class);
        ModuleComponent retained = holder.self;
        return new FeatureComponent(holder.app, retained);
    }
    
    public final ExtrasHolder getViewModel() {
        ComponentProvider provider = this.viewModelHolder;
        ComponentActivity activity = provider.activity;
        // A new ViewModelProvider is built on each call, but get returns the instance already in
        // the Activity's store for the same class.
        ViewModelProvider viewModelProvider = new ViewModelProvider(activity, new ActivityViewModelFactory(provider.owner));
        ExtrasHolder holder = viewModelProvider.get(ViewModelHolder.class).state;
        return holder;
    }
}
