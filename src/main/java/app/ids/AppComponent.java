package app.ids;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponent;
import java.util.Collections;
import java.util.Set;

/**
 * Application-level root of the graph. Each provider gets a ProviderFactory with its own id and
 * then goes through DoubleCheck.provider.
 */
public final class AppComponent implements ApplicationInjector, GeneratedComponent,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint {
   public final AppComponent self = this;

   /**
    * This is assigned only after every provider field below has been built.
    */
   public final AppModule appModule;

   /**
    * Field initializers run before the constructor body, so each ProviderFactory receives this
    * while appModule is still null.
    */
   public final Provider appPreferencesProvider = DoubleCheck.provider(new ProviderFactory(this, 0, 0));

   public final Provider myThemesProvider = DoubleCheck.provider(new ProviderFactory(this, 2, 0));

   public final Provider firebaseAnalyticsProvider = DoubleCheck.provider(new ProviderFactory(this, 4, 0));

   public final Provider loggerProvider = DoubleCheck.provider(new ProviderFactory(this, 3, 0));

   public final Provider databaseProvider = DoubleCheck.provider(new ProviderFactory(this, 6, 0));

   public final Provider translationRecordDaoProvider = DoubleCheck.provider(new ProviderFactory(this, 5, 0));

   public final Provider favouriteTranslationDaoProvider = DoubleCheck.provider(new ProviderFactory(this, 7, 0));

   public final Provider conversationRecordDaoProvider = DoubleCheck.provider(new ProviderFactory(this, 8, 0));

   public final Provider httpClientProvider = DoubleCheck.provider(new ProviderFactory(this, 9, 0));

   public final Provider countryListProvider = DoubleCheck.provider(new ProviderFactory(this, 10, 0));

   public final Provider languageCodesProvider = DoubleCheck.provider(new ProviderFactory(this, 11, 0));

   public final Provider ttsManagerProvider = DoubleCheck.provider(new ProviderFactory(this, 12, 0));

   public final Provider translationRepositoryProvider = DoubleCheck.provider(new ProviderFactory(this, 1, 0));

   /**
    * The module has to be present before any provider that uses appModule is asked for a value.
    */
   public AppComponent(AppModule module) {
      this.appModule = module;
   }

   /** No module binds the flag, so fragments keep the getContext() fix. */
   @Override
   public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.emptySet();
   }
}
