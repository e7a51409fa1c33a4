/*
 * Wraps a Factory so its result is created on first use and cached for all later calls. get reads
 * the volatile instance without locking and enters a synchronized block only while it still holds
 * the UNINITIALIZED sentinel, rechecking inside before calling the factory.
 */
package provider;

import dagger.internal.Provider;

public final class ScopedProvider implements Provider {
    /**
     * Sentinel distinct from every real value, including null, so a null from the factory is
     * cached too.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance;
    public volatile Factory factory;

    public static Provider wrapProvider(Factory factory) {
        if ((Object) factory instanceof ScopedProvider) return factory;
        ScopedProvider provider = new ScopedProvider();
        // Starting at the sentinel makes the first get() call the factory.
        provider.instance = UNINITIALIZED;
        provider.factory = factory;
        return provider;
    }

    @Override
    public Object get() {
        Object current = instance;
        if (current == UNINITIALIZED) {
            synchronized (this) {
                current = instance;
                if (current == UNINITIALIZED) {
                    Object created = factory.get();
                    Object existing = instance;
                    // A get() reentered from inside factory.get() on the same thread may already
                    // have stored a value. A different value throws, and the identical one is
                    // accepted.
                    if (existing != UNINITIALIZED && existing != created) {
                        throw new IllegalStateException(
                            "Scoped provider was invoked recursively returning different results: "
                                + existing + " & " + created
                                + ". This is likely due to a circular dependency.");
                    }
                    instance = created;
                    // Dropping the factory after creation lets it be garbage-collected. Later
                    // calls never reach it because instance is no longer the sentinel.
                    factory = null;
                    current = created;
                }
            }
        }
        return current;
    }
}
