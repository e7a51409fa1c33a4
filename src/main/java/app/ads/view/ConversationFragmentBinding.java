/*
 * Binds the native-ad card layout used in the conversation screen: a NativeAdView with headline,
 * body, icon, call-to-action button and an ad label, inside a card frame. inflate creates the tree
 * and bind, the only way to get an instance, finds each child with the plain View.findViewById,
 * stopping at the first missing one with its resource name. Here adContainer is a TextView, unlike
 * the card and frame containers in the other screen bindings.
 */
package app.ads.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.voicewali.R;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * View binding of layout conversation_fragment: the keyboard's native ad card.
 */
public final class ConversationFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView adContainer;

  @NonNull
  public final TextView bodyView;

  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final Button ctaButton;

  @NonNull
  public final TextView headlineView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final NativeAdView nativeAdView;

  /**
   * The constructor is private, so every instance comes from bind and always holds views that were
   * found.
   */
  private ConversationFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView adContainer,
      @NonNull TextView bodyView, @NonNull FrameLayout cardView, @NonNull Button ctaButton,
      @NonNull TextView headlineView, @NonNull ImageView iconView,
      @NonNull NativeAdView nativeAdView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bodyView = bodyView;
    this.cardView = cardView;
    this.ctaButton = ctaButton;
    this.headlineView = headlineView;
    this.iconView = iconView;
    this.nativeAdView = nativeAdView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added only when asked; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.conversation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it naming the missing view, e.g. ctaButton.
      id = R.id.adContainer;
      // View.findViewById also checks the root itself, so a root that carries one of these ids
      // would be returned for it.
      TextView adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }
      id = R.id.bodyView;
      TextView bodyView = rootView.findViewById(id);
      if (bodyView == null) {
        break missingId;
      }
      id = R.id.cardView;
      FrameLayout cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }
      id = R.id.ctaButton;
      Button ctaButton = rootView.findViewById(id);
      if (ctaButton == null) {
        break missingId;
      }
      id = R.id.headlineView;
      TextView headlineView = rootView.findViewById(id);
      if (headlineView == null) {
        break missingId;
      }
      id = R.id.iconView;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }
      id = R.id.nativeAdView;
      NativeAdView nativeAdView = rootView.findViewById(id);
      if (nativeAdView == null) {
        break missingId;
      }
      // The root is cast to FrameLayout for getRoot, so the layout root must be a FrameLayout or
      // the cast throws.
      return new ConversationFragmentBinding((FrameLayout) rootView, adContainer, bodyView,
          cardView, ctaButton, headlineView, iconView, nativeAdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
