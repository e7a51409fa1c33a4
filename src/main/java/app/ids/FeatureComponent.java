/*
 * Joins the application-level component and a ModuleComponent into one object that a long list of
 * interfaces resolves to. Its one working method builds a fixed table of ten view model class
 * names, each marked true, and pairs it with a HolderBinding that gets the same two components.
 * Everything built from the result therefore shares the app-level providers and the module's
 * factory.
 */
package app.ids;

import app.binding.HolderBinding;
import app.di.ActivityEntryPoint;
import app.inject.AppLanguageActivityInjector;
import app.inject.EnableBottomSheetActivityInjector;
import app.inject.IntoActivityInjector;
import app.inject.LanguageActivityInjector;
import app.inject.MainActivityInjector;
import app.inject.Marker;
import app.inject.PermissionWaliActivityInjector;
import app.inject.Placeholder;
import app.inject.PreviewActivityInjector;
import app.inject.SuggestionThemeActivityInjector;
import app.inject.WaliStartingActivityInjector;
import app.viewmodel.FactoryParts;
import app.viewmodel.ScreenKeys;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

public final class FeatureComponent implements AppLanguageActivityInjector, EnableBottomSheetActivityInjector, IntoActivityInjector, LanguageActivityInjector, MainActivityInjector, PermissionWaliActivityInjector, PreviewActivityInjector, SuggestionThemeActivityInjector, Marker, Placeholder, WaliStartingActivityInjector, ScreenKeys, ActivityEntryPoint, GeneratedComponent {
   public final FeatureComponent self = this;

   public final AppComponent app;

   public final ModuleComponent module;

   /**
    * No null checks: a null argument is stored as is and handed on unchanged to the HolderBinding
    * in buildMapFactory.
    */
   public FeatureComponent(AppComponent app, ModuleComponent module) {
      this.app = app;
      this.module = module;
   }

   // Factory over a map of enabled keys plus a builder bound to both components
   public FactoryParts buildMapFactory() {
      // Ten entries are added, matching the size hint; the hint only presizes, so more entries
      // still fit. buildOrThrow rejects a key added twice with an IllegalArgumentException, so a
      // repeated name fails at build time rather than overwriting.
      ImmutableMap.Builder<String, Boolean> map = ImmutableMap.builderWithExpectedSize(10);
      // Every key maps to true, and keys are the view models' class names; a mistyped key adds a
      // new entry instead of failing.
      map.put("app.translation.HistoryViewModel", Boolean.valueOf(true));
      map.put("app.translation.ConversationViewModel", Boolean.valueOf(true));
      map.put("app.translation.ResetViewModel", Boolean.valueOf(true));
      map.put("app.translation.BaseViewModel", Boolean.valueOf(true));
      map.put("app.translation.TranslationViewModel", Boolean.valueOf(true));
      map.put("app.translation.HomeViewModel", Boolean.valueOf(true));
      map.put("app.translation.RecordedFilesViewModel", Boolean.valueOf(true));
      map.put("app.translation.StartupViewModel", Boolean.valueOf(true));
      map.put("app.translation.ThemeViewModel", Boolean.valueOf(true));
      map.put("app.translation.StatusViewModel", Boolean.valueOf(true));
      return new FactoryParts(LazyClassKeyMap.of(map.buildOrThrow()), new HolderBinding(app, module));
   }
}
