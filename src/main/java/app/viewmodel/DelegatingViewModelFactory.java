/*
 * Routes each view model request by class: classes present as keys in hiltClasses go to a
 * ComponentViewModelFactory built from the given component holder, and all others go to the
 * default factory. Both create overloads apply the same test, passing extras through when given.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.binding.HolderBinding;

import java.util.Map;

// Sends Hilt view models to the component factory and all others to the default factory.
public final class DelegatingViewModelFactory implements ViewModelProvider.Factory {
    // Key of the view model creation callback in CreationExtras
    public static final FactoryKey EXTRA_KEY = new FactoryKey();

    /**
     * Only key presence counts; a class mapped to false is still sent to the Hilt factory.
     */
    public final Map<Class<?>, Boolean> hiltClasses;
    public final ComponentViewModelFactory hiltFactory;
    /**
     * Receives every class not keyed in hiltClasses, unchanged.
     */
    public final ViewModelProvider.Factory delegate;

    public DelegatingViewModelFactory(Map<Class<?>, Boolean> hiltClasses,
            ViewModelProvider.Factory defaultFactory, HolderBinding componentManager) {
        this.hiltClasses = hiltClasses;
        delegate = defaultFactory;
        hiltFactory = new ComponentViewModelFactory(componentManager);
    }

    @Override
    public ViewModel create(Class modelClass) {
        boolean isHiltViewModel = hiltClasses.containsKey(modelClass);
        if (isHiltViewModel) {
            // The one-argument overload carries no extras, so no creation callback reaches the
            // Hilt factory.
            return hiltFactory.create(modelClass);
        }

        return delegate.create(modelClass);
    }

    @Override
    public ViewModel create(Class modelClass, CreationExtras extras) {
        boolean isHiltViewModel = hiltClasses.containsKey(modelClass);
        if (isHiltViewModel) {
            return hiltFactory.create(modelClass, extras);
        } else {
            // Extras pass through untouched, so the default factory sees the same callback key if
            // present.
            return delegate.create(modelClass, extras);
        }
    }
}
