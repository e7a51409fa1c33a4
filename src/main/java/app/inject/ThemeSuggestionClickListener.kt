/*
 * Routes clicks on the theme suggestion screen by mode. Modes 0 and 2 select the dark theme and
 * modes 1 and 3 the light theme, so either listener of a pair selects the same theme. Any other
 * mode, negative values included, shows the continue interstitial instead of changing the choice.
 */
package app.inject

import android.view.View
import app.ads2.AdsManager
import app.ads2.InterstitialAdHelper
import app.analytics.LambdaDispatch
import app.model.ThemeMode
import com.example.voicewali.waliUserInterface.activities.SugessionThemeActivity

class ThemeSuggestionClickListener(private val activity: SugessionThemeActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(mode){
            // Every branch reads SugessionThemeActivity.DEFAULT_VALUE into a local before acting,
            // but only the call that follows changes anything.
            0 -> {
                var set_default_value = SugessionThemeActivity.DEFAULT_VALUE
                activity.selectTheme(ThemeMode.DARK_THEME)
            }
            1 -> {
                var set_default_value = SugessionThemeActivity.DEFAULT_VALUE
                activity.selectTheme(ThemeMode.LIGHT_THEME)
            }
            2 -> {
                var set_default_value = SugessionThemeActivity.DEFAULT_VALUE
                activity.selectTheme(ThemeMode.DARK_THEME)
            }
            3 -> {
                var set_default_value = SugessionThemeActivity.DEFAULT_VALUE
                activity.selectTheme(ThemeMode.LIGHT_THEME)
            }
            else -> {
                // Every mode above 3 shows the continue interstitial; after it the picked theme is
                // kept and home opens.
                var set_default_value = SugessionThemeActivity.DEFAULT_VALUE
                // The callback passed to the helper first gives its argument to LambdaDispatch in
                // mode 29, then calls continueWithTheme, so a theme is expected to be selected
                // before this mode is clicked.
                InterstitialAdHelper.showInterstitial(activity,
                    AdsManager.themeSelectionContinueInterstitialAd,
                    "theme_selection_continue",
                    { LambdaDispatch(29)(it); activity.continueWithTheme() }
                )
            }
        }
    }
}
