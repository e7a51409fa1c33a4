/*
 * Holds typed references to the rate-us dialog's root ConstraintLayout, app icon, close button and
 * two answer buttons. Both inflate overloads inflate
 * R.layout.zendavia_dialog_fragment_rate_us_filter and hand the root to bind. bind checks appIcon,
 * closeButton, rateUsDialogButton and rateUsNoButton in that order and builds the holder only when
 * all four exist.
 */
package com.zendavia.jedy_core_sdk.ui.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.voicewali.R;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class RateUsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Button rateUsDialogButton;

  @NonNull
  public final Button rateUsNoButton;

  private RateUsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appIcon,
      @NonNull ImageButton closeButton,
      @NonNull Button rateUsDialogButton,
      @NonNull Button rateUsNoButton) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.closeButton = closeButton;
    this.rateUsDialogButton = rateUsDialogButton;
    this.rateUsNoButton = rateUsNoButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateUsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateUsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root comes back; it joins the parent below only on
    // request.
    View root = inflater.inflate(R.layout.zendavia_dialog_fragment_rate_us_filter, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateUsDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups stop at the first missing view. With appIcon and closeButton found but
    // rateUsDialogButton absent, the block is left with id set to R.id.rateUsDialogButton.
    missingId: {
      id = R.id.appIcon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.closeButton;
      // A view with this id that is not an ImageButton fails the implicit cast when it is assigned
      // here.
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.rateUsDialogButton;
      Button rateUsDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (rateUsDialogButton == null) {
        break missingId;
      }

      id = R.id.rateUsNoButton;
      Button rateUsNoButton = ViewBindings.findChildViewById(rootView, id);
      if (rateUsNoButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new RateUsDialogBinding((ConstraintLayout) rootView, appIcon, closeButton, rateUsDialogButton, rateUsNoButton);
    }
    // The message names only the first missing id, in package:id/entry form, even if later views
    // are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
