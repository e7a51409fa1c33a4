package app.ids;

/**
 * Application-level root of the graph. Each provider gets a ProviderFactory with its own id and
 * then goes through t3.a_2.a.
 */
public final class AppComponent implements ApplicationInjector, n3.a_2, q3.d, s3.a_2 {
   public final AppComponent self = this;

   /**
    * This is assigned only after every provider field below has been built.
    */
   public final AppModule module;

   /**
    * Field initializers run before the constructor body, so each ProviderFactory receives this
    * while module is still null.
    */
   public final t3.c_2 provider0 = t3.a_2.a(new ProviderFactory(this, 0, 0));

   public final t3.c_2 provider1 = t3.a_2.a(new ProviderFactory(this, 2, 0));

   public final t3.c_2 provider2 = t3.a_2.a(new ProviderFactory(this, 4, 0));

   public final t3.c_2 provider3 = t3.a_2.a(new ProviderFactory(this, 3, 0));

   public final t3.c_2 provider4 = t3.a_2.a(new ProviderFactory(this, 6, 0));

   public final t3.c_2 provider5 = t3.a_2.a(new ProviderFactory(this, 5, 0));

   public final t3.c_2 provider6 = t3.a_2.a(new ProviderFactory(this, 7, 0));

   public final t3.c_2 provider7 = t3.a_2.a(new ProviderFactory(this, 8, 0));

   public final t3.c_2 provider8 = t3.a_2.a(new ProviderFactory(this, 9, 0));

   public final t3.c_2 provider9 = t3.a_2.a(new ProviderFactory(this, 10, 0));

   public final t3.c_2 provider10 = t3.a_2.a(new ProviderFactory(this, 11, 0));

   public final t3.c_2 provider11 = t3.a_2.a(new ProviderFactory(this, 12, 0));

   public final t3.c_2 provider12 = t3.a_2.a(new ProviderFactory(this, 1, 0));

   /**
    * The module has to be present before any provider that uses module is asked for a value.
    */
   public AppComponent(AppModule module) {
      this.module = module;
   }
}
