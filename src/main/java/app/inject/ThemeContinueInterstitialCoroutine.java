package app.inject;

import androidx.lifecycle.LiveData;

import com.example.voicewali.models.InterstitialAdItem;
import com.example.voicewali.waliUserInterface.activities.SugessionThemeActivity;

import app.ads2.AdsManager;
import app.ads2.InterstitialAdHelper;

/**
 * Coroutine body that preloads the continue interstitial and then watches the suggestion native
 * ad.
 */
public final class ThemeContinueInterstitialCoroutine extends E3.j_2 implements L3.o_2 {
    public final SugessionThemeActivity activity;

    public ThemeContinueInterstitialCoroutine(SugessionThemeActivity sugessionThemeActivity, C3.e_2 continuation) {
        super(2, continuation);
        this.activity = sugessionThemeActivity;
    }

    @Override // E3.j_2
    public final C3.e_2 create(Object obj, C3.e_2 continuation) {
        return new ThemeContinueInterstitialCoroutine(this.activity, continuation);
    }

    @Override // L3.o_2
    public final Object invoke(Object obj, Object continuation) {
        ThemeContinueInterstitialCoroutine coroutine = (ThemeContinueInterstitialCoroutine) create(obj, (C3.e_2) continuation);
        x3.w_2 unit = x3.w_2.a;
        // The body never suspends, so its return value is dropped.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // E3.j_2
    public final Object invokeSuspend(Object obj) {
        D3.a_2 suspended = D3.a_2.COROUTINE_SUSPENDED;
        C3.h_2.g0(obj);
        InterstitialAdItem interstitialAdItem = AdsManager.themeSelectionContinueInterstitialAd;
        SugessionThemeActivity sugessionThemeActivity = this.activity;
        // "theme_selection_continue" is the placement key for this interstitial.
        InterstitialAdHelper.loadInterstitial(sugessionThemeActivity, interstitialAdItem, "theme_selection_continue");
        LiveData suggestionNativeAd = AdsManager.suggestionNativeAd;
        InterstitialResultHandler resultHandler = new InterstitialResultHandler(sugessionThemeActivity, 2);
        // Bound to the activity's lifecycle, so the observer stops when the screen is destroyed.
        suggestionNativeAd.observe(sugessionThemeActivity, new FunctionObserver(4, resultHandler));
        return x3.w_2.a;
    }
}
