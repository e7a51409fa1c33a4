/*
 * Builds a DelegatingViewModelFactory for an activity or a fragment. Each method fetches the Hilt
 * class keys and component holder through an entry point on the owner, checks the default factory
 * for null, and combines all three.
 */
package app.viewmodel;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.ids.FeatureComponent;
import app.ids.SubComponent;

import dagger.hilt.EntryPoints;

public abstract class ViewModelFactories {

    // Builds the view model factory for an activity.
    public static DelegatingViewModelFactory createForActivity(ComponentActivity activity,
            ViewModelProvider.Factory defaultFactory) {
        // Activity path: the entry point itself builds the parts.
        FactoryParts parts = ((FeatureComponent) (ScreenKeys) EntryPoints.get(activity,
                ScreenKeys.class)).buildMapFactory();
        // getClass throws NullPointerException for a null default factory before any factory is
        // constructed.
        defaultFactory.getClass(); // Fail fast for nullness.
        return new DelegatingViewModelFactory(parts.classMap, defaultFactory, parts.componentManager);
    }

    // Builds the view model factory for a fragment.
    public static DelegatingViewModelFactory createForFragment(Fragment fragment,
            ViewModelProvider.Factory defaultFactory) {
        // Fragment path: the parts come from the entry point's owner field, not from the entry
        // point directly.
        FactoryParts parts = ((SubComponent) (FullContactDetailsScreenKeys) EntryPoints.get(fragment,
                FullContactDetailsScreenKeys.class)).owner
                        .buildMapFactory();
        defaultFactory.getClass(); // Fail fast for nullness.
        return new DelegatingViewModelFactory(parts.classMap, defaultFactory, parts.componentManager);
    }
}
