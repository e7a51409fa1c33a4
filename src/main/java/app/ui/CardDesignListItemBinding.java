/*
 * Binds the card_design_list_item layout. inflate builds the view tree, and bind turns it into
 * this object after checking the two required children by ID. If one is absent, bind throws a
 * NullPointerException naming the first missing one. The root card is exposed twice, through
 * getRoot and through sldItem.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.voicewali.R;
import com.google.android.material.card.MaterialCardView;

public final class CardDesignListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView dImgtrSelected;

  @NonNull
  public final ConstraintLayout layMain;

  /**
   * Not looked up by ID: bind assigns the root card itself here, so sldItem and getRoot return the
   * same view.
   */
  @NonNull
  public final MaterialCardView sldItem;

  private CardDesignListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView dImgtrSelected,
      @NonNull ConstraintLayout layMain,
      @NonNull MaterialCardView sldItem) {
    this.rootView = rootView;
    this.dImgtrSelected = dImgtrSelected;
    this.layMain = layMain;
    this.sldItem = sldItem;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDesignListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDesignListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here even when the caller asks to attach, so parent only supplies
    // layout params; addView below does the attaching.
    View root = inflater.inflate(R.layout.card_design_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDesignListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The checks run dImgtrSelected first, then layMain. id keeps the last ID tried, so when both
    // are missing the message names dImgtrSelected.
    missingId: {
      id = R.id.dImgtrSelected;
      ImageView dImgtrSelected = ViewBindings.findChildViewById(rootView, id);
      if (dImgtrSelected == null) {
        break missingId;
      }

      id = R.id.layMain;
      ConstraintLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      MaterialCardView sldItem = (MaterialCardView) rootView;
      // Both casts throw ClassCastException when the root is not a MaterialCardView.
      return new CardDesignListItemBinding((MaterialCardView) rootView, dImgtrSelected, layMain, sldItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
