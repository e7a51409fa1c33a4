/*
 * Binds the rating_dialog_box layout: a LinearLayout root with a dismiss icon and like and dislike
 * images. A binding is obtained through inflate or bind and gives typed access to these three
 * ImageViews. bind fails with a NullPointerException naming the first absent id.
 */
package com.example.voicewali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.voicewali.R;

public final class RatingDialogBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dismissIcon;

  @NonNull
  public final ImageView imgDislike;

  @NonNull
  public final ImageView imgLike;

  private RatingDialogBoxBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dismissIcon,
      @NonNull ImageView imgDislike,
      @NonNull ImageView imgLike) {
    this.rootView = rootView;
    this.dismissIcon = dismissIcon;
    this.imgDislike = imgDislike;
    this.imgLike = imgLike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingDialogBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingDialogBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take the parent's layout
    // params. bind still receives the root view itself and not the parent.
    View root = inflater.inflate(R.layout.rating_dialog_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingDialogBoxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in the order dismissIcon, img_dislike, img_like, so a layout missing both
      // images reports img_dislike, the first one tried.
      id = R.id.dismissIcon;
      ImageView dismissIcon = ViewBindings.findChildViewById(rootView, id);
      if (dismissIcon == null) {
        break missingId;
      }

      // The fields use camel case while the ids are img_dislike and img_like, so a search of the
      // layout for imgDislike finds nothing.
      id = R.id.img_dislike;
      ImageView imgDislike = ViewBindings.findChildViewById(rootView, id);
      if (imgDislike == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      // Cast to LinearLayout; a root of another type throws ClassCastException instead of the
      // missing-view error.
      return new RatingDialogBoxBinding((LinearLayout) rootView, dismissIcon, imgDislike, imgLike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
