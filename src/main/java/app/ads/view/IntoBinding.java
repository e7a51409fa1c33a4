/*
 * Binds the activity_into layout: a ConstraintLayout root with a next button, a ViewPager, an
 * indicator LinearLayout and a native ad card. inflate makes the layout and passes its root to
 * bind, which finds the four children by id and builds the binding. A missing id ends in a
 * NullPointerException naming it.
 */
package app.ads.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.example.voicewali.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class IntoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ViewPager imgViewPagerMain;

  @NonNull
  public final LinearLayout lyLayoutIndicator;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialCardView nativeAdContainer;

  /** The same view as {@link #imgViewPagerMain}, read under this name too. */
  @NonNull
  public final ViewPager viewPager;

  /** The same view as {@link #nativeAdContainer}, read under this name too. */
  @NonNull
  public final MaterialCardView nativeAdFrame;

  /**
   * Public and unchecked, unlike bind, so main need not be rootView here. viewPager and
   * nativeAdFrame are copied from the same arguments as imgViewPagerMain and nativeAdContainer, so
   * each pair always refers to one view.
   */
  public IntoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext,
      @NonNull ViewPager imgViewPagerMain,
      @NonNull LinearLayout lyLayoutIndicator,
      @NonNull ConstraintLayout main,
      @NonNull MaterialCardView nativeAdContainer) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.imgViewPagerMain = imgViewPagerMain;
    this.lyLayoutIndicator = lyLayoutIndicator;
    this.main = main;
    this.nativeAdContainer = nativeAdContainer;
    this.viewPager = imgViewPagerMain;
    this.nativeAdFrame = nativeAdContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and adding the view by hand keeps the returned view
    // the layout root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_into, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order is btnNext, imgViewPagerMain, lyLayoutIndicator, nativeAdContainer, with id set
    // before each. If the pager is missing, the error names R.id.imgViewPagerMain and the later
    // two are never checked.
    missingId: {
      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.imgViewPagerMain;
      ViewPager imgViewPagerMain = ViewBindings.findChildViewById(rootView, id);
      if (imgViewPagerMain == null) {
        break missingId;
      }

      id = R.id.lyLayoutIndicator;
      LinearLayout lyLayoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lyLayoutIndicator == null) {
        break missingId;
      }

      id = R.id.nativeAdContainer;
      MaterialCardView nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      // main is the root itself, cast, because findChildViewById does not match the view it starts
      // from. A root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;
      return new IntoBinding((ConstraintLayout) rootView, btnNext, imgViewPagerMain, lyLayoutIndicator, main, nativeAdContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
