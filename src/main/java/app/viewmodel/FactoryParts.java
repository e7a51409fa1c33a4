package app.viewmodel;

import app.delegate.HolderBinding;

// Holds the Hilt view model keys together with the component holder used to build view models.
public final class FactoryParts {
    /**
     * Both fields are set once here and passed unchanged into DelegatingViewModelFactory.
     */
    public final HolderBinding componentManager;
    public final t3.b_2 classMap;

    public FactoryParts(t3.b_2 hiltClasses, HolderBinding manager) {
        classMap = hiltClasses;
        componentManager = manager;
    }
}
