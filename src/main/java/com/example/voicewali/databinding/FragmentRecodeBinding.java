/*
 * Binds the fragment_recode layout, whose ConstraintLayout root holds a mic ImageView, a timer
 * TextView and a RecordingWaveformView. bind looks the three views up in order and builds the
 * binding. Besides the three main fields, four more public fields point at the same objects, so
 * code can reach one view under several names. If any lookup fails, the resource name of that id
 * goes into a NullPointerException.
 */
package com.example.voicewali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.voicewali.R;
import com.example.voicewali.voiceRecoderData.customViews.RecordingWaveformView;

public final class FragmentRecodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView micButton;

  @NonNull
  public final TextView timerTextView;

  @NonNull
  public final RecordingWaveformView visualizerView;

  /** The same view as {@link #micButton}, read under this name too. */
  @NonNull
  public final ImageView recordButton;

  /** The same view as {@link #visualizerView}, read under this name too. */
  @NonNull
  public final RecordingWaveformView waveformView;

  /** The same view as {@link #visualizerView}, read under this name too. */
  @NonNull
  public final RecordingWaveformView dBvisualizer;

  /** The same view as {@link #timerTextView}, read under this name too. */
  @NonNull
  public final TextView content;

  /**
   * Private, so instances come only through bind, after all three lookups have returned non-null
   * views.
   */
  private FragmentRecodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView micButton,
      @NonNull TextView timerTextView,
      @NonNull RecordingWaveformView visualizerView) {
    this.rootView = rootView;
    this.micButton = micButton;
    this.timerTextView = timerTextView;
    this.visualizerView = visualizerView;
    // These four assignments copy references, not views. Setting text on content changes
    // timerTextView, and recordButton and micButton share one click listener.
    this.recordButton = micButton;
    this.waveformView = visualizerView;
    this.dBvisualizer = visualizerView;
    this.content = timerTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build layout params for the root. Attaching
    // is left to the check below, so bind always runs on the standalone root.
    View root = inflater.inflate(R.layout.fragment_recode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in field order and id holds the last one tried, so on failure the message
      // names the first missing view. For example, if micButton is present but timerTextView is
      // absent, the message reports timerTextView.
      id = R.id.micButton;
      ImageView micButton = ViewBindings.findChildViewById(rootView, id);
      if (micButton == null) {
        break missingId;
      }

      id = R.id.timerTextView;
      TextView timerTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerTextView == null) {
        break missingId;
      }

      id = R.id.visualizerView;
      RecordingWaveformView visualizerView = ViewBindings.findChildViewById(rootView, id);
      if (visualizerView == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; a root of any other type
      // throws ClassCastException here.
      return new FragmentRecodeBinding((ConstraintLayout) rootView, micButton, timerTextView, visualizerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
