/*
 * Binds the ad placeholder, whose root view is itself the shimmer layout, so binding needs no
 * child lookups.
 */
package com.example.voicewali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.example.voicewali.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class AdPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private AdPlaceholderBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflate, so the root returned is the shimmer layout even
    // when a parent is passed.
    View root = inflater.inflate(R.layout.ad_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdPlaceholderBinding bind(@NonNull View rootView) {
    // The root is cast, not searched. A layout whose root is not a ShimmerFrameLayout fails here
    // with a ClassCastException rather than the missing-id exception, and both fields hold the
    // same object.
    ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;
    return new AdPlaceholderBinding(shimmerLayout, shimmerLayout);
  }
}
