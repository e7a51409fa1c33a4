/*
 * Sits below a FeatureComponent, whose reference is its only state, and puts fourteen fragment
 * injector interfaces plus a screen-keys interface on one object. App-level and module-level
 * objects are reached through owner, which holds the AppComponent and ModuleComponent. Every
 * SubComponent made from the same owner therefore shares those objects.
 */
package app.ids;

import app.fragments.support.StatusSaverFragmentInjector;
import app.fragments.support.VoiceRecoderFragmentInjector;
import app.fragments.support.WaliSettingFragmentInjector;
import app.fragments.callbacks.ListingFragmentInjector;
import app.fragments.callbacks.RecodeFragmentInjector;
import app.keyboard.LanguageFragmentInjector;
import app.keyboard.PreviewFragmentInjector;
import app.status.saved.SavedMediaFragmentInjector;
import app.status.saved.SavedStatusFragmentInjector;
import themes.AllThemesFragmentInjector;
import app.translation2.ConversationFragmentInjector;
import app.translation2.FavouriteFragmentInjector;
import app.translation2.HistoryFragmentInjector;
import app.translation2.TranslationFragmentInjector;
import app.viewmodel.FullContactDetailsScreenKeys;

import dagger.hilt.internal.GeneratedComponent;

public final class SubComponent implements StatusSaverFragmentInjector, VoiceRecoderFragmentInjector, WaliSettingFragmentInjector, AllThemesFragmentInjector, ConversationFragmentInjector, FavouriteFragmentInjector, HistoryFragmentInjector, TranslationFragmentInjector, LanguageFragmentInjector, PreviewFragmentInjector, SavedStatusFragmentInjector, SavedMediaFragmentInjector, RecodeFragmentInjector, ListingFragmentInjector, FullContactDetailsScreenKeys, GeneratedComponent {
   public final FeatureComponent owner;

   /**
    * The owner is stored as given, with no null check.
    */
   public SubComponent(FeatureComponent owner) {
      this.owner = owner;
   }
}
