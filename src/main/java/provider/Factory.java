/*
 * A Provider type that ScopedProvider.wrapProvider accepts as its source of instances.
 */
package provider;

import dagger.internal.Provider;

public interface Factory extends Provider {}
