/*
 * Puts an already loaded native ad into the SugessionThemeActivity's ad container from inside a
 * coroutine body. The activity, the NativeAd and its PreLoadNativeAdItem are fixed at
 * construction, and create copies them into the instance that invoke runs, so every run shows the
 * same ad. The body does not suspend and returns Unit once NativeAdLoader2 has been asked to
 * inflate the view.
 */
package app.inject;

import com.example.voicewali.models.PreLoadNativeAdItem;
import com.example.voicewali.waliUserInterface.activities.SugessionThemeActivity;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.card.MaterialCardView;

import java.util.LinkedHashMap;

import app.ads2.NativeAdLoader2;

public final class SuggestionNativeAdCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SugessionThemeActivity activity;
    public final NativeAd ad;
    public final PreLoadNativeAdItem item;

    public SuggestionNativeAdCoroutine(SugessionThemeActivity sugessionThemeActivity, NativeAd nativeAd, PreLoadNativeAdItem preLoadNativeAdItem, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = sugessionThemeActivity;
        this.ad = nativeAd;
        this.item = preLoadNativeAdItem;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SuggestionNativeAdCoroutine(this.activity, this.ad, this.item, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        SuggestionNativeAdCoroutine coroutine = (SuggestionNativeAdCoroutine) create(obj, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume is rethrown before the ad is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        // The loader's map is cast to LinkedHashMap, so any other map type would throw
        // ClassCastException here.
        LinkedHashMap adCache = (LinkedHashMap) NativeAdLoader2.INSTANCE.getLoadedAds();
        int flag = SugessionThemeActivity.defaultFlag;
        SugessionThemeActivity sugessionThemeActivity = this.activity;
        MaterialCardView nativeAdContainer = sugessionThemeActivity.getBinding().nativeAdContainer;
        // The container comes from getBinding(), so the activity must already have its binding
        // set; the placement string passed along is the fixed key suggestion_native.
        NativeAdLoader2.INSTANCE.inflateAdView(sugessionThemeActivity, this.ad, "suggestion_native", this.item, nativeAdContainer);
        return kotlin.Unit.INSTANCE;
    }
}
