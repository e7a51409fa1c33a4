/*
 * Inside a coroutine body, starts loading the theme selection continue interstitial for
 * SugessionThemeActivity, then observes the shared suggestion native ad LiveData with the activity
 * as lifecycle owner. invoke runs a fresh copy made by create with Unit and returns Unit; the body
 * never suspends.
 */
package app.inject;

import androidx.lifecycle.LiveData;

import com.example.voicewali.models.InterstitialAdItem;
import com.example.voicewali.waliUserInterface.activities.SugessionThemeActivity;

import app.ads2.AdsManager;
import app.ads2.InterstitialAdHelper;

public final class ThemeContinueInterstitialCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SugessionThemeActivity activity;

    public ThemeContinueInterstitialCoroutine(SugessionThemeActivity sugessionThemeActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = sugessionThemeActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ThemeContinueInterstitialCoroutine(this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        ThemeContinueInterstitialCoroutine coroutine = (ThemeContinueInterstitialCoroutine) create(obj, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume is rethrown before the load begins.
        kotlin.ResultKt.throwOnFailure(obj);
        // The ad item is read from a static AdsManager field each time the body runs, not captured
        // at construction.
        InterstitialAdItem interstitialAdItem = AdsManager.themeSelectionContinueInterstitialAd;
        SugessionThemeActivity sugessionThemeActivity = this.activity;
        InterstitialAdHelper.INSTANCE.loadInterstitial(sugessionThemeActivity, interstitialAdItem, "theme_selection_continue");
        LiveData suggestionNativeAd = AdsManager.suggestionNativeAd;
        InterstitialResultHandler resultHandler = new InterstitialResultHandler(sugessionThemeActivity, 2);
        // With the activity as owner, LiveData sends updates only while the activity is at least
        // STARTED, and removes the observer when the activity is destroyed. Every run of this body
        // registers one more observer: an InterstitialResultHandler with the value 2, wrapped in a
        // FunctionObserver with the value 4.
        suggestionNativeAd.observe(sugessionThemeActivity, new FunctionObserver(4, resultHandler));
        return kotlin.Unit.INSTANCE;
    }
}
