/*
 * Routes one View.OnClickListener class to eleven click actions, chosen by the kind passed at
 * construction, with target holding the object the action works on. Each branch casts target to
 * the type its kind expects, so the two must be built together; a mismatched target throws
 * ClassCastException on click. Actions include finishing the exit dialog's activity, dismissing
 * dialogs and pickers, running back-press callbacks, completing an app update, opening the offer
 * page, showing an interstitial and opening the language screen.
 */
package app.dialog

import android.content.Intent
import android.view.View
import android.widget.PopupMenu
import app.ads2.AdsManager
import app.ads2.InterstitialAdHelper
import app.analytics.AnalyticsHolder
import app.analytics.AnalyticsManager
import app.inject.EnableSwitchHandler
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.example.voicewali.models.InterstitialAdItem
import com.example.voicewali.waliUserInterface.activities.AppLanguageActivity
import com.example.voicewali.waliUserInterface.activities.LanguageActivity
import com.example.voicewali.waliUserInterface.activities.MainActivity
import com.example.voicewali.waliUserInterface.activities.ThemeCheckingActivity
import com.example.voicewali.waliUserInterface.activities.WaliEnableSwitchActivity
import com.example.voicewali.waliUserInterface.fragments.WaliSettingFragment
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.play.core.appupdate.AppUpdateManager
import com.zendavia.jedy_core_sdk.ui.ExitDialogFragment
import com.zendavia.jedy_core_sdk.ui.OfferPageActivity
import com.zendavia.jedy_core_sdk.ui.RateUsDialogFragment

class DialogClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                (target as ExitDialogFragment).requireActivity().finish()
                AnalyticsManager.logParamEvent("exit_dialog_button_clicked","type", "BANNER")
            }
            1 -> {
                (target as RateUsDialogFragment).dismiss()
                AnalyticsManager.logParamEvent("rateus_dismissed_clicked", "mode", "RATE_US_FILTER")
            }
            // Kind 2 forwards the click to the target's own handler along with the clicked view.
            2 -> MaxNativeAdView.b(target as MaxNativeAd, v)
            // The picker's own button handler: its listener lists are private to Material, so
            // only the dismissal the handler ends with is done here.
            3 -> (target as MaterialDatePicker<*>).dismiss()
            // Kinds 4 to 7 are single calls on the target; kinds 5, 6 and 9 run the activity's own
            // back-press callback, so the button behaves like the system back action.
            4 -> (target as PopupMenu).show()
            5 -> (target as AppLanguageActivity).backPressedCallback.handleOnBackPressed()
            6 -> (target as LanguageActivity).backPressedCallback.handleOnBackPressed()
            // Play Core's completeUpdate installs an update that has already been downloaded and
            // restarts the app.
            7 -> (target as AppUpdateManager).completeUpdate()
            8 -> {
                val activity = target as MainActivity
                AnalyticsHolder.logger.logEvent("inapp_toolbar_btn_clicked")
                AnalyticsHolder.logger.logScreen("Main User Toolbar pro")

                val intent = Intent(activity, OfferPageActivity::class.java)
                // The extras mark the offer page as opened by hand, not from first launch or the
                // splash screen.
                intent.putExtra(OfferPageActivity.EXTRA_FIRST_LAUNCH, false)
                intent.putExtra(OfferPageActivity.EXTRA_FROM_SPLASH_SCREEN, false)
                intent.putExtra(OfferPageActivity.EXTRA_MANUAL_START, true)
                activity.startActivity(intent)
            }
            9 -> (target as ThemeCheckingActivity).backPressCallback.handleOnBackPressed()
            10 -> {
                val activity = target as WaliEnableSwitchActivity
                val ad: InterstitialAdItem = AdsManager.enableScreenSkipInterstitialAd
                // The enable-screen skip ad is shown with an EnableSwitchHandler built on the same
                // activity with kind 0.
                InterstitialAdHelper.showInterstitial(activity, ad, "enable_screen_skip", EnableSwitchHandler(activity, 0))
            }
            else -> {
                    val fragment = target as WaliSettingFragment
                    val intent = Intent(
                        fragment.requireActivity(),
                        AppLanguageActivity::class.java
                    )
                    // The settings fragment's class name goes to the language screen under the
                    // ACTIVITY_NAME key.
                    intent.putExtra(
                        "ACTIVITY_NAME",
                        WaliSettingFragment::class.java.name
                    )
                    fragment.rcApplicationLanguageSelection.launch(intent)
            }
        }
    }
}
