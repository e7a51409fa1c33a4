/*
 * Holds typed references to the exit dialog's root ConstraintLayout and its single button. Both
 * inflate overloads inflate R.layout.zendavia_dialog_fragment_exit and pass the root to bind,
 * which finds exitButton or throws naming its id.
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
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ExitDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button exitButton;

  private ExitDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button exitButton) {
    this.rootView = rootView;
    this.exitButton = exitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than the parent;
    // attaching happens below, only on request.
    View root = inflater.inflate(R.layout.zendavia_dialog_fragment_exit, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.exitButton;
      // Searches the views below rootView, not rootView itself.
      Button exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout.
      return new ExitDialogBinding((ConstraintLayout) rootView, exitButton);
    }
    // Only exitButton can be missing here, so the message always ends in its resource name, in
    // package:id/exitButton form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
