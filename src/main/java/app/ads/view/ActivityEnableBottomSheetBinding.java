/*
 * Binds the keyboard-enable bottom sheet layout, with two sheet containers, three buttons, a
 * content area, a loading frame and an included sub-layout that gets its own
 * IncludedLayoutBinding. bind is the usual path: it resolves every required child in a fixed
 * order, builds the nested binding, and passes all of them to the full constructor. The shorter
 * constructor instead finds contentLayout and loadingLayout under the root itself. adContainer is
 * a second name for nativeAdContainer, and rootLayout is the root view.
 */
package app.ads.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.voicewali.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityEnableBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activateKeyboardBottomSheet;

  @NonNull
  public final MaterialButton btnActivate;

  @NonNull
  public final MaterialButton btnEnableKeyboard;

  @NonNull
  public final MaterialButton btnSwitchKeyboard;

  @NonNull
  public final ConstraintLayout enableKeyboardBottomSheet;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageTransparency;

  @NonNull
  public final IncludedLayoutBinding includedLayout;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialCardView nativeAdContainer;

  /** The same view as {@link #nativeAdContainer}, read under this name too. */
  @NonNull
  public final MaterialCardView adContainer;

  /**
   * Arguments list contentLayout before enableKeyboardBottomSheet, the reverse of the field order,
   * so callers passing them by position must follow this list and not the fields.
   */
  public ActivityEnableBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activateKeyboardBottomSheet,
      @NonNull MaterialButton btnActivate,
      @NonNull MaterialButton btnEnableKeyboard,
      @NonNull MaterialButton btnSwitchKeyboard,
      @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout enableKeyboardBottomSheet,
      @NonNull ImageView imageTransparency,
      @NonNull IncludedLayoutBinding includedLayout,
      @NonNull FrameLayout loadingLayout,
      @NonNull ConstraintLayout rootLayout,
      @NonNull MaterialCardView nativeAdContainer) {
    this.rootView = rootView;
    this.activateKeyboardBottomSheet = activateKeyboardBottomSheet;
    this.btnActivate = btnActivate;
    this.btnEnableKeyboard = btnEnableKeyboard;
    this.btnSwitchKeyboard = btnSwitchKeyboard;
    this.contentLayout = contentLayout;
    this.enableKeyboardBottomSheet = enableKeyboardBottomSheet;
    this.imageTransparency = imageTransparency;
    this.includedLayout = includedLayout;
    this.loadingLayout = loadingLayout;
    this.rootLayout = rootLayout;
    this.nativeAdContainer = nativeAdContainer;
    this.adContainer = nativeAdContainer;
  }

  /** Takes loadingLayout and contentLayout from the root, for callers that bind the other views themselves. */
  public ActivityEnableBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activateKeyboardBottomSheet,
      @NonNull MaterialButton btnActivate,
      @NonNull MaterialButton btnEnableKeyboard,
      @NonNull MaterialButton btnSwitchKeyboard,
      @NonNull ConstraintLayout enableKeyboardBottomSheet,
      @NonNull ImageView imageTransparency,
      @NonNull IncludedLayoutBinding includedLayout,
      @NonNull ConstraintLayout rootLayout,
      @NonNull MaterialCardView nativeAdContainer) {
    // Both views are found by id under the given root; if the root holds no view with either id,
    // findViewById yields null and that field ends up null.
    this(rootView, activateKeyboardBottomSheet, btnActivate, btnEnableKeyboard, btnSwitchKeyboard,
        (ConstraintLayout) rootView.findViewById(R.id.contentLayout), enableKeyboardBottomSheet,
        imageTransparency, includedLayout, (FrameLayout) rootView.findViewById(R.id.loadingLayout),
        rootLayout, nativeAdContainer);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnableBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnableBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the binding controls the attach; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_enable_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnableBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup sets id first, so when a view is missing the message names the exact id that
      // failed, such as activate_keyboard_bottomSheet.
      id = R.id.activate_keyboard_bottomSheet;
      ConstraintLayout activateKeyboardBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (activateKeyboardBottomSheet == null) {
        break missingId;
      }

      id = R.id.btnActivate;
      MaterialButton btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.btnEnableKeyboard;
      MaterialButton btnEnableKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableKeyboard == null) {
        break missingId;
      }

      id = R.id.btnSwitchKeyboard;
      MaterialButton btnSwitchKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchKeyboard == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.enable_keyboard_bottomSheet;
      ConstraintLayout enableKeyboardBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (enableKeyboardBottomSheet == null) {
        break missingId;
      }

      id = R.id.imageTransparency;
      ImageView imageTransparency = ViewBindings.findChildViewById(rootView, id);
      if (imageTransparency == null) {
        break missingId;
      }

      id = R.id.includedLayout;
      // Only a View is needed here because the included root's type is left to
      // IncludedLayoutBinding.bind, which runs after the null check and so never receives null.
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      IncludedLayoutBinding binding_includedLayout = IncludedLayoutBinding.bind(includedLayout);

      id = R.id.loadingLayout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.nativeAdContainer;
      MaterialCardView nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      // topContainer must exist for bind to succeed, yet no field keeps it, so code that needs
      // that text view has to look it up again.
      id = R.id.topContainer;
      MaterialTextView topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // The root serves as rootLayout too, so the layout root has to be a ConstraintLayout or the
      // cast throws.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      return new ActivityEnableBottomSheetBinding((ConstraintLayout) rootView, activateKeyboardBottomSheet, btnActivate, btnEnableKeyboard, btnSwitchKeyboard, contentLayout, enableKeyboardBottomSheet, imageTransparency, binding_includedLayout, loadingLayout, rootLayout, nativeAdContainer);
    }
    // Reached only through a break, when id holds the first missing view; its resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
