/*
 * Wraps one ObjectFactory in DoubleCheck, so this component's factory returns the same
 * CloseableRegistry on every get() after the first; it also keeps the AppComponent it was built
 * from.
 */
package app.ids;

import app.di.ApplicationEntryPoint;
import app.di.ViewModelEntryPoint;

import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ModuleComponent implements ApplicationEntryPoint, ViewModelEntryPoint, GeneratedComponent {
   public final ModuleComponent self = this;

   public final AppComponent app;

   public final Provider factory;

   public ModuleComponent(AppComponent app) {
      this.app = app;
      // Wrapped through DoubleCheck.provider, the same way AppComponent wraps each of its providers.
      this.factory = DoubleCheck.provider(new ObjectFactory());
   }
}
