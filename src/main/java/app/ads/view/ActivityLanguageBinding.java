/*
 * Binds the language-search screen layout: a search field, a result list, a no-result panel, an ad
 * frame and a toolbar. inflate creates the tree and hands it to bind, which finds each required
 * child in a fixed order and stops at the first missing one with the name of its id. noResultView
 * and languageList are second names for clNoLanguage and rcvLanguage, and main is the root view
 * itself.
 */
package app.ads.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.voicewali.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clNoLanguage;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FrameLayout nativeAdContainer;

  @NonNull
  public final RecyclerView rcvLanguage;

  @NonNull
  public final TextInputEditText searchView;

  @NonNull
  public final Toolbar toolbar;

  /** The same view as {@link #clNoLanguage}, read under this name too. */
  @NonNull
  public final LinearLayout noResultView;

  /** The same view as {@link #rcvLanguage}, read under this name too. */
  @NonNull
  public final RecyclerView languageList;

  public ActivityLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clNoLanguage,
      @NonNull ConstraintLayout main,
      @NonNull FrameLayout nativeAdContainer,
      @NonNull RecyclerView rcvLanguage,
      @NonNull TextInputEditText searchView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.clNoLanguage = clNoLanguage;
    this.main = main;
    this.nativeAdContainer = nativeAdContainer;
    this.rcvLanguage = rcvLanguage;
    this.searchView = searchView;
    this.toolbar = toolbar;
    // The aliases share the same objects as clNoLanguage and rcvLanguage, so showing or hiding
    // through either name acts on the same view.
    this.noResultView = clNoLanguage;
    this.languageList = rcvLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added only when asked, which keeps params from parent;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it names the view that was not found; a
      // missing searchView reports searchView.
      id = R.id.clNoLanguage;
      LinearLayout clNoLanguage = ViewBindings.findChildViewById(rootView, id);
      if (clNoLanguage == null) {
        break missingId;
      }

      id = R.id.nativeAdContainer;
      FrameLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.rcvLanguage;
      RecyclerView rcvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rcvLanguage == null) {
        break missingId;
      }

      id = R.id.searchView;
      TextInputEditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is reused as main rather than looked up, so the layout root must be a
      // ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;
      return new ActivityLanguageBinding((ConstraintLayout) rootView, clNoLanguage, main, nativeAdContainer, rcvLanguage, searchView, toolbar);
    }
    // Reached only through a break; the exception message is built from the resource name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
