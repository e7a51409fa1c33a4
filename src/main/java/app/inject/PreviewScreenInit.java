/*
 * Serves PreviewActivity in two roles chosen by classId. Id 0 inflates the preview layout and
 * returns a new ActivityPreviewBinding; any other id hides the activity's native ad container
 * through getBinding() and returns Unit.
 */
package app.inject;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.ads.view.ActivityPreviewBinding;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import com.example.voicewali.waliUserInterface.activities.PreviewActivity;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function0;

public final class PreviewScreenInit implements Function0 {
    public final int classId;
    public final PreviewActivity activity;

    public PreviewScreenInit(PreviewActivity previewActivity, int classId) {
        this.classId = classId;
        this.activity = previewActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                int flag = PreviewActivity.defaultFlag;
                // The root is cast to ConstraintLayout before any child lookup, and it fills both
                // the root slot and a view slot of the binding.
                View inflate = this.activity.getLayoutInflater().inflate(LayoutIds.activity_preview, null, false);
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                // The generic findChildViewById infers each view type from the variable it is
                // assigned to, so no casts appear. id tracks the last lookup, so when the card and
                // toolbar are found but viewpager is missing, the message names viewpager.
                int id = ViewIds.nativeAdContainer;
                MaterialCardView materialCardView = ViewBindings.findChildViewById(inflate, id);
                if (materialCardView != null) {
                    id = ViewIds.toolbar;
                    MaterialToolbar materialToolbar = ViewBindings.findChildViewById(inflate, id);
                    if (materialToolbar != null) {
                        id = ViewIds.viewpager;
                        ViewPager2 viewPager2 = ViewBindings.findChildViewById(inflate, id);
                        if (viewPager2 != null) {
                            return new ActivityPreviewBinding(constraintLayout, constraintLayout, materialCardView, materialToolbar, viewPager2);
                        }
                    }
                }
                // Reached only when a lookup returns null, with id still holding that view's id.
                String missingId = inflate.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            default:
                int flag2 = PreviewActivity.defaultFlag;
                this.activity.getBinding().nativeAdContainer.setVisibility(View.GONE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
