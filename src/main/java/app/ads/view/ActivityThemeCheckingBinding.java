/*
 * Binds the theme-check screen layout: an editable text field to try the theme on, an apply
 * button, a transparency image with its card, an included sub-layout with its own
 * IncludedLayoutBinding, a native-ad card and a toolbar. inflate creates the tree and bind
 * resolves each required child in a fixed order, builds the nested binding, and stops at the first
 * missing id with its resource name. adContainer is a second name for nativeAdContainer, and main
 * is the root.
 */
package app.ads.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.voicewali.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ActivityThemeCheckingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final ImageView imageTransparency;

  @NonNull
  public final MaterialCardView imageTransparencyCrd;

  @NonNull
  public final IncludedLayoutBinding includedLayout;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final EditText mainTv;

  @NonNull
  public final MaterialCardView nativeAdContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  /** The same view as {@link #nativeAdContainer}, read under this name too. */
  @NonNull
  public final MaterialCardView adContainer;

  public ActivityThemeCheckingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnApply,
      @NonNull ImageView imageTransparency,
      @NonNull MaterialCardView imageTransparencyCrd,
      @NonNull IncludedLayoutBinding includedLayout,
      @NonNull ConstraintLayout main,
      @NonNull EditText mainTv,
      @NonNull MaterialCardView nativeAdContainer,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.imageTransparency = imageTransparency;
    this.imageTransparencyCrd = imageTransparencyCrd;
    this.includedLayout = includedLayout;
    this.main = main;
    this.mainTv = mainTv;
    this.nativeAdContainer = nativeAdContainer;
    this.toolbar = toolbar;
    // adContainer comes from the same argument as nativeAdContainer, so both names always refer to
    // one card.
    this.adContainer = nativeAdContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeCheckingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeCheckingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added only when attachToParent is true, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_theme_checking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeCheckingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it holding the id that was not found, e.g.
      // mainTv.
      id = R.id.btnApply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.imageTransparency;
      ImageView imageTransparency = ViewBindings.findChildViewById(rootView, id);
      if (imageTransparency == null) {
        break missingId;
      }

      id = R.id.imageTransparencyCrd;
      MaterialCardView imageTransparencyCrd = ViewBindings.findChildViewById(rootView, id);
      if (imageTransparencyCrd == null) {
        break missingId;
      }

      id = R.id.includedLayout;
      // The included root is taken as a plain View because its type is left to
      // IncludedLayoutBinding.bind.
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so it never receives a null root.
      IncludedLayoutBinding binding_includedLayout = IncludedLayoutBinding.bind(includedLayout);

      id = R.id.mainTv;
      EditText mainTv = ViewBindings.findChildViewById(rootView, id);
      if (mainTv == null) {
        break missingId;
      }

      id = R.id.nativeAdContainer;
      MaterialCardView nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      // progressBar must be present for bind to succeed, though no field keeps it; code that needs
      // it has to look it up again.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root doubles as main, so the layout root must be a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;
      return new ActivityThemeCheckingBinding((ConstraintLayout) rootView, btnApply, imageTransparency, imageTransparencyCrd, binding_includedLayout, main, mainTv, nativeAdContainer, toolbar);
    }
    // Reached only through a break; the missing id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
