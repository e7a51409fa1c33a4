/*
 * Holds typed references to the views of the fragment_midea_player layout: a media3 PlayerView and
 * a PhotoView inside a ConstraintLayout root. inflate builds the view tree and hands it to bind.
 * bind looks up each child by id and either returns a filled binding or throws, naming the first
 * id it could not find.
 */
package com.example.voicewali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.voicewali.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class FragmentMideaPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final PhotoView photoView;

  /**
   * Unlike the other bindings here, this constructor is public, so a caller can build a binding
   * from views it already holds without any id lookup.
   */
  public FragmentMideaPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView playerView, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMideaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can give the root layout params from it. Attaching is
    // left to the check below, so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_midea_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMideaPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The photoView field is filled from the saved_photoView id, not from an id named photoView,
      // so a search of the layout for photoView finds nothing.
      id = R.id.saved_photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      return new FragmentMideaPlayerBinding((ConstraintLayout) rootView, playerView, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
