/*
 * Pairs a screen's root view with the frame its native ad goes in, so ad code can take any screen
 * through this one ViewBinding type.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** A screen's binding as the ad observer sees it: its root and the frame the native ad goes in. */
public final class BindingHolder implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout adContainer;

    /**
     * Both views are stored as given; nothing checks that the frame lies inside the root.
     */
    public BindingHolder(@NonNull View rootView, @NonNull FrameLayout adContainer) {
        this.rootView = rootView;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
