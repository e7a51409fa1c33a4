/*
 * Binds the wa_folder_access_dilog layout, a LinearLayout root with an allow MaterialButton and a
 * cancel ImageView. inflate builds the view tree, then bind looks up btnAllowPermission and
 * ivCancel in that order. It returns the binding, or throws a NullPointerException naming the
 * missing id.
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

public final class WaFolderAccessDilogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAllowPermission;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Private; instances exist only once bind has found both views, so neither field is ever null.
   */
  private WaFolderAccessDilogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAllowPermission,
      @NonNull ImageView ivCancel) {
    this.rootView = rootView;
    this.btnAllowPermission = btnAllowPermission;
    this.ivCancel = ivCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaFolderAccessDilogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaFolderAccessDilogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name keeps the spelling dilog. The parent supplies layout params only, and
    // attaching happens below on request.
    View root = inflater.inflate(R.layout.wa_folder_access_dilog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaFolderAccessDilogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btnAllowPermission;
      MaterialButton btnAllowPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnAllowPermission == null) {
        break missingId;
      }

      // Reached only when btnAllowPermission was found. If ivCancel is null, id now names it for
      // the message below.
      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      return new WaFolderAccessDilogBinding((LinearLayout) rootView, btnAllowPermission, ivCancel);
    }
    // This line runs only after a break out of the block. getResourceName turns id into the full
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
