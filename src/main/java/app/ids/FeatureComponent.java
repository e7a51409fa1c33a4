package app.ids;

import U1.T_2;
import U1.v_2;

import app.binding.HolderBinding;
import app.inject.AdsViewModel;
import app.inject.IntroActivityInjector;
import app.inject.LanguageActivityInjector;
import app.inject.MainActivityInjector;
import app.inject.Marker;
import app.inject.PermissionActivityInjector;
import app.inject.Placeholder;
import app.inject.PremiumActivityInjector;
import app.inject.SettingsActivityInjector;
import app.inject.SplashActivityInjector;
import app.inject.ThemeActivityInjector;

/**
 * Wires the activity-level injectors and holds both the app-wide and the module-level component,
 * so anything built here can reach either one.
 */
public final class FeatureComponent implements MainActivityInjector, SplashActivityInjector, LanguageActivityInjector, IntroActivityInjector, AdsViewModel, PermissionActivityInjector, PremiumActivityInjector, SettingsActivityInjector, Marker, Placeholder, ThemeActivityInjector, p3.a_2, q3.i_2, s3.a_2 {
   /**
    * Points back at this same instance and is set before the constructor body runs.
    */
   public final FeatureComponent self = this;

   public final AppComponent app;

   public final ModuleComponent module;

   /**
    * Neither argument is checked for null; a null is only noticed when something later uses the
    * field.
    */
   public FeatureComponent(AppComponent app, ModuleComponent module) {
      this.app = app;
      this.module = module;
   }

   // Factory over a map of enabled keys plus a builder bound to both components
   public p3.c_2 a() {
      // The 10 here must match the number of entries put into the map below, so change both
      // together.
      v_2.d(10, "expectedSize");
      T_2 map = new T_2(10);
      // Every key maps to true, and keys are plain strings; a mistyped key adds a new entry
      // instead of failing.
      map.b("U0.a", Boolean.valueOf(true));
      map.b("U0.g", Boolean.valueOf(true));
      map.b("U0.h", Boolean.valueOf(true));
      map.b("U0.i", Boolean.valueOf(true));
      map.b("U0.q", Boolean.valueOf(true));
      map.b("U0.r", Boolean.valueOf(true));
      map.b("U0.t", Boolean.valueOf(true));
      map.b("U0.u", Boolean.valueOf(true));
      map.b("U0.v", Boolean.valueOf(true));
      map.b("U0.B", Boolean.valueOf(true));
      // The binding gets the same app and module this component was built with.
      return new p3.c_2(new t3.b_2(map.a()), new HolderBinding(app, module));
   }
}
