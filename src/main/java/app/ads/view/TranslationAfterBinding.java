/*
 * Binds after_translation_layout, a ScrollView root holding two LinearLayouts, four
 * MaterialButtons, a ShapeableImageView and four TextViews. inflate creates the layout and passes
 * the root to bind, which finds these eleven children by id in field order and gives them to the
 * public constructor. If any is absent, bind throws NullPointerException with the resource name of
 * the first missing id, so no partly filled binding comes out of it.
 */
package app.ads.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.voicewali.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class TranslationAfterBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout backBtnLayout;

  @NonNull
  public final MaterialButton btnClear;

  @NonNull
  public final MaterialButton btnCopy;

  @NonNull
  public final MaterialButton btnTranslate;

  @NonNull
  public final LinearLayout clProfileClickHandle;

  @NonNull
  public final MaterialButton ibShare;

  @NonNull
  public final ShapeableImageView imgFavourite;

  @NonNull
  public final TextView tvOutPutLanguage;

  @NonNull
  public final TextView tvOutPutTextInput;

  @NonNull
  public final TextView tvSourceLanguage;

  @NonNull
  public final TextView tvTextInput;

  /**
   * Public and without checks, so a binding built here directly skips bind's id lookups and every
   * argument is stored as given.
   */
  public TranslationAfterBinding(@NonNull ScrollView rootView, @NonNull LinearLayout backBtnLayout, @NonNull MaterialButton btnClear, @NonNull MaterialButton btnCopy, @NonNull MaterialButton btnTranslate, @NonNull LinearLayout clProfileClickHandle, @NonNull MaterialButton ibShare, @NonNull ShapeableImageView imgFavourite, @NonNull TextView tvOutPutLanguage, @NonNull TextView tvOutPutTextInput, @NonNull TextView tvSourceLanguage, @NonNull TextView tvTextInput) {
    this.rootView = rootView;
    this.backBtnLayout = backBtnLayout;
    this.btnClear = btnClear;
    this.btnCopy = btnCopy;
    this.btnTranslate = btnTranslate;
    this.clProfileClickHandle = clProfileClickHandle;
    this.ibShare = ibShare;
    this.imgFavourite = imgFavourite;
    this.tvOutPutLanguage = tvOutPutLanguage;
    this.tvOutPutTextInput = tvOutPutTextInput;
    this.tvSourceLanguage = tvSourceLanguage;
    this.tvTextInput = tvTextInput;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslationAfterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and its layout_ attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslationAfterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for the root's layout params, and adding by hand keeps the
    // returned view the ScrollView root. attachToParent true needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.after_translation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslationAfterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, and the first null leaves the block with id naming that view. In
    // a layout lacking ibShare, the five earlier views are found, the break happens there, and the
    // message carries ibShare's name.
    missingId: {
      id = R.id.backBtnLayout;
      LinearLayout backBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (backBtnLayout == null) {
        break missingId;
      }

      id = R.id.btnClear;
      MaterialButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      MaterialButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnTranslate;
      MaterialButton btnTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslate == null) {
        break missingId;
      }

      id = R.id.clProfileClickHandle;
      LinearLayout clProfileClickHandle = ViewBindings.findChildViewById(rootView, id);
      if (clProfileClickHandle == null) {
        break missingId;
      }

      id = R.id.ibShare;
      MaterialButton ibShare = ViewBindings.findChildViewById(rootView, id);
      if (ibShare == null) {
        break missingId;
      }

      id = R.id.imgFavourite;
      ShapeableImageView imgFavourite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavourite == null) {
        break missingId;
      }

      id = R.id.tvOutPutLanguage;
      TextView tvOutPutLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvOutPutLanguage == null) {
        break missingId;
      }

      id = R.id.tvOutPutTextInput;
      TextView tvOutPutTextInput = ViewBindings.findChildViewById(rootView, id);
      if (tvOutPutTextInput == null) {
        break missingId;
      }

      id = R.id.tvSourceLanguage;
      TextView tvSourceLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceLanguage == null) {
        break missingId;
      }

      id = R.id.tvTextInput;
      TextView tvTextInput = ViewBindings.findChildViewById(rootView, id);
      if (tvTextInput == null) {
        break missingId;
      }

      // The cast requires a ScrollView root; otherwise ClassCastException is thrown even though
      // all eleven lookups succeeded.
      return new TranslationAfterBinding((ScrollView) rootView, backBtnLayout, btnClear, btnCopy, btnTranslate, clProfileClickHandle, ibShare, imgFavourite, tvOutPutLanguage, tvOutPutTextInput, tvSourceLanguage, tvTextInput);
    }
    // Only reached by a break, so id always names a view that findChildViewById did not find below
    // the root. getResourceName expands it to package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
