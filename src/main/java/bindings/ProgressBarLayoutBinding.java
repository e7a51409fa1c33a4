/*
 * Wraps the progress overlay's inflated root. It binds no child views, so binding needs no id
 * lookups and cannot fail on a missing view.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.example.voicewali.R;

/** Binding of zendavia_layout_progress_bar: the splash's progress overlay, no bound views. */
public final class ProgressBarLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    public ProgressBarLayoutBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach false and added afterwards when asked. The returned
        // root is then always the layout's own root, not the parent that inflate returns when
        // attaching.
        View root = inflater.inflate(R.layout.zendavia_layout_progress_bar, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ProgressBarLayoutBinding bind(@NonNull View rootView) {
        return new ProgressBarLayoutBinding(rootView);
    }
}
