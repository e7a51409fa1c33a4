/*
 * Keeps a ModuleComponent and an ExtrasHolder in the ViewModel store. When the store clears the
 * ViewModel, a CloseableRegistry obtained through the component's entry point closes everything
 * registered with it.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import app.ids.ModuleComponent;
import app.viewmodel.CloseableRegistry;

import dagger.hilt.EntryPoints;

/**
 * ViewModel that holds Activity component and state.
 * Handles cleanup of closeable resources when cleared.
 */
public final class ViewModelHolder extends ViewModel {
    public final ModuleComponent component;
    public final ExtrasHolder state;
    
    public ViewModelHolder(ModuleComponent component, ExtrasHolder state) {
        this.component = component;
        this.state = state;
    }
    
    @Override
    public final void onCleared() {
        super.onCleared();
        // The component is resolved as a ViewModelEntryPoint; its factory provider yields the
        // registry that closeAll empties.
        ModuleComponent holder = (ModuleComponent) (ViewModelEntryPoint) EntryPoints.get(this.component, ViewModelEntryPoint.class);
        ((CloseableRegistry) holder.factory.get()).closeAll();
    }
}
