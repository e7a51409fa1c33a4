package app.ids;

/**
 * Module-level component. Its one factory is created once, when the component is constructed.
 */
public final class ModuleComponent implements q3.a_2, q3.f_2, s3.a_2 {
   public final ModuleComponent self = this;

   public final AppComponent app;

   public final t3.c_2 factory;

   public ModuleComponent(AppComponent app) {
      this.app = app;
      // Wrapped through t3.a_2.a, the same way AppComponent wraps each of its providers.
      this.factory = t3.a_2.a(new ObjectFactory());
   }
}
