/*
 * Binds the fragment_voice_recoder layout: a TabLayout and a ViewPager2 inside a ConstraintLayout
 * root. inflate creates the view tree and passes it to bind. bind resolves the two ids in turn
 * and, when one is absent, throws with that id's resource name.
 */
package com.example.voicewali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.example.voicewali.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentVoiceRecoderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPagerVoiceRecode;

  /**
   * Private, so a binding exists only after both lookups in bind have succeeded.
   */
  private FragmentVoiceRecoderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPagerVoiceRecode) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPagerVoiceRecode = viewPagerVoiceRecode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceRecoderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceRecoderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point the parent only supplies layout params. When attachToParent is true the root
    // is added afterwards, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_voice_recoder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceRecoderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets each failed lookup break to one shared error path instead of
    // repeating the throw, and id records which lookup failed.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPagerVoiceRecode;
      ViewPager2 viewPagerVoiceRecode = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerVoiceRecode == null) {
        break missingId;
      }

      return new FragmentVoiceRecoderBinding((ConstraintLayout) rootView, tabLayout, viewPagerVoiceRecode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
