/*
 * Carries out one action of the enable-keyboard screen, chosen by the constructor's kind, and
 * casts the event value to the type that kind expects. Kind 3 subscribes a kind-5 handler to the
 * suggestion ad, so the else branch runs on each emission of that ad. State is shared through the
 * activity's fields and the ad singletons.
 */
package app.inject

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import app.ads2.AdsManager
import app.ads2.AppOpenAdLifecycleObserver
import app.ads2.AppOpenAdManager
import app.ads2.NativeAdLoader2
import app.analytics.AnalyticsManager
import app.setup.KeyboardSetupTracker
import app.setup.KeyboardSetupStep
import app.util2.ExternalLinks
import com.example.voicewali.AndroidApplicationClass
import com.example.voicewali.models.AppConfig
import com.example.voicewali.models.AppOpenAdItem
import com.example.voicewali.models.NativeAdItem
import com.example.voicewali.models.PreLoadNativeAdItem
import com.example.voicewali.waliKeyboardService.WaliKeyboardService
import com.example.voicewali.waliUserInterface.activities.MainActivity
import com.example.voicewali.waliUserInterface.activities.WaliEnableSwitchActivity
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * A value of the wrong type for the chosen kind throws ClassCastException. Kinds 1, 2 and the else
 * branch also need a non-null value, kind 3 accepts null, and kinds 0 and 4 ignore the value.
 */
class EnableSwitchHandler(val activity: WaliEnableSwitchActivity, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
            // NEW_TASK with CLEAR_TASK drops every activity in the task, so pressing back from
            // MainActivity does not return here.
            val intent = Intent(activity,  MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(intent)
            }
            1 -> {
        val item = value as PreLoadNativeAdItem
        if (item.isEnable) {
            // A preloaded ad shows a placeholder first, then waits on the shared adLiveData, whose
            // map the kind-1 callback searches. Otherwise a NativeAdItem is built from the same
            // id, color and type and loaded straight into the frame.
            if ( item.preLoad) {
                NativeAdLoader2.showPlaceholder(activity,"enable_native", item, activity.binding.nativeAdFrame)
                NativeAdLoader2.adLiveData
                    .observe(activity, ObserverDelegate(5, EnableSwitchNativeAdCallback(activity, item, 1)))
            } else  NativeAdLoader2.loadNativeAd(activity, NativeAdItem(item.admobId, true, item.ctaBtnColor, item.adType), "enable_native", activity.binding.nativeAdFrame,
                    { EnableSwitchViewInvoker(activity, 0).invoke() })

        }
            }
            2 -> {
        val item = value as AppOpenAdItem
        if (item.show) {
            // An observer is created and loading starts only while AdsManager holds no app-open
            // observer. Nothing happens when AnalyticsManager.isActivityEnabled returns true.
            if (item.show && AdsManager.appOpenObserver == null &&  !AnalyticsManager.isActivityEnabled(activity)) {
                Log.d("ads_", "initializeMobileAdsSdk: AppOpen")
                AdsManager.appOpenObserver = AppOpenAdLifecycleObserver(activity.application as AndroidApplicationClass)
                AppOpenAdManager.loadAppOpenAd(item, activity)
            }
        }
            }
            3 -> {
        (value as AppConfig?)?.let {
            activity.showThemeAllTime = it.showSugessionThemeAllTime
            activity.showSuggestionTheme = it.showSuggestionTheme
            it.shouldPremiumScreenShow
        }
        // Example: if the theme was already shown and showThemeAllTime is false, nothing
        // subscribes. With showThemeAllTime true it subscribes even after the theme was shown, but
        // never when showSuggestionTheme is false.
        if ((!activity.viewModel.repository.isThemeSuggestionShown() || activity.showThemeAllTime) && activity.showSuggestionTheme) {
            AdsManager.suggestionNativeAd.observe(activity, ObserverDelegate(5, EnableSwitchHandler(activity, 5)))
        }
            }
            4 -> {
        activity.onWindowFocusChanged(true)
        // Only in the KEYBOARD_SWITCH step is the default input method compared with this app's
        // service; every other step opens the system input method settings.
        if (KeyboardSetupTracker.stepState.value == KeyboardSetupStep.KEYBOARD_SWITCH) {
            // Can be null when no input method is set; the parsed component is then null, which
            // never equals our component, so the picker opens.
            val currentKeyboard: String? = Settings.Secure.getString(activity.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)

            // Parse the component name (e.g., com.example.wali/.InputMethodService)
            val currentComponent = currentKeyboard?.let { ComponentName.unflattenFromString(it) }

            val myComponent = ComponentName(activity, WaliKeyboardService::class.java)

            // ComponentName equality compares package and class, so a short form like
            // "pkg/.Service" unflattens to the same value as the full class name.
            val isMyKeyboard = currentComponent == myComponent
            if (!isMyKeyboard) {
                // Another keyboard is selected, show the picker
                val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showInputMethodPicker()
            }


        } else {
            // Keyboard is not set, open settings
            val intent = Intent(Settings.ACTION_INPUT_METHOD_SETTINGS).addCategory(Intent.CATEGORY_DEFAULT)
            val bundle = Bundle()
            // The value is the flattened component form: package, a slash, then the full class
            // name. It is put both directly on the intent and inside a bundle under the settings
            // fragment-args keys.
            val showArgs = activity.packageName + "/" + WaliKeyboardService::class.java.name
            Log.d("check______", "showImeEnablerActivity: $showArgs")
            bundle.putString(":settings:fragment_args_key", showArgs)
            intent.putExtra(":settings:fragment_args_key", showArgs)
            intent.putExtra(":settings:show_fragment_args", bundle)
            activity.startActivity(intent)

            // activity.isActive stops a second polling loop from starting if this branch runs
            // again while the first loop is still going.
            if (!activity.isActive) {
                activity.isActive = true
                // Poll every second until the check passes, then reopen this screen
                activity.lifecycleScope.launch {
                    // This isActive is the coroutine's own flag, not the activity property. The
                    // loop ends when the job is cancelled below or when lifecycleScope is
                    // cancelled with the activity.
                    while (isActive) {
                        if (ExternalLinks.isKeyboardEnabled(activity)) {
                            activity.isActive = false
                            // cancel() only marks the job as cancelled, so the relaunch below
                            // still runs. The following delay then throws CancellationException,
                            // which ends the loop after exactly one relaunch.
                            cancel()
                            val i =Intent(activity, WaliEnableSwitchActivity::class.java)
                                .putExtra("EnableKeyboard",true)
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            activity.startActivity(i)

                        }
                        delay(1000)
                    }
                }
            }

        }
            }
            else -> {
        val item = value as PreLoadNativeAdItem
        if (item.preLoad && item.isEnable) {
                NativeAdLoader2.preloadAd(activity, item, "suggestion_native")
            }
            }
        }
    }
}
