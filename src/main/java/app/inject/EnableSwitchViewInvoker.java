/*
 * Bundles three actions for the enable-switch screen into one Function0, chosen by an int code
 * fixed at construction. Codes 0 and 1 hide the native ad container and return Unit; code 1 also
 * logs a failed retry first. Any other code inflates the screen's layout, checks each required
 * child view, and returns a new EnableSwitchBinding. The caller must use the action that matches
 * what it expects back: Unit or a binding.
 */
package app.inject;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.view.EnableSwitchBinding;
import app.ids.LayoutIds;
import app.ids.ViewIds;

import com.example.voicewali.waliUserInterface.activities.WaliEnableSwitchActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EnableSwitchViewInvoker implements Function0 {

    /**
     * Code 0 hides the ad container, 1 logs and hides it, and any other value inflates the
     * binding.
     */
    public final int action;

    public final WaliEnableSwitchActivity activity;

    public EnableSwitchViewInvoker(WaliEnableSwitchActivity waliEnableSwitchActivity, int action) {
        this.action = action;
        this.activity = waliEnableSwitchActivity;
    }

    @Override
    public final Object invoke() {
        // The activity supplies the binding, the logger tag and the layout inflater for every
        // branch.
        WaliEnableSwitchActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.getBinding().nativeAdContainer.setVisibility(View.GONE);
                return Unit.INSTANCE;
            case 1:
                Log.d(activity.logTag, "Retry failed again for screen enable_native");
                activity.getBinding().nativeAdContainer.setVisibility(View.GONE);
                return Unit.INSTANCE;
            // Reached for every code except 0 and 1, for example 2 or -1.
            default:
                // Inflates the layout and binds its views; a missing view fails with its resource name
                View view = activity.getLayoutInflater().inflate(LayoutIds.activity_wali_enable_switch, null, false);
                // id always holds the view being looked up, so after a failed lookup it names the
                // missing view for the error below.
                int id = ViewIds.IVSplash;
                // The IVSplash and bgView lookups only test that the views exist; their results
                // are not passed to the binding.
                if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id) != null) {
                    id = ViewIds.bgView;
                    if ((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id) != null) {
                        id = ViewIds.btnClick;
                        MaterialButton btnClick = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (btnClick != null) {
                            // The inflated root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            ConstraintLayout root = (ConstraintLayout) view;
                            id = ViewIds.nativeAdContainer;
                            MaterialCardView nativeAdContainer = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (nativeAdContainer != null) {
                                id = ViewIds.skipBtn;
                                MaterialButton skipBtn = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (skipBtn != null) {
                                    id = ViewIds.text;
                                    TextView text = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                    if (text != null) {
                                        // root goes into two argument positions of the binding.
                                        return new EnableSwitchBinding(root, btnClick, root, nativeAdContainer, skipBtn, text);
                                    }
                                }
                            }
                        }
                    }
                }
                // For example, if text is absent, id still equals ViewIds.text, so the message
                // names that resource.
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
