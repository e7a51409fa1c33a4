/*
 * Serves EnableBottomSheetActivity in two roles chosen by classId. Id 0 hides the activity's
 * native ad container and returns Unit. Any other id inflates the enable bottom sheet layout and
 * returns a new ActivityEnableBottomSheetBinding. The hiding role reads getBinding(), so the
 * activity must already hold its binding; the inflating role uses only the activity's layout
 * inflater.
 */
package app.inject;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.view.ActivityEnableBottomSheetBinding;
import app.ads.view.IncludedLayoutBinding;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import com.example.voicewali.waliUserInterface.activities.EnableBottomSheetActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.functions.Function0;

public final class EnableBottomSheetScreenInit implements Function0 {
    public final int classId;
    public final EnableBottomSheetActivity activity;

    public EnableBottomSheetScreenInit(EnableBottomSheetActivity enableBottomSheetActivity, int classId) {
        this.classId = classId;
        this.activity = enableBottomSheetActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 is singled out; every other value, negative ones included, takes the inflating
        // path.
        switch (this.classId) {
            case 0:
                int flag = EnableBottomSheetActivity.DEFAULT_VALUE;
                this.activity.getBinding().nativeAdContainer.setVisibility(View.GONE);
                return kotlin.Unit.INSTANCE;
            default:
                int flag2 = EnableBottomSheetActivity.DEFAULT_VALUE;
                // The layout is inflated with no parent and not attached, so the returned tree is
                // not yet part of any window.
                View inflate = this.activity.getLayoutInflater().inflate(LayoutIds.activity_enable_bottom_sheet, null, false);
                // Lookups run in a fixed order and each one reassigns id first, so the first
                // missing view is the one named in the exception; if btnActivate is present but
                // btnEnableKeyboard is absent, the message carries btnEnableKeyboard's resource
                // name.
                int id = ViewIds.activate_keyboard_bottomSheet;
                ConstraintLayout activateKeyboardBottomSheet = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
                if (activateKeyboardBottomSheet != null) {
                    id = ViewIds.btnActivate;
                    MaterialButton btnActivate = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
                    if (btnActivate != null) {
                        id = ViewIds.btnEnableKeyboard;
                        MaterialButton btnEnableKeyboard = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
                        if (btnEnableKeyboard != null) {
                            id = ViewIds.btnSwitchKeyboard;
                            MaterialButton btnSwitchKeyboard = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
                            if (btnSwitchKeyboard != null) {
                                id = ViewIds.enable_keyboard_bottomSheet;
                                ConstraintLayout enableKeyboardBottomSheet = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
                                if (enableKeyboardBottomSheet != null) {
                                    id = ViewIds.imageTransparency;
                                    ImageView imageTransparency = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
                                    if (imageTransparency != null) {
                                        id = ViewIds.includedLayout;
                                        View findChildViewById = androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
                                        if (findChildViewById != null) {
                                            // The included layout is wrapped in its own
                                            // IncludedLayoutBinding, which the outer binding holds
                                            // instead of the raw view.
                                            IncludedLayoutBinding bind = IncludedLayoutBinding.bind(findChildViewById);
                                            ConstraintLayout rootLayout = (ConstraintLayout) inflate;
                                            id = ViewIds.nativeAdContainer;
                                            MaterialCardView nativeAdContainer = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
                                            if (nativeAdContainer != null) {
                                                id = ViewIds.topContainer;
                                                // topContainer is only checked for presence and is
                                                // not kept in the binding, yet a missing one still
                                                // aborts with the exception.
                                                if ((MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id) != null) {
                                                    // rootLayout fills two slots: the binding root and a
                                                    // view field for the same layout.
                                                    return new ActivityEnableBottomSheetBinding(rootLayout, activateKeyboardBottomSheet, btnActivate, btnEnableKeyboard, btnSwitchKeyboard, enableKeyboardBottomSheet, imageTransparency, bind, rootLayout, nativeAdContainer);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName throws Resources.NotFoundException for an id with no resource
                // entry, and that exception would then surface instead of the
                // NullPointerException.
                String missingId = inflate.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
}
