/*
 * Binds the fragment_translation layout, whose LinearLayout root holds a FrameLayout, a swap
 * image, a card and two MaterialButtons for the input and output languages. bind checks all five
 * ids in order and returns only when every one resolves. Four extra fields alias three of the main
 * ones: adCard, place and nativeAdContainer are one card, and cta and titleView are the input and
 * output language buttons.
 */
package com.example.voicewali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.voicewali.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentTranslationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout Container;

  @NonNull
  public final ShapeableImageView imgSwap;

  @NonNull
  public final MaterialCardView nativeAdContainer;

  @NonNull
  public final MaterialButton tvLanguageInput;

  @NonNull
  public final MaterialButton tvLanguageOutput;

  /** The same view as {@link #tvLanguageInput}, read under this name too. */
  @NonNull
  public final MaterialButton cta;

  /** The same view as {@link #tvLanguageOutput}, read under this name too. */
  @NonNull
  public final MaterialButton titleView;

  /** The same view as {@link #nativeAdContainer}, read under this name too. */
  @NonNull
  public final MaterialCardView adCard;

  /** The same view as {@link #nativeAdContainer}, read under this name too. */
  @NonNull
  public final MaterialCardView place;

  /**
   * Private, so instances come only through bind and every field is known to be non-null.
   */
  private FragmentTranslationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout Container,
      @NonNull ShapeableImageView imgSwap,
      @NonNull MaterialCardView nativeAdContainer,
      @NonNull MaterialButton tvLanguageInput,
      @NonNull MaterialButton tvLanguageOutput) {
    this.rootView = rootView;
    this.Container = Container;
    this.imgSwap = imgSwap;
    this.nativeAdContainer = nativeAdContainer;
    this.tvLanguageInput = tvLanguageInput;
    this.tvLanguageOutput = tvLanguageOutput;
    // Aliases copy the reference. A listener set through cta is the one on tvLanguageInput, and
    // hiding place also hides nativeAdContainer and adCard.
    this.cta = tvLanguageInput;
    this.titleView = tvLanguageOutput;
    this.adCard = nativeAdContainer;
    this.place = nativeAdContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with a null parent and no attach, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTranslationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Five lookups run in a row. If the third one, nativeAdContainer, is missing, id still holds
      // that id when the block breaks, and the message names it.
      id = R.id.Container;
      FrameLayout Container = ViewBindings.findChildViewById(rootView, id);
      if (Container == null) {
        break missingId;
      }

      id = R.id.imgSwap;
      ShapeableImageView imgSwap = ViewBindings.findChildViewById(rootView, id);
      if (imgSwap == null) {
        break missingId;
      }

      id = R.id.nativeAdContainer;
      MaterialCardView nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.tvLanguageInput;
      MaterialButton tvLanguageInput = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageInput == null) {
        break missingId;
      }

      id = R.id.tvLanguageOutput;
      MaterialButton tvLanguageOutput = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageOutput == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match the return type of getRoot. A root of another
      // type throws ClassCastException instead of the missing-view error.
      return new FragmentTranslationBinding((LinearLayout) rootView, Container, imgSwap, nativeAdContainer, tvLanguageInput, tvLanguageOutput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix with the resource name appended, for example ending in
    // id/imgSwap when that lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
