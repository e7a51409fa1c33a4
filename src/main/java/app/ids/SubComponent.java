package app.ids;

import app.fragments.support.StatusSaverFragmentInjector;
import app.fragments.support.VoiceRecoderFragmentInjector;
import app.fragments.support.WaliSettingFragmentInjector;
import app.keyboard.LanguageFragmentInjector;
import app.keyboard.PreviewFragmentInjector;
import app.status.saved.SavedMediaFragmentInjector;
import app.status.saved.SavedStatusFragmentInjector;
import app.status.saved.TlsVersion;
import app.themes.AllThemesFragmentInjector;
import app.translation2.ConversationFragmentInjector;
import app.translation2.FavouriteFragmentInjector;
import app.translation2.HistoryFragmentInjector;
import app.translation2.TranslationFragmentInjector;

/**
 * Fragment-level injectors. Its only state is the FeatureComponent that owns it.
 */
public final class SubComponent implements StatusSaverFragmentInjector, VoiceRecoderFragmentInjector, WaliSettingFragmentInjector, AllThemesFragmentInjector, ConversationFragmentInjector, FavouriteFragmentInjector, HistoryFragmentInjector, TranslationFragmentInjector, LanguageFragmentInjector, PreviewFragmentInjector, SavedStatusFragmentInjector, SavedMediaFragmentInjector, TlsVersion, p3.b_2, s3.a_2 {
   /**
    * Set once in the constructor and never null-checked, so a null owner only fails when it is
    * used.
    */
   public final FeatureComponent owner;

   public SubComponent(FeatureComponent owner) {
      this.owner = owner;
   }
}
