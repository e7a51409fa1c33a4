/*
 * Binds the theme-suggestion screen layout: dark and light theme previews, each with an image and
 * a radio button, a continue view and a native-ad card. inflate creates the tree and bind finds
 * each required child by id in a fixed order, stopping at the first missing one with that id's
 * resource name. Unlike the similar bindings, there is no main field and no alias name, so the
 * root is reached only through getRoot.
 */
package app.ads.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.voicewali.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ActivitySuggestionThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView btnContinue;

  @NonNull
  public final ShapeableImageView darkThemeImage;

  @NonNull
  public final RadioButton darkThemeRadio;

  @NonNull
  public final ShapeableImageView lightThemeImage;

  @NonNull
  public final RadioButton lightThemeRadio;

  @NonNull
  public final MaterialCardView nativeAdContainer;

  /**
   * The dark and light image and radio pairs come in as separate arguments, so keeping a pair in
   * step is up to the caller.
   */
  public ActivitySuggestionThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView btnContinue,
      @NonNull ShapeableImageView darkThemeImage,
      @NonNull RadioButton darkThemeRadio,
      @NonNull ShapeableImageView lightThemeImage,
      @NonNull RadioButton lightThemeRadio,
      @NonNull MaterialCardView nativeAdContainer) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.darkThemeImage = darkThemeImage;
    this.darkThemeRadio = darkThemeRadio;
    this.lightThemeImage = lightThemeImage;
    this.lightThemeRadio = lightThemeRadio;
    this.nativeAdContainer = nativeAdContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuggestionThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestionThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added only if asked; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_sugession_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestionThemeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it naming the missing view, which the
      // exception then reports.
      id = R.id.btnContinue;
      MaterialTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.darkThemeImage;
      ShapeableImageView darkThemeImage = ViewBindings.findChildViewById(rootView, id);
      if (darkThemeImage == null) {
        break missingId;
      }

      id = R.id.darkThemeRadio;
      RadioButton darkThemeRadio = ViewBindings.findChildViewById(rootView, id);
      if (darkThemeRadio == null) {
        break missingId;
      }

      id = R.id.lightThemeImage;
      ShapeableImageView lightThemeImage = ViewBindings.findChildViewById(rootView, id);
      if (lightThemeImage == null) {
        break missingId;
      }

      id = R.id.lightThemeRadio;
      RadioButton lightThemeRadio = ViewBindings.findChildViewById(rootView, id);
      if (lightThemeRadio == null) {
        break missingId;
      }

      id = R.id.nativeAdContainer;
      MaterialCardView nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      // tvSuggussionId must be present for bind to succeed, but no field keeps it, so code that
      // needs it has to find it again under the root.
      id = R.id.tvSuggussionId;
      MaterialTextView tvSuggussionId = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggussionId == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout for getRoot, so a root of another type throws
      // ClassCastException.
      return new ActivitySuggestionThemeBinding((ConstraintLayout) rootView, btnContinue, darkThemeImage, darkThemeRadio, lightThemeImage, lightThemeRadio, nativeAdContainer);
    }
    // Reached only through a break, with id holding the first missing view, whose resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
