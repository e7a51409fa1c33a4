/*
 * Attaches a prepared ad view to a container when an ad-load flow reports success. kind picks the
 * ad type: 0 treats view as a banner AdView, and any other value treats it as a TemplateView
 * filled from the loaded NativeAd. Every emitted Resource first goes to
 * AdsViewModel.updateContainer. Only a SuccessResult then adds the view, registers a lifecycle
 * observer on lifecycleOwner and starts a block in its lifecycle scope.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlinx.coroutines.flow.FlowCollector;

import coroutines.Continuation;
import core.Unit;
import ui.AdHolder;
import com.zendavia.jedy_core_sdk.data.models.EmptyPurchaseState;
import com.zendavia.jedy_core_sdk.data.models.ErrorResult;
import com.zendavia.jedy_core_sdk.data.models.Resource;
import com.zendavia.jedy_core_sdk.data.models.SuccessResult;

public final class AdBannerCollector implements FlowCollector {
    /**
     * Selects the branch in emit: 0 for a banner AdView, any other value for a native
     * TemplateView.
     */
    public final int kind;
    public final AdsViewModel viewModel;
    public final ViewGroup container;
    public final AdHolder adHolder;
    public final View view;
    public final LifecycleOwner lifecycleOwner;

    public AdBannerCollector(AdsViewModel viewModel, ViewGroup container, AdHolder adHolder, View view, LifecycleOwner lifecycleOwner, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.container = container;
        this.adHolder = adHolder;
        this.view = view;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (kind) {
            case 0: {
                Resource resource = (Resource) value;
                AdsViewModel viewModel = this.viewModel;
                ViewGroup container = this.container;
                // Runs for every resource type before the success check, so an ErrorResult or
                // EmptyPurchaseState still reaches updateContainer.
                AdsViewModel.updateContainer(viewModel, container, adHolder, resource);
                if (resource instanceof SuccessResult) {
                    AdView adView = (AdView) view;
                    // addView throws IllegalStateException if the view already has a parent, so a
                    // repeated SuccessResult needs the view detached first.
                    container.addView(adView);
                    BannerLifecycleObserver observer = new BannerLifecycleObserver(adView);
                    lifecycleOwner.getLifecycle().addObserver(observer);
                    // launchWhenStarted runs the block only while the owner is at least STARTED
                    // and suspends it below that. The block receives the observer that was just
                    // registered.
                    LifecycleOwnerKt.getLifecycleScope(lifecycleOwner).launchWhenStarted(new BannerFlowContinuation(lifecycleOwner, observer, null));
                } else if (resource instanceof ErrorResult) {
                    // no-op
                } else if (resource instanceof EmptyPurchaseState) {
                    // no-op
                }
                // Never suspends, so collection moves to the next value as soon as this returns.
                return Unit.INSTANCE;
            }
            default: {
                Resource resource = (Resource) value;
                AdsViewModel viewModel = this.viewModel;
                ViewGroup container = this.container;
                AdsViewModel.updateContainer(viewModel, container, adHolder, resource);
                if (resource instanceof SuccessResult) {
                    View v = view;
                    // Throws ClassCastException if a non-zero kind was paired with a view that is
                    // not a TemplateView.
                    TemplateView templateView = (TemplateView) v;
                    // SuccessResult.data must hold a NativeAd here. The template gets its ad
                    // before it is added to the container.
                    NativeAd nativeAd = (NativeAd) ((SuccessResult) resource).data;
                    templateView.setNativeAd(nativeAd);
                    container.addView(v);
                    TemplateLifecycleObserver observer = new TemplateLifecycleObserver(templateView);
                    lifecycleOwner.getLifecycle().addObserver(observer);
                    LifecycleOwnerKt.getLifecycleScope(lifecycleOwner).launchWhenStarted(new BannerScopeContinuation(lifecycleOwner, observer, null));
                } else if (resource instanceof ErrorResult) {
                    // no-op
                } else if (resource instanceof EmptyPurchaseState) {
                    // no-op
                }
                return Unit.INSTANCE;
            }
        }
    }
}
