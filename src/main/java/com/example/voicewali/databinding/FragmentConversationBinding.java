/*
 * Binds the conversation screen. Its LinearLayout root holds the conversation list, an empty-state
 * layout, two language buttons, two mic buttons, swap and delete buttons, two selection texts and
 * a frame for a native ad. bind searches for all thirteen child views in one pass and builds the
 * binding only when each one is found, so every public field stays non-null for the life of the
 * object.
 */
package com.example.voicewali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.voicewali.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final RecyclerView conversationRecyclerView;

  @NonNull
  public final ShapeableImageView deleteButton;

  @NonNull
  public final ShapeableImageView emptyImage;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final MaterialButton inputLanguageButton;

  @NonNull
  public final ShapeableImageView leftMicButton;

  /**
   * This is a FrameLayout, so it can be passed with getRoot() to BindingHolder, whose ad container
   * has the same type.
   */
  @NonNull
  public final FrameLayout nativeAdCard;

  @NonNull
  public final MaterialButton outputLanguageButton;

  @NonNull
  public final ShapeableImageView rightMicButton;

  /**
   * selectionBar and selectionText are both MaterialTextViews but are looked up separately, so
   * each id must exist on its own.
   */
  @NonNull
  public final MaterialTextView selectionBar;

  @NonNull
  public final MaterialTextView selectionText;

  @NonNull
  public final ShapeableImageView swapButton;

  /**
   * Parameter order matches the order in which bind finds the views. The call in bind depends on
   * that order, and because several parameters share a type (left and right mic buttons, for
   * example), swapping them would still compile.
   */
  private FragmentConversationBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardView, @NonNull RecyclerView conversationRecyclerView, @NonNull ShapeableImageView deleteButton, @NonNull ShapeableImageView emptyImage, @NonNull ConstraintLayout emptyLayout, @NonNull MaterialButton inputLanguageButton, @NonNull ShapeableImageView leftMicButton, @NonNull FrameLayout nativeAdCard, @NonNull MaterialButton outputLanguageButton, @NonNull ShapeableImageView rightMicButton, @NonNull MaterialTextView selectionBar, @NonNull MaterialTextView selectionText, @NonNull ShapeableImageView swapButton) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.conversationRecyclerView = conversationRecyclerView;
    this.deleteButton = deleteButton;
    this.emptyImage = emptyImage;
    this.emptyLayout = emptyLayout;
    this.inputLanguageButton = inputLanguageButton;
    this.leftMicButton = leftMicButton;
    this.nativeAdCard = nativeAdCard;
    this.outputLanguageButton = outputLanguageButton;
    this.rightMicButton = rightMicButton;
    this.selectionBar = selectionBar;
    this.selectionText = selectionText;
    this.swapButton = swapButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by hand when asked, so the returned binding always wraps the layout root.
    View root = inflater.inflate(R.layout.fragment_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow field order, one id at a time, and the first view not found ends the
      // search. Example: a layout that lacks swapButton passes twelve checks, leaves the block
      // with id set to R.id.swapButton and throws naming that id, after twelve finds have already
      // walked the view tree.
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.conversationRecyclerView;
      RecyclerView conversationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (conversationRecyclerView == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ShapeableImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      ShapeableImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.inputLanguageButton;
      MaterialButton inputLanguageButton = ViewBindings.findChildViewById(rootView, id);
      if (inputLanguageButton == null) {
        break missingId;
      }

      id = R.id.leftMicButton;
      ShapeableImageView leftMicButton = ViewBindings.findChildViewById(rootView, id);
      if (leftMicButton == null) {
        break missingId;
      }

      // A missing ad frame fails binding like any other view, so the layout must keep this id even
      // where no ad is placed.
      id = R.id.nativeAdCard;
      FrameLayout nativeAdCard = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdCard == null) {
        break missingId;
      }

      id = R.id.outputLanguageButton;
      MaterialButton outputLanguageButton = ViewBindings.findChildViewById(rootView, id);
      if (outputLanguageButton == null) {
        break missingId;
      }

      id = R.id.rightMicButton;
      ShapeableImageView rightMicButton = ViewBindings.findChildViewById(rootView, id);
      if (rightMicButton == null) {
        break missingId;
      }

      id = R.id.selectionBar;
      MaterialTextView selectionBar = ViewBindings.findChildViewById(rootView, id);
      if (selectionBar == null) {
        break missingId;
      }

      id = R.id.selectionText;
      MaterialTextView selectionText = ViewBindings.findChildViewById(rootView, id);
      if (selectionText == null) {
        break missingId;
      }

      id = R.id.swapButton;
      ShapeableImageView swapButton = ViewBindings.findChildViewById(rootView, id);
      if (swapButton == null) {
        break missingId;
      }

      // The root cast comes last; the root is never looked up by id, so it needs none.
      return new FragmentConversationBinding((LinearLayout) rootView, cardView, conversationRecyclerView, deleteButton, emptyImage, emptyLayout, inputLanguageButton, leftMicButton, nativeAdCard, outputLanguageButton, rightMicButton, selectionBar, selectionText, swapButton);
    }
    // getResourceName turns the numeric id into a readable name for the message, and the exception
    // is a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
