/*
 * Bundles four actions for the intro screen into one Function0, selected by an int code. Code 0
 * inflates the intro layout and returns an IntoBinding, or throws naming the first missing view.
 * Codes 1 and 2 hide the native ad container, and code 2 also logs a failed retry. Any other code
 * asks InterstitialAdHelper to show the intro-skip interstitial and hands it an IntroActionHandler
 * as the follow-up.
 */
package app.inject;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import app.ads.view.IntoBinding;
import app.ads2.AdsManager;
import app.ads2.InterstitialAdHelper;
import app.ids.LayoutIds;
import app.ids.ViewIds;

import com.example.voicewali.waliUserInterface.activities.IntoActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IntoActivityInvoker implements Function0 {

    /**
     * 0 builds the binding, 1 and 2 hide the ad container, and anything else starts the skip
     * interstitial.
     */
    public final int action;

    public final IntoActivity activity;

    public IntoActivityInvoker(IntoActivity intoActivity, int action) {
        this.action = action;
        this.activity = intoActivity;
    }

    @Override
    public final Object invoke() {
        IntoActivity activity = this.activity;
        switch (action) {
            case 0:
                // Inflates the layout and binds its views; a missing view fails with its resource name
                View view = activity.getLayoutInflater().inflate(LayoutIds.activity_into, null, false);
                // id is updated before each lookup, so a failure reports the view that was
                // actually missing.
                int id = ViewIds.btnNext;
                MaterialButton btnNext = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (btnNext != null) {
                    id = ViewIds.imgViewPagerMain;
                    ViewPager pager = (ViewPager) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (pager != null) {
                        id = ViewIds.lyLayoutIndicator;
                        LinearLayout indicator = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (indicator != null) {
                            // Reached only when the three views above exist; the root itself must
                            // be a ConstraintLayout.
                            ConstraintLayout root = (ConstraintLayout) view;
                            id = ViewIds.nativeAdContainer;
                            MaterialCardView nativeAdContainer = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (nativeAdContainer != null) {
                                // root fills both the root slot and a second layout slot of
                                // IntoBinding.
                                return new IntoBinding(root, btnNext, pager, indicator, root, nativeAdContainer);
                            }
                        }
                    }
                }
                // If the ViewPager is absent, for example, id equals ViewIds.imgViewPagerMain and
                // the message names it.
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 1:
                activity.getBinding().nativeAdContainer.setVisibility(View.GONE);
                return Unit.INSTANCE;
            case 2:
                // Logs with the activity's own tag, then hides the container exactly as case 1
                // does.
                Log.d(activity.logTag, "Retry failed again for screen intro_native");
                activity.getBinding().nativeAdContainer.setVisibility(View.GONE);
                return Unit.INSTANCE;
            default:
                activity.getAdManager();
                // IntroActionHandler with 6 runs after the interstitial, whether or not one is
                // shown.
                InterstitialAdHelper.INSTANCE.showInterstitial(activity, AdsManager.INSTANCE.getIntroSkipInterstitialAd(), "intro_skip", new IntroActionHandler(activity, 6));
                return Unit.INSTANCE;
        }
    }
}
