/*
 * Binds simple_translation_layout, a ScrollView root holding a TextInputEditText, four
 * MaterialButtons, five ShapeableImageViews, a ProgressBar and two FrameLayouts. inflate creates
 * the layout and passes its root to bind, which finds these thirteen children by id in field order
 * and hands them to the public constructor. A missing id makes bind throw NullPointerException
 * naming it, so a binding from bind never holds a null view.
 */
package app.ads.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.voicewali.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

public final class TranslationSimpleBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnClearInput;

  @NonNull
  public final MaterialButton btnPast;

  @NonNull
  public final MaterialButton btnTranslate;

  /**
   * Typed as a ShapeableImageView and looked up as one in bind, so code using it gets an image
   * view, not an editable text field.
   */
  @NonNull
  public final ShapeableImageView etTranslationTarget;

  @NonNull
  public final FrameLayout flTranslated;

  @NonNull
  public final ShapeableImageView imgCopy;

  @NonNull
  public final ShapeableImageView imgShare;

  /**
   * A MaterialButton, not an image view; bind finds and stores it as a button.
   */
  @NonNull
  public final MaterialButton imgViewCopy;

  @NonNull
  public final ShapeableImageView imgViewPlay;

  @NonNull
  public final ShapeableImageView micButton;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FrameLayout shimmerBuffer;

  @NonNull
  public final TextInputEditText tvTextInput;

  /**
   * Public and unchecked, so a binding built here directly skips bind's id lookups and every
   * argument is stored unchanged.
   */
  public TranslationSimpleBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnClearInput, @NonNull MaterialButton btnPast, @NonNull MaterialButton btnTranslate, @NonNull ShapeableImageView etTranslationTarget, @NonNull FrameLayout flTranslated, @NonNull ShapeableImageView imgCopy, @NonNull ShapeableImageView imgShare, @NonNull MaterialButton imgViewCopy, @NonNull ShapeableImageView imgViewPlay, @NonNull ShapeableImageView micButton, @NonNull ProgressBar progress, @NonNull FrameLayout shimmerBuffer, @NonNull TextInputEditText tvTextInput) {
    this.rootView = rootView;
    this.btnClearInput = btnClearInput;
    this.btnPast = btnPast;
    this.btnTranslate = btnTranslate;
    this.etTranslationTarget = etTranslationTarget;
    this.flTranslated = flTranslated;
    this.imgCopy = imgCopy;
    this.imgShare = imgShare;
    this.imgViewCopy = imgViewCopy;
    this.imgViewPlay = imgViewPlay;
    this.micButton = micButton;
    this.progress = progress;
    this.shimmerBuffer = shimmerBuffer;
    this.tvTextInput = tvTextInput;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslationSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslationSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params, and adding by hand keeps the returned view the
    // ScrollView root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.simple_translation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslationSimpleBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so the throw names the first absent view. If only progress and
    // shimmerBuffer are missing, the ten earlier views are found, the break comes at
    // R.id.progress, and shimmerBuffer is never looked up.
    missingId: {
      id = R.id.btnClearInput;
      MaterialButton btnClearInput = ViewBindings.findChildViewById(rootView, id);
      if (btnClearInput == null) {
        break missingId;
      }

      id = R.id.btnPast;
      MaterialButton btnPast = ViewBindings.findChildViewById(rootView, id);
      if (btnPast == null) {
        break missingId;
      }

      id = R.id.btnTranslate;
      MaterialButton btnTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslate == null) {
        break missingId;
      }

      id = R.id.etTranslationTarget;
      ShapeableImageView etTranslationTarget = ViewBindings.findChildViewById(rootView, id);
      if (etTranslationTarget == null) {
        break missingId;
      }

      id = R.id.flTranslated;
      FrameLayout flTranslated = ViewBindings.findChildViewById(rootView, id);
      if (flTranslated == null) {
        break missingId;
      }

      id = R.id.imgCopy;
      ShapeableImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ShapeableImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.imgViewCopy;
      MaterialButton imgViewCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgViewCopy == null) {
        break missingId;
      }

      id = R.id.imgViewPlay;
      ShapeableImageView imgViewPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgViewPlay == null) {
        break missingId;
      }

      id = R.id.micButton;
      ShapeableImageView micButton = ViewBindings.findChildViewById(rootView, id);
      if (micButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.shimmerBuffer;
      FrameLayout shimmerBuffer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBuffer == null) {
        break missingId;
      }

      id = R.id.tvTextInput;
      TextInputEditText tvTextInput = ViewBindings.findChildViewById(rootView, id);
      if (tvTextInput == null) {
        break missingId;
      }

      // The cast needs a ScrollView root, or it throws ClassCastException after all thirteen
      // lookups succeeded.
      return new TranslationSimpleBinding((ScrollView) rootView, btnClearInput, btnPast, btnTranslate, etTranslationTarget, flTranslated, imgCopy, imgShare, imgViewCopy, imgViewPlay, micButton, progress, shimmerBuffer, tvTextInput);
    }
    // Reached only through a break, where getResourceName turns the id into package:id/name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
