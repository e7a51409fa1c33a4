/*
 * Hands out a ModuleComponent taken from a ViewModelHolder in the Activity's ViewModel store,
 * created lazily on first request and cached in a volatile field under a lock. Because it is read
 * through ViewModelProvider, the same component is returned for as long as that store keeps the
 * holder.
 */
package app.di;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.ids.ModuleComponent;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Component provider that keeps its component in a ViewModel.
 */
public final class ComponentProvider implements GeneratedComponentManager<Object> {
    /**
     * Same object as activity; activity serves as the store owner and owner is passed to the
     * factory.
     */
    public final ComponentActivity owner;
    public final Object lock = new Object();
    public final ComponentActivity activity;
    public volatile ModuleComponent component;
    
    public ComponentProvider(ComponentActivity activity) {
        this.activity = activity;
        this.owner = activity;
    }
    
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only the first caller, or one racing it, enters the lock.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    ComponentActivity activity = this.activity;
                    ComponentActivity owner = this.owner;
                    ViewModelProvider provider = new ViewModelProvider(activity, new ActivityViewModelFactory(owner));
                    // Returns the holder already in the store if one exists; otherwise the factory
                    // creates it.
                    ViewModelHolder holder = provider.get(ViewModelHolder.class);
                    component = holder.component;
                }
            }
        }
        return component;
    }
}
