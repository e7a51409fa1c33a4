package app.ads.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import com.google.android.material.button.MaterialButton;

/** Binding of new_native_banner_shimer, the placeholder shown while a banner-style native ad loads. */
public final class HolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adAttribution;

  @NonNull
  public final ConstraintLayout adbtnConstain;

  @NonNull
  public final MaterialButton btnAdCallToAction;

  @NonNull
  public final TextView tvAdBody;

  @NonNull
  public final TextView tvAdTitle;

  private HolderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adAppIcon,
      @NonNull TextView adAttribution, @NonNull ConstraintLayout adbtnConstain,
      @NonNull MaterialButton btnAdCallToAction, @NonNull TextView tvAdBody,
      @NonNull TextView tvAdTitle) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adAttribution = adAttribution;
    this.adbtnConstain = adbtnConstain;
    this.btnAdCallToAction = btnAdCallToAction;
    this.tvAdBody = tvAdBody;
    this.tvAdTitle = tvAdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(LayoutIds.new_native_banner_shimer, null, false));
  }

  @NonNull
  public static HolderBinding bind(@NonNull View rootView) {
    int id = ViewIds.adAppIcon;
    ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
    if (adAppIcon != null) {
      id = ViewIds.ad_attribution;
      TextView adAttribution = ViewBindings.findChildViewById(rootView, id);
      if (adAttribution != null) {
        id = ViewIds.adbtn_constain;
        ConstraintLayout adbtnConstain = ViewBindings.findChildViewById(rootView, id);
        if (adbtnConstain != null) {
          id = ViewIds.btnAdCallToAction;
          MaterialButton btnAdCallToAction = ViewBindings.findChildViewById(rootView, id);
          if (btnAdCallToAction != null) {
            id = ViewIds.tvAdBody;
            TextView tvAdBody = ViewBindings.findChildViewById(rootView, id);
            if (tvAdBody != null) {
              id = ViewIds.tvAdTitle;
              TextView tvAdTitle = ViewBindings.findChildViewById(rootView, id);
              if (tvAdTitle != null) {
                return new HolderBinding((ConstraintLayout) rootView, adAppIcon, adAttribution,
                    adbtnConstain, btnAdCallToAction, tvAdBody, tvAdTitle);
              }
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
