/*
 * Performs one-time injection for eleven activity types from a single context-available callback.
 * Each owner is registered with an index; the shown bases use 0 to 3. onContextAvailable casts the
 * owner back to the type for that index, sets its injected flag and fetches its generated
 * component. For most indexes the component is only cast to a matching interface. Index 5 also
 * pulls AppPreferences from the component into PermissionWaliActivity.tinyDataBase.
 */
package app.inject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentActivity;

import app.ids.FeatureComponent;
import app.keyboard.AppPreferences;
import com.example.voicewali.waliUserInterface.activities.AppLanguageActivity;
import com.example.voicewali.waliUserInterface.activities.EnableBottomSheetActivity;
import com.example.voicewali.waliUserInterface.activities.IntoActivity;
import com.example.voicewali.waliUserInterface.activities.LanguageActivity;
import com.example.voicewali.waliUserInterface.activities.MainActivity;
import com.example.voicewali.waliUserInterface.activities.PermissionWaliActivity;
import com.example.voicewali.waliUserInterface.activities.PreviewActivity;
import com.example.voicewali.waliUserInterface.activities.SugessionThemeActivity;
import com.example.voicewali.waliUserInterface.activities.ThemeCheckingActivity;
import com.example.voicewali.waliUserInterface.activities.WaliEnableSwitchActivity;
import com.example.voicewali.waliUserInterface.activities.WaliStartingActivity;

/**
 * Injects the owning activity once, when its context becomes available.
 * The index selects which activity type the owner is.
 */
public final class InjectionListener implements OnContextAvailableListener {
    /**
     * Must match the owner's type: 0 is AppLanguageActivity through 9 WaliEnableSwitchActivity,
     * and any other value is treated as WaliStartingActivity. A wrong index fails with
     * ClassCastException at the first cast.
     */
    public final int index;
    public final FragmentActivity owner;

    public InjectionListener(FragmentActivity activity, int i) {
        index = i;
        owner = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (index) {
            case 0:
                AppLanguageActivityBase appLanguageActivity = (AppLanguageActivity) owner;
                // The flag makes every callback after the first one for the same activity return
                // without touching the component.
                if (!appLanguageActivity.injected) {
                    // Set before the component is fetched. The following cast checks that the
                    // component implements AppLanguageActivityInjector and throws
                    // ClassCastException if not; nothing is assigned to the activity in this
                    // branch.
                    appLanguageActivity.injected = true;
                    ((AppLanguageActivityInjector) appLanguageActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            case 1:
                EnableBottomSheetActivityBase enableBottomSheetActivity = (EnableBottomSheetActivity) owner;
                if (!enableBottomSheetActivity.injected) {
                    enableBottomSheetActivity.injected = true;
                    ((EnableBottomSheetActivityInjector) enableBottomSheetActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            case 2:
                IntoActivityBase intoActivity = (IntoActivity) owner;
                if (!intoActivity.injected) {
                    intoActivity.injected = true;
                    ((IntoActivityInjector) intoActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            case 3:
                LanguageActivityBase languageActivity = (LanguageActivity) owner;
                if (!languageActivity.injected) {
                    languageActivity.injected = true;
                    ((LanguageActivityInjector) languageActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            case 4:
                MainActivityBase mainActivity = (MainActivity) owner;
                if (!mainActivity.injected) {
                    mainActivity.injected = true;
                    ((MainActivityInjector) mainActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            case 5:
                PermissionWaliActivity permissionWaliActivity = (PermissionWaliActivity) owner;
                if (!permissionWaliActivity.injected) {
                    permissionWaliActivity.injected = true;
                    // The only branch that stores a value. It goes from the component's app object
                    // to appPreferencesProvider and keeps the result in tinyDataBase, once per
                    // activity because of the flag above.
                    permissionWaliActivity.tinyDataBase = (AppPreferences) ((FeatureComponent) (PermissionWaliActivityInjector) permissionWaliActivity.generatedComponent()).app.appPreferencesProvider.get();
                    return;
                }
                return;
            case 6:
                PreviewActivityBase previewActivity = (PreviewActivity) owner;
                if (!previewActivity.injected) {
                    previewActivity.injected = true;
                    ((PreviewActivityInjector) previewActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            case 7:
                SuggestionThemeActivityBase suggestionThemeActivity = (SugessionThemeActivity) owner;
                if (!suggestionThemeActivity.injected) {
                    suggestionThemeActivity.injected = true;
                    ((SuggestionThemeActivityInjector) suggestionThemeActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            case 8:
                ThemeCheckingActivityBase themeCheckingActivity = (ThemeCheckingActivity) owner;
                if (!themeCheckingActivity.injected) {
                    themeCheckingActivity.injected = true;
                    ((Marker) themeCheckingActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            case 9:
                WaliEnableSwitchActivityBase waliEnableSwitchActivity = (WaliEnableSwitchActivity) owner;
                if (!waliEnableSwitchActivity.injected) {
                    waliEnableSwitchActivity.injected = true;
                    ((Placeholder) waliEnableSwitchActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            default:
                // Reached for every index outside 0 to 9.
                WaliStartingActivityBase waliStartingActivity = (WaliStartingActivity) owner;
                if (!waliStartingActivity.injected) {
                    waliStartingActivity.injected = true;
                    ((WaliStartingActivityInjector) waliStartingActivity.generatedComponent()).getClass();
                    return;
                }
                return;
        }
    }
}
