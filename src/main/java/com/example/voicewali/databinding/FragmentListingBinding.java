/*
 * Binds the listing screen: a heading, a no-data text, a RecyclerView, play, next and previous
 * images, a seek bar, a name text, and start and total time texts. bind finds ten child views, and
 * the constructor then fills five extra fields with the same objects, so each of those views can
 * be reached under two names. Every field is non-null once the binding exists.
 */
package com.example.voicewali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.voicewali.R;

public final class FragmentListingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView noDataFound;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final TextView playName;

  @NonNull
  public final ImageView playNext;

  @NonNull
  public final ImageView playPrevious;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvStartText;

  @NonNull
  public final TextView tvTotal;

  /** The same view as {@link #tvStartText}, read under this name too. */
  @NonNull
  public final TextView startTime;

  /** The same view as {@link #tvTotal}, read under this name too. */
  @NonNull
  public final TextView endTime;

  /** The same view as {@link #playName}, read under this name too. */
  @NonNull
  public final TextView fileName;

  /** The same view as {@link #recyclerViewList}, read under this name too. */
  @NonNull
  public final RecyclerView recycleview;

  /** The same view as {@link #playButton}, read under this name too. */
  @NonNull
  public final ImageView imageView;

  /**
   * Takes only the ten found views; the alias fields have no parameters of their own.
   */
  private FragmentListingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView heading,
      @NonNull TextView noDataFound,
      @NonNull ImageView playButton,
      @NonNull TextView playName,
      @NonNull ImageView playNext,
      @NonNull ImageView playPrevious,
      @NonNull RecyclerView recyclerViewList,
      @NonNull SeekBar seekBar,
      @NonNull TextView tvStartText,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.heading = heading;
    this.noDataFound = noDataFound;
    this.playButton = playButton;
    this.playName = playName;
    this.playNext = playNext;
    this.playPrevious = playPrevious;
    this.recyclerViewList = recyclerViewList;
    this.seekBar = seekBar;
    this.tvStartText = tvStartText;
    this.tvTotal = tvTotal;
    // Each alias is set from the same argument as its partner, so both names always point to one
    // view. All fields are final, so an alias can never later point elsewhere unless this
    // constructor changes.
    this.startTime = tvStartText;
    this.endTime = tvTotal;
    this.fileName = playName;
    this.recycleview = recyclerViewList;
    this.imageView = playButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is added to the parent only after inflating, so the returned binding wraps
    // it rather than the parent.
    View root = inflater.inflate(R.layout.fragment_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in the order the constructor takes the views and stop at the first id not
      // found, which the exception then names.
      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.noDataFound;
      TextView noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.playName;
      TextView playName = ViewBindings.findChildViewById(rootView, id);
      if (playName == null) {
        break missingId;
      }

      id = R.id.playNext;
      ImageView playNext = ViewBindings.findChildViewById(rootView, id);
      if (playNext == null) {
        break missingId;
      }

      // Some ids do not match their field names: R.id.play_previous binds to playPrevious and
      // R.id.recyclerView_list to recyclerViewList. Renaming an id in the layout therefore means
      // editing this lookup, not the field.
      id = R.id.play_previous;
      ImageView playPrevious = ViewBindings.findChildViewById(rootView, id);
      if (playPrevious == null) {
        break missingId;
      }

      id = R.id.recyclerView_list;
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // Only tvStartText and tvTotal are sought. startTime and endTime need no ids of their own
      // because they reuse these two views.
      id = R.id.tvStartText;
      TextView tvStartText = ViewBindings.findChildViewById(rootView, id);
      if (tvStartText == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Ten views go in, and the constructor derives the five aliases from them; for example,
      // imageView becomes the playButton found above.
      return new FragmentListingBinding((LinearLayout) rootView, heading, noDataFound, playButton, playName, playNext, playPrevious, recyclerViewList, seekBar, tvStartText, tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
