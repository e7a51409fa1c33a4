package app.viewmodel;

import app.binding.HolderBinding;

import java.util.Map;

// Holds the Hilt view model keys together with the component holder used to build view models.
public final class FactoryParts {
    /**
     * Both fields are set once here and passed unchanged into DelegatingViewModelFactory.
     */
    public final HolderBinding componentManager;
    public final Map<Class<?>, Boolean> classMap;

    public FactoryParts(Map<Class<?>, Boolean> hiltClasses, HolderBinding manager) {
        classMap = hiltClasses;
        componentManager = manager;
    }
}
