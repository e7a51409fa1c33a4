/*
 * Binds an inflated native ad layout whose root is a NativeAdView. inflateFirst and inflateSecond
 * each inflate one layout by its LayoutIds id and pass the root to bind. bind finds five children
 * by ViewIds ids and builds the binding, or throws NullPointerException naming the first one
 * absent.
 */
package app.ads.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of the media native-ad layouts: new_native_medium_media_admob (the "first" ad type) and
 * new_native_large_media_admob (the "second"); both have the same views.
 */
public final class NativeAdViewBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  /** The same view as the root. */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final MaterialButton cta;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView headline;

  /**
   * The arguments map layout ids to shorter names in the order bind passes them: adAppIcon to
   * iconView, btnAdCallToAction to cta, ad_media to mediaView, tvAdBody to body, and tvAdTitle to
   * headline.
   */
  public NativeAdViewBinding(@NonNull NativeAdView rootView, @NonNull ImageView iconView,
      @NonNull MaterialButton cta, @NonNull MediaView mediaView, @NonNull TextView body,
      @NonNull TextView headline) {
    this.rootView = rootView;
    this.adView = rootView;
    this.iconView = iconView;
    this.cta = cta;
    this.mediaView = mediaView;
    this.body = body;
    this.headline = headline;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdViewBinding inflateFirst(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must add the returned root to a
    // container, which then supplies its layout params.
    return bind(inflater.inflate(LayoutIds.new_native_medium_media_admob, null, false));
  }

  @NonNull
  public static NativeAdViewBinding inflateSecond(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(LayoutIds.new_native_large_media_admob, null, false));
  }

  @NonNull
  public static NativeAdViewBinding bind(@NonNull View rootView) {
    // Each nested check proceeds only on a hit, and id is reassigned just before every lookup, so
    // falling through to the throw names the failed view. For example, it names ViewIds.ad_media
    // when the media view is absent.
    int id = ViewIds.adAppIcon;
    ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
    if (adAppIcon != null) {
      id = ViewIds.btnAdCallToAction;
      MaterialButton btnAdCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAdCallToAction != null) {
        id = ViewIds.ad_media;
        MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
        if (adMedia != null) {
          id = ViewIds.tvAdBody;
          TextView tvAdBody = ViewBindings.findChildViewById(rootView, id);
          if (tvAdBody != null) {
            id = ViewIds.tvAdTitle;
            TextView tvAdTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAdTitle != null) {
              // The root must be a NativeAdView or this cast throws ClassCastException.
              return new NativeAdViewBinding((NativeAdView) rootView, adAppIcon, btnAdCallToAction,
                  adMedia, tvAdBody, tvAdTitle);
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
