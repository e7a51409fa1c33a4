/*
 * Serves SugessionThemeActivity in two roles chosen by classId. Id 0 hides the activity's native
 * ad container and returns Unit; any other id inflates the theme suggestion layout and returns a
 * new ActivitySuggestionThemeBinding. The hiding role depends on getBinding() already holding a
 * binding, while the inflating role uses only the activity's layout inflater.
 */
package app.inject;

import android.view.View;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.view.ActivitySuggestionThemeBinding;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import com.example.voicewali.waliUserInterface.activities.SugessionThemeActivity;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.functions.Function0;

public final class SuggestionThemeScreenInit implements Function0 {
    public final int classId;
    public final SugessionThemeActivity activity;

    public SuggestionThemeScreenInit(SugessionThemeActivity sugessionThemeActivity, int classId) {
        this.classId = classId;
        this.activity = sugessionThemeActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 hides; every other value, negative ones included, builds the binding.
        switch (this.classId) {
            case 0:
                int flag = SugessionThemeActivity.defaultFlag;
                this.activity.getBinding().nativeAdContainer.setVisibility(View.GONE);
                return kotlin.Unit.INSTANCE;
            default:
                int flag2 = SugessionThemeActivity.defaultFlag;
                // The layout is inflated with no parent and not attached, so the returned tree is
                // detached.
                View inflate = this.activity.getLayoutInflater().inflate(LayoutIds.activity_sugession_theme, null, false);
                // Lookups run btnContinue, darkThemeImage, darkThemeRadio, lightThemeImage,
                // lightThemeRadio, nativeAdContainer, tvSuggussionId, and id is reassigned before
                // each one; if darkThemeRadio is missing, the chain stops there and the exception
                // names darkThemeRadio.
                int id = ViewIds.btnContinue;
                MaterialTextView btnContinue = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
                if (btnContinue != null) {
                    id = ViewIds.darkThemeImage;
                    ShapeableImageView darkThemeImage = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
                    if (darkThemeImage != null) {
                        id = ViewIds.darkThemeRadio;
                        RadioButton darkThemeRadio = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
                        if (darkThemeRadio != null) {
                            id = ViewIds.lightThemeImage;
                            ShapeableImageView lightThemeImage = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
                            if (lightThemeImage != null) {
                                id = ViewIds.lightThemeRadio;
                                RadioButton lightThemeRadio = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
                                if (lightThemeRadio != null) {
                                    // The root cast happens only after the radio buttons are
                                    // found, so a missing child is reported before a wrong root
                                    // type could throw ClassCastException.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                    id = ViewIds.nativeAdContainer;
                                    MaterialCardView nativeAdContainer = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
                                    if (nativeAdContainer != null) {
                                        id = ViewIds.tvSuggussionId;
                                        // tvSuggussionId must exist, yet it is not stored in the
                                        // binding.
                                        if ((MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id) != null) {
                                            // Unlike the other bindings built here, this one
                                            // receives the root only once.
                                            return new ActivitySuggestionThemeBinding(constraintLayout, btnContinue, darkThemeImage, darkThemeRadio, lightThemeImage, lightThemeRadio, nativeAdContainer);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String missingId = inflate.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
}
