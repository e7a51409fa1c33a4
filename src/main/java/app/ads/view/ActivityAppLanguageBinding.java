/*
 * Binds the app-language screen layout. inflate builds the view tree, bind looks up each required
 * child by id and builds the holder, and getRoot returns the root view. The lookups run in a fixed
 * order, and the first missing one stops bind with the resource name of that id, so a layout that
 * drops or retypes a view fails at bind time. headerButton and rvLanguages are second names for
 * btnDone and languageRcv.
 */
package app.ads.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.voicewali.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class ActivityAppLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final RecyclerView languageRcv;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FrameLayout nativeAdContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  /** The same view as {@link #btnDone}, read under this name too. */
  @NonNull
  public final MaterialButton headerButton;

  /** The same view as {@link #languageRcv}, read under this name too. */
  @NonNull
  public final RecyclerView rvLanguages;

  public ActivityAppLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDone,
      @NonNull RecyclerView languageRcv,
      @NonNull ConstraintLayout main,
      @NonNull FrameLayout nativeAdContainer,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.languageRcv = languageRcv;
    this.main = main;
    this.nativeAdContainer = nativeAdContainer;
    this.toolbar = toolbar;
    // The aliases are copied from the same arguments, so each name pair always points at one
    // object and needs no lookup of its own.
    this.headerButton = btnDone;
    this.rvLanguages = languageRcv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params, and the binding
    // attaches the view itself; passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_app_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before every lookup so that, after a break, it still holds the id that was not
      // found; a missing language_rcv is reported by that name.
      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.language_rcv;
      RecyclerView languageRcv = ViewBindings.findChildViewById(rootView, id);
      if (languageRcv == null) {
        break missingId;
      }

      id = R.id.nativeAdContainer;
      FrameLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root doubles as main, so bind needs a ConstraintLayout root, and any other root type
      // throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;
      return new ActivityAppLanguageBinding((ConstraintLayout) rootView, btnDone, languageRcv, main, nativeAdContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
