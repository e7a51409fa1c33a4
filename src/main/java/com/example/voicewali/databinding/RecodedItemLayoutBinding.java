/*
 * Binds the recoded_item_layout row: a LinearLayout holding three TextViews and two ImageViews.
 * The field names differ from the layout ids, so bind maps each id onto a field by position and
 * the private constructor stores them. A missing id ends in a NullPointerException that names it.
 */
package com.example.voicewali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.voicewali.R;

public final class RecodedItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the tvName id.
   */
  @NonNull
  public final TextView cta;

  /**
   * Filled from the img id.
   */
  @NonNull
  public final ImageView icon;

  /**
   * Filled from the imgMenu id.
   */
  @NonNull
  public final ImageView items;

  /**
   * Filled from the tvDuration id.
   */
  @NonNull
  public final TextView itemsById;

  /**
   * Filled from the tvTime id.
   */
  @NonNull
  public final TextView titleView;

  private RecodedItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView cta,
      @NonNull ImageView icon, @NonNull ImageView items, @NonNull TextView itemsById,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cta = cta;
    this.icon = icon;
    this.items = items;
    this.itemsById = itemsById;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecodedItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the row root has no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecodedItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recoded_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecodedItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvName;
      TextView cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imgMenu;
      ImageView items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView itemsById = ViewBindings.findChildViewById(rootView, id);
      if (itemsById == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. cta, itemsById and titleView are
      // all TextViews, so swapping them would still compile but bind the wrong views.
      return new RecodedItemLayoutBinding((LinearLayout) rootView, cta, icon, items, itemsById,
          titleView);
    }
    // Reached only by a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
