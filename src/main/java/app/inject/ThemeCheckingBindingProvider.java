/*
 * Supplies two deferred actions for ThemeCheckingActivity as a Kotlin Function0, chosen by index.
 * Index 0 inflates activity_theme_checking and builds an ActivityThemeCheckingBinding from its
 * child views, failing if any required view is absent. Any other index hides the native ad
 * container in the activity's current binding and returns Unit.
 */
package app.inject;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.view.ActivityThemeCheckingBinding;
import app.ads.view.IncludedLayoutBinding;

import app.ids.LayoutIds;
import app.ids.ViewIds;
import com.example.voicewali.waliUserInterface.activities.ThemeCheckingActivity;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function0;

public final class ThemeCheckingBindingProvider implements Function0 {
    /**
     * 0 builds the binding; every other value runs the hide action.
     */
    public final int index;
    public final ThemeCheckingActivity activity;

    public ThemeCheckingBindingProvider(ThemeCheckingActivity themeCheckingActivity, int i) {
        this.index = i;
        this.activity = themeCheckingActivity;
    }

    @Override
    public final Object invoke() {
        int variant = this.index;
        final ThemeCheckingActivity activity = this.activity;
        switch (variant) {
            case 0:
                int defaultState = ThemeCheckingActivity.DEFAULT_STATE;
                // Inflated with no parent and without attaching, so the root view is returned as
                // is and becomes the binding's root.
                final View rootView = activity.getLayoutInflater().inflate(LayoutIds.activity_theme_checking, null, false);
                // viewId is updated before each lookup, so when a lookup returns null it still
                // holds the ID that was missing. For example, if btnApply is found but
                // imageTransparency is not, the exception names imageTransparency.
                int viewId = ViewIds.btnApply;
                final MaterialButton materialButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                if (materialButton != null) {
                    viewId = ViewIds.imageTransparency;
                    final ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                    if (imageView != null) {
                        viewId = ViewIds.imageTransparencyCrd;
                        final MaterialCardView materialCardView = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                        if (materialCardView != null) {
                            viewId = ViewIds.includedLayout;
                            final View includedView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                            if (includedView != null) {
                                // The included layout gets its own binding, which is nested inside
                                // the outer one.
                                final IncludedLayoutBinding includedLayoutBinding = IncludedLayoutBinding.bind(includedView);
                                // The root must be a ConstraintLayout; it is passed twice to the
                                // binding constructor, as the root and as a second field.
                                final ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                viewId = ViewIds.mainTv;
                                final EditText editText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                if (editText != null) {
                                    viewId = ViewIds.nativeAdContainer;
                                    final MaterialCardView materialCardView2 = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                    if (materialCardView2 != null) {
                                        viewId = ViewIds.progressBar;
                                        // The progress bar is required to exist but is not passed
                                        // to the binding.
                                        if (((ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId)) != null) {
                                            viewId = ViewIds.toolbar;
                                            final MaterialToolbar materialToolbar = (MaterialToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, viewId);
                                            if (materialToolbar != null) {
                                                return new ActivityThemeCheckingBinding(constraintLayout, materialButton, imageView, materialCardView, includedLayoutBinding, constraintLayout, editText, materialCardView2, materialToolbar);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns viewId into its
                // resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
            default:
                int stateValue = ThemeCheckingActivity.DEFAULT_STATE;
                // GONE removes the container from layout as well as hiding it.
                activity.getBinding().nativeAdContainer.setVisibility(View.GONE);
                // Function0 must return a value; Unit.INSTANCE marks that this branch has no
                // result.
                return kotlin.Unit.INSTANCE;
        }
    }
}
