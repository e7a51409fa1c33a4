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
  public final ShapeableImageView btnClear;

  @NonNull
  public final ShapeableImageView btnCopy;

  @NonNull
  public final MaterialButton btnTranslate;

  @NonNull
  public final LinearLayout clProfileClickHandle;

  @NonNull
  public final ShapeableImageView ibShare;

  @NonNull
  public final ShapeableImageView ibSpeak;

  @NonNull
  public final ShapeableImageView imgCopy;

  @NonNull
  public final ShapeableImageView imgFavourite;

  @NonNull
  public final ShapeableImageView imgShare;

  @NonNull
  public final ShapeableImageView imgSpeakInput;

  @NonNull
  public final ShapeableImageView imgSpeakOutPut;

  @NonNull
  public final TextView transTextView;

  @NonNull
  public final TextView tvOutPutLanguage;

  @NonNull
  public final TextView tvOutPutTextInput;

  @NonNull
  public final TextView tvSourceLanguage;

  @NonNull
  public final TextView tvTextInput;

  public TranslationAfterBinding(@NonNull ScrollView rootView, @NonNull LinearLayout backBtnLayout, @NonNull ShapeableImageView btnClear, @NonNull ShapeableImageView btnCopy, @NonNull MaterialButton btnTranslate, @NonNull LinearLayout clProfileClickHandle, @NonNull ShapeableImageView ibShare, @NonNull ShapeableImageView ibSpeak, @NonNull ShapeableImageView imgCopy, @NonNull ShapeableImageView imgFavourite, @NonNull ShapeableImageView imgShare, @NonNull ShapeableImageView imgSpeakInput, @NonNull ShapeableImageView imgSpeakOutPut, @NonNull TextView transTextView, @NonNull TextView tvOutPutLanguage, @NonNull TextView tvOutPutTextInput, @NonNull TextView tvSourceLanguage, @NonNull TextView tvTextInput) {
    this.rootView = rootView;
    this.backBtnLayout = backBtnLayout;
    this.btnClear = btnClear;
    this.btnCopy = btnCopy;
    this.btnTranslate = btnTranslate;
    this.clProfileClickHandle = clProfileClickHandle;
    this.ibShare = ibShare;
    this.ibSpeak = ibSpeak;
    this.imgCopy = imgCopy;
    this.imgFavourite = imgFavourite;
    this.imgShare = imgShare;
    this.imgSpeakInput = imgSpeakInput;
    this.imgSpeakOutPut = imgSpeakOutPut;
    this.transTextView = transTextView;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslationAfterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.after_translation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslationAfterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backBtnLayout;
      LinearLayout backBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (backBtnLayout == null) {
        break missingId;
      }

      id = R.id.btnClear;
      ShapeableImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      ShapeableImageView btnCopy = ViewBindings.findChildViewById(rootView, id);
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
      ShapeableImageView ibShare = ViewBindings.findChildViewById(rootView, id);
      if (ibShare == null) {
        break missingId;
      }

      id = R.id.ibSpeak;
      ShapeableImageView ibSpeak = ViewBindings.findChildViewById(rootView, id);
      if (ibSpeak == null) {
        break missingId;
      }

      id = R.id.imgCopy;
      ShapeableImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.imgFavourite;
      ShapeableImageView imgFavourite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavourite == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ShapeableImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.imgSpeakInput;
      ShapeableImageView imgSpeakInput = ViewBindings.findChildViewById(rootView, id);
      if (imgSpeakInput == null) {
        break missingId;
      }

      id = R.id.imgSpeakOutPut;
      ShapeableImageView imgSpeakOutPut = ViewBindings.findChildViewById(rootView, id);
      if (imgSpeakOutPut == null) {
        break missingId;
      }

      id = R.id.transTextView;
      TextView transTextView = ViewBindings.findChildViewById(rootView, id);
      if (transTextView == null) {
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

      return new TranslationAfterBinding((ScrollView) rootView, backBtnLayout, btnClear, btnCopy, btnTranslate, clProfileClickHandle, ibShare, ibSpeak, imgCopy, imgFavourite, imgShare, imgSpeakInput, imgSpeakOutPut, transTextView, tvOutPutLanguage, tvOutPutTextInput, tvSourceLanguage, tvTextInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
