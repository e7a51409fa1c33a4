/*
 * Binds the fragment_wali_setting layout: a ScrollView root over a FrameLayout, seven
 * LinearLayouts and five SwitchMaterial views, each switch named after one of the layouts. inflate
 * creates the layout and passes its root to bind, which finds all thirteen children by id and
 * hands them to the private constructor, so inflate and bind are the only ways to get an instance.
 * If any id is absent, bind throws NullPointerException naming it and returns nothing partly
 * filled.
 */
package app.ads.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.voicewali.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentWaliSettingBinding implements ViewBinding {
  /**
   * Only getRoot exposes this view, and the thirteen public fields are all its descendants, found
   * by bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final SwitchMaterial autocompletionCheckbox;

  @NonNull
  public final LinearLayout autocompletionLayout;

  @NonNull
  public final LinearLayout disableLayout;

  @NonNull
  public final SwitchMaterial keyPreviewCheckbox;

  @NonNull
  public final LinearLayout keyPreviewLayout;

  @NonNull
  public final LinearLayout languageLayout;

  @NonNull
  public final SwitchMaterial predictionCheckbox;

  @NonNull
  public final LinearLayout predictionLayout;

  @NonNull
  public final SwitchMaterial soundCheckbox;

  @NonNull
  public final LinearLayout soundLayout;

  @NonNull
  public final SwitchMaterial vibrateCheckbox;

  @NonNull
  public final LinearLayout vibrateLayout;

  /**
   * Private, so every instance comes from bind and each field holds a non-null view found under
   * rootView by its own id.
   */
  private FragmentWaliSettingBinding(@NonNull ScrollView rootView, @NonNull FrameLayout adContainer,
      @NonNull SwitchMaterial autocompletionCheckbox,
      @NonNull LinearLayout autocompletionLayout,
      @NonNull LinearLayout disableLayout,
      @NonNull SwitchMaterial keyPreviewCheckbox,
      @NonNull LinearLayout keyPreviewLayout,
      @NonNull LinearLayout languageLayout,
      @NonNull SwitchMaterial predictionCheckbox,
      @NonNull LinearLayout predictionLayout,
      @NonNull SwitchMaterial soundCheckbox,
      @NonNull LinearLayout soundLayout,
      @NonNull SwitchMaterial vibrateCheckbox,
      @NonNull LinearLayout vibrateLayout) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.autocompletionCheckbox = autocompletionCheckbox;
    this.autocompletionLayout = autocompletionLayout;
    this.disableLayout = disableLayout;
    this.keyPreviewCheckbox = keyPreviewCheckbox;
    this.keyPreviewLayout = keyPreviewLayout;
    this.languageLayout = languageLayout;
    this.predictionCheckbox = predictionCheckbox;
    this.predictionLayout = predictionLayout;
    this.soundCheckbox = soundCheckbox;
    this.soundLayout = soundLayout;
    this.vibrateCheckbox = vibrateCheckbox;
    this.vibrateLayout = vibrateLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaliSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params and
    // the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaliSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build the root's layout params, and adding the view by hand
    // keeps the returned view the ScrollView root rather than the parent. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wali_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaliSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and stop at the first miss, with id set beforehand. A layout
    // lacking both soundCheckbox and vibrateLayout reports only R.id.soundCheckbox, since the
    // block is left before vibrateLayout is tried.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.autocompletionCheckbox;
      SwitchMaterial autocompletionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (autocompletionCheckbox == null) {
        break missingId;
      }

      id = R.id.autocompletionLayout;
      LinearLayout autocompletionLayout = ViewBindings.findChildViewById(rootView, id);
      if (autocompletionLayout == null) {
        break missingId;
      }

      id = R.id.disableLayout;
      LinearLayout disableLayout = ViewBindings.findChildViewById(rootView, id);
      if (disableLayout == null) {
        break missingId;
      }

      id = R.id.keyPreviewCheckbox;
      SwitchMaterial keyPreviewCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (keyPreviewCheckbox == null) {
        break missingId;
      }

      id = R.id.keyPreviewLayout;
      LinearLayout keyPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyPreviewLayout == null) {
        break missingId;
      }

      id = R.id.languageLayout;
      LinearLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.predictionCheckbox;
      SwitchMaterial predictionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (predictionCheckbox == null) {
        break missingId;
      }

      id = R.id.predictionLayout;
      LinearLayout predictionLayout = ViewBindings.findChildViewById(rootView, id);
      if (predictionLayout == null) {
        break missingId;
      }

      id = R.id.soundCheckbox;
      SwitchMaterial soundCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (soundCheckbox == null) {
        break missingId;
      }

      id = R.id.soundLayout;
      LinearLayout soundLayout = ViewBindings.findChildViewById(rootView, id);
      if (soundLayout == null) {
        break missingId;
      }

      id = R.id.vibrateCheckbox;
      SwitchMaterial vibrateCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (vibrateCheckbox == null) {
        break missingId;
      }

      id = R.id.vibrateLayout;
      LinearLayout vibrateLayout = ViewBindings.findChildViewById(rootView, id);
      if (vibrateLayout == null) {
        break missingId;
      }

      // Only the root is cast, so if it is not a ScrollView this throws ClassCastException even
      // after all thirteen children were found.
      return new FragmentWaliSettingBinding((ScrollView) rootView, adContainer, autocompletionCheckbox, autocompletionLayout, disableLayout, keyPreviewCheckbox, keyPreviewLayout, languageLayout, predictionCheckbox, predictionLayout, soundCheckbox, soundLayout, vibrateCheckbox, vibrateLayout);
    }
    // Reached only through a break, where getResourceName turns the numeric id into its full
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
