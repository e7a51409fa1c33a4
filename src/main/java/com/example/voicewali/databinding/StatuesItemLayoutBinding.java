/*
 * Binds the statues_item_layout item: a FrameLayout root with delete, download and status-action
 * buttons, a play icon and a thumbnail, all ImageViews. bind finds the five images by id in that
 * order. itemCard is not looked up; it is the root FrameLayout itself, so getRoot() and itemCard
 * return the same object. Any absent id ends in a NullPointerException with its resource name.
 */
package com.example.voicewali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.voicewali.R;

public final class StatuesItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not a child view: bind assigns the root itself here, so changes made through itemCard act on
   * the whole item.
   */
  @NonNull
  public final FrameLayout itemCard;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView btnDownload;

  @NonNull
  public final ImageView btnStatusAction;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgThumbnail;

  /**
   * itemCard comes last in the parameter list although it is declared first among the fields, so
   * callers of this private constructor must keep that order.
   */
  private StatuesItemLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnDelete, @NonNull ImageView btnDownload, @NonNull ImageView btnStatusAction, @NonNull ImageView imgPlay, @NonNull ImageView imgThumbnail,
      @NonNull FrameLayout itemCard) {
    this.rootView = rootView;
    this.itemCard = itemCard;
    this.btnDelete = btnDelete;
    this.btnDownload = btnDownload;
    this.btnStatusAction = btnStatusAction;
    this.imgPlay = imgPlay;
    this.imgThumbnail = imgThumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatuesItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatuesItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent but not attached, so the item gets the parent's layout params
    // while the caller decides when it is added.
    View root = inflater.inflate(R.layout.statues_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatuesItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      ImageView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnStatusAction;
      ImageView btnStatusAction = ViewBindings.findChildViewById(rootView, id);
      if (btnStatusAction == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.imgThumbnail;
      ImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      // Cast before the constructor call; a root that is not a FrameLayout throws
      // ClassCastException here rather than the missing-view error.
      FrameLayout itemCard = (FrameLayout) rootView;

      return new StatuesItemLayoutBinding((FrameLayout) rootView, btnDelete, btnDownload, btnStatusAction, imgPlay, imgThumbnail, itemCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
