/*
 * Binds the themes page layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_all_themes and passes it to bind, which looks up the three required children
 * by ID. If one is absent, bind throws a NullPointerException that names the first missing view.
 * Callers keep the returned object for as long as the view lives and reach the views through its
 * fields; getRoot returns the ConstraintLayout the layout starts with.
 */
package app.setup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.voicewali.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

/** View binding of fragment_all_themes, the keyboard-themes page. */
public final class AppInitializer implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etInputTest;

  /**
   * ThemeAdObserver shows this card when the ad setting arrives enabled and hides it again when
   * the load fails.
   */
  @NonNull
  public final MaterialCardView nativeAdContainer;

  @NonNull
  public final RecyclerView rcTheme;

  private AppInitializer(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etInputTest,
      @NonNull MaterialCardView nativeAdContainer,
      @NonNull RecyclerView rcTheme) {
    this.rootView = rootView;
    this.etInputTest = etInputTest;
    this.nativeAdContainer = nativeAdContainer;
    this.rcTheme = rcTheme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppInitializer inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppInitializer inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives root the parent's layout params; when
    // attaching is asked for, addView below does it.
    View root = inflater.inflate(R.layout.fragment_all_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppInitializer bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id keeps the last ID tried, so a break reports exactly the
    // view that was missing.
    missingId: {
      id = R.id.etInputTest;
      TextInputEditText etInputTest = ViewBindings.findChildViewById(rootView, id);
      if (etInputTest == null) {
        break missingId;
      }

      id = R.id.nativeAdContainer;
      MaterialCardView nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.rcTheme;
      RecyclerView rcTheme = ViewBindings.findChildViewById(rootView, id);
      if (rcTheme == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a ConstraintLayout.
      return new AppInitializer((ConstraintLayout) rootView, etInputTest, nativeAdContainer, rcTheme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
