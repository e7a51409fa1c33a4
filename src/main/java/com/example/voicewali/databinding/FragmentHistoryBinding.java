/*
 * Binds the history screen, which has the same shape as the favourites screen: a LinearLayout
 * root, an ad frame and a RecyclerView, here named historyList.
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

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * It has the same FrameLayout type as BindingHolder's ad container, so this screen can be handed
   * to the ad code through that holder.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final RecyclerView historyList;

  private FragmentHistoryBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer, @NonNull RecyclerView historyList) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.historyList = historyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: the view comes back detached, and its root layout attributes go
    // unused until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Two lookups run in order. Whichever view is missing first sets id, and getResourceName
      // below turns it into the name in the exception message.
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.historyList;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast after both children are found.
      return new FragmentHistoryBinding((LinearLayout) rootView, adContainer, historyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
