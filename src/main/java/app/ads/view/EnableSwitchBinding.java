/*
 * Gives typed access to the views of the activity_wali_enable_switch layout. inflate creates the
 * layout and hands its root to bind, which looks up each required child by id and passes the views
 * to the constructor. If a child is absent, bind throws NullPointerException naming it, so bind
 * never returns a binding with a null field.
 */
package app.ads.view;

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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class EnableSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnClick;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialCardView nativeAdContainer;

  @NonNull
  public final MaterialButton skipBtn;

  @NonNull
  public final TextView text;

  /** The same view as {@link #nativeAdContainer}, read under this name too. */
  @NonNull
  public final MaterialCardView nativeAdFrame;

  /**
   * Public and unchecked, unlike bind, so main need not be the root here. nativeAdFrame is set
   * from the nativeAdContainer argument, so both fields always hold the same card.
   */
  public EnableSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnClick,
      @NonNull ConstraintLayout main,
      @NonNull MaterialCardView nativeAdContainer,
      @NonNull MaterialButton skipBtn,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.btnClick = btnClick;
    this.main = main;
    this.nativeAdContainer = nativeAdContainer;
    this.skipBtn = skipBtn;
    this.text = text;
    this.nativeAdFrame = nativeAdContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnableSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnableSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root, and attaching by hand keeps the return
    // value the layout root that bind needs. attachToParent true requires a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_wali_enable_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnableSwitchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it naming the first absent view. For
    // example, if skipBtn is missing, the earlier views are found, id is R.id.skipBtn, and text is
    // never looked up.
    missingId: {
      id = R.id.bgView;
      ConstraintLayout bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.btnClick;
      MaterialButton btnClick = ViewBindings.findChildViewById(rootView, id);
      if (btnClick == null) {
        break missingId;
      }

      id = R.id.IVSplash;
      ImageView IVSplash = ViewBindings.findChildViewById(rootView, id);
      if (IVSplash == null) {
        break missingId;
      }

      id = R.id.nativeAdContainer;
      MaterialCardView nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.skipBtn;
      MaterialButton skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast, not searched for, since findChildViewById looks only below rootView.
      // main and getRoot therefore return one object, and a root that is not a ConstraintLayout
      // throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;
      return new EnableSwitchBinding((ConstraintLayout) rootView, btnClick, main, nativeAdContainer, skipBtn, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
