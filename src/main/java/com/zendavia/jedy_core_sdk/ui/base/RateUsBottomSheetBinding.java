/*
 * Holds typed references to the rate-us sheet's root ConstraintLayout, its two text links, its
 * rating bar and its submit button. Both inflate overloads inflate
 * R.layout.zendavia_dialog_fragment_rate_us and pass the root to bind. bind finds all four views
 * or throws, naming the first one that is absent. bindView finds the static bind method by
 * reflection for a bottom sheet typed with this class.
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
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class RateUsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView termsOfService;

  @NonNull
  public final Button updateRateUsAction;

  private RateUsBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView privacyPolicy,
      @NonNull RatingBar ratingBar,
      @NonNull TextView termsOfService,
      @NonNull Button updateRateUsAction) {
    this.rootView = rootView;
    this.privacyPolicy = privacyPolicy;
    this.ratingBar = ratingBar;
    this.termsOfService = termsOfService;
    this.updateRateUsAction = updateRateUsAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateUsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateUsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself; attaching to parent,
    // when asked, happens just below.
    View root = inflater.inflate(R.layout.zendavia_dialog_fragment_rate_us, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateUsBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup searches below rootView, and the first missing view leaves the block with id
    // still set to that view's id. For example, with privacyPolicy found but ratingBar absent, id
    // is R.id.ratingBar at the throw.
    missingId: {
      id = R.id.privacyPolicy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.termsOfService;
      TextView termsOfService = ViewBindings.findChildViewById(rootView, id);
      if (termsOfService == null) {
        break missingId;
      }

      id = R.id.updateRateUsAction;
      Button updateRateUsAction = ViewBindings.findChildViewById(rootView, id);
      if (updateRateUsAction == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RateUsBottomSheetBinding((ConstraintLayout) rootView, privacyPolicy, ratingBar, termsOfService, updateRateUsAction);
    }
    // getResourceName gives package:type/entry, so in the case above the message ends in the
    // package name followed by :id/ratingBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
