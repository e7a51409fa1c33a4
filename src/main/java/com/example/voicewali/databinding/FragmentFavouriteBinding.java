/*
 * Binds the favourites screen: a LinearLayout root with an ad frame and a RecyclerView for the
 * list. bind finds both or throws, naming the first one missing.
 */
package com.example.voicewali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.voicewali.R;

public final class FragmentFavouriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a FrameLayout, so getRoot() and this field together are exactly what BindingHolder's
   * constructor takes.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final RecyclerView favouriteList;

  private FragmentFavouriteBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer, @NonNull RecyclerView favouriteList) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.favouriteList = favouriteList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached by hand on request, so the binding always wraps
    // the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavouriteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ad frame is sought first, so a layout missing both views reports adContainer. When
      // only favouriteList is missing, id is R.id.favouriteList when the block is left.
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.favouriteList;
      RecyclerView favouriteList = ViewBindings.findChildViewById(rootView, id);
      if (favouriteList == null) {
        break missingId;
      }

      // The root is cast only after both finds succeed.
      return new FragmentFavouriteBinding((LinearLayout) rootView, adContainer, favouriteList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
