package app.ids;

import app.viewmodel.CloseableRegistry;

import dagger.internal.Provider;

/**
 * Returns a new CloseableRegistry on every get(); any reuse comes from the wrapper that holds it.
 */
public final class ObjectFactory implements Provider {
   @Override
   public Object get() {
      return new CloseableRegistry();
   }
}
