/*
 * Binds the delete dialog's layout: a LinearLayout root with one button, a cancel image and two
 * other images. bind finds all four before building the binding, so a layout edit that drops or
 * renames any of their ids fails at bind time, not at first use.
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
import com.google.android.material.button.MaterialButton;

public final class DeleteDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAllowPermission;

  @NonNull
  public final ImageView imgImage;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView playImageView;

  private DeleteDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAllowPermission,
      @NonNull ImageView imgImage,
      @NonNull ImageView ivCancel,
      @NonNull ImageView playImageView) {
    this.rootView = rootView;
    this.btnAllowPermission = btnAllowPermission;
    this.imgImage = imgImage;
    this.ivCancel = ivCancel;
    this.playImageView = playImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delete_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The four lookups run in field order and stop at the first miss. Example: if ivCancel is
      // absent, btnAllowPermission and imgImage are found, id is R.id.ivCancel when the block is
      // left, and that id's resource name goes into the exception.
      id = R.id.btnAllowPermission;
      MaterialButton btnAllowPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnAllowPermission == null) {
        break missingId;
      }

      id = R.id.imgImage;
      ImageView imgImage = ViewBindings.findChildViewById(rootView, id);
      if (imgImage == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.playImageView;
      ImageView playImageView = ViewBindings.findChildViewById(rootView, id);
      if (playImageView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found. A wrong root type
      // therefore shows up as a ClassCastException only in a layout that has all four ids.
      return new DeleteDialogBinding((LinearLayout) rootView, btnAllowPermission, imgImage, ivCancel, playImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
