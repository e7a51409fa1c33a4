/*
 * Binds history_items_layout, a ConstraintLayout root with two flag images, two language texts, a
 * translated text, an action icon and label, and a favourite icon. inflate creates the layout and
 * gives its root to bind, which looks up the eight children by id and builds the binding through
 * the private constructor, throwing NullPointerException for the first id not found. The root is
 * reachable twice: through getRoot and through the public root field.
 */
package app.ads.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.voicewali.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class TranslationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView actionIcon;

  @NonNull
  public final MaterialTextView actionLabel;

  @NonNull
  public final ShapeableImageView destinationFlag;

  @NonNull
  public final MaterialTextView destinationLanguageText;

  @NonNull
  public final ShapeableImageView favouriteIcon;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ShapeableImageView sourceFlag;

  @NonNull
  public final MaterialTextView sourceLanguageText;

  @NonNull
  public final MaterialTextView translatedText;

  /**
   * Private, so instances come only from bind, where root and rootView are always the same
   * ConstraintLayout.
   */
  private TranslationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView actionIcon,
      @NonNull MaterialTextView actionLabel,
      @NonNull ShapeableImageView destinationFlag,
      @NonNull MaterialTextView destinationLanguageText,
      @NonNull ShapeableImageView favouriteIcon,
      @NonNull ConstraintLayout root,
      @NonNull ShapeableImageView sourceFlag,
      @NonNull MaterialTextView sourceLanguageText,
      @NonNull MaterialTextView translatedText) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.actionLabel = actionLabel;
    this.destinationFlag = destinationFlag;
    this.destinationLanguageText = destinationLanguageText;
    this.favouriteIcon = favouriteIcon;
    this.root = root;
    this.sourceFlag = sourceFlag;
    this.sourceLanguageText = sourceLanguageText;
    this.translatedText = translatedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes yield no layout params; the three-argument
    // form with a parent lets the inflater build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand keeps the returned view the item root rather than the parent.
    // attachToParent true requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.history_items_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslationItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups go in field order, skipping root, with id set before each, so the throw names the
    // first absent view. For example, it names R.id.favouriteIcon when the four views before it
    // exist and it does not.
    missingId: {
      id = R.id.actionIcon;
      ShapeableImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.actionLabel;
      MaterialTextView actionLabel = ViewBindings.findChildViewById(rootView, id);
      if (actionLabel == null) {
        break missingId;
      }

      id = R.id.destinationFlag;
      ShapeableImageView destinationFlag = ViewBindings.findChildViewById(rootView, id);
      if (destinationFlag == null) {
        break missingId;
      }

      id = R.id.destinationLanguageText;
      MaterialTextView destinationLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (destinationLanguageText == null) {
        break missingId;
      }

      id = R.id.favouriteIcon;
      ShapeableImageView favouriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favouriteIcon == null) {
        break missingId;
      }

      id = R.id.sourceFlag;
      ShapeableImageView sourceFlag = ViewBindings.findChildViewById(rootView, id);
      if (sourceFlag == null) {
        break missingId;
      }

      id = R.id.sourceLanguageText;
      MaterialTextView sourceLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (sourceLanguageText == null) {
        break missingId;
      }

      id = R.id.translatedText;
      MaterialTextView translatedText = ViewBindings.findChildViewById(rootView, id);
      if (translatedText == null) {
        break missingId;
      }

      // root is the cast root view rather than a lookup, because findChildViewById searches only
      // below rootView. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new TranslationItemBinding((ConstraintLayout) rootView, actionIcon, actionLabel, destinationFlag, destinationLanguageText, favouriteIcon, root, sourceFlag, sourceLanguageText, translatedText);
    }
    // getResourceName expands the id of the first missing view into package:id/name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
