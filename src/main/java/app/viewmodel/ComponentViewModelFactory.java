/*
 * Builds a Hilt view model for a requested class on each create call. It wires ten ProviderFactory
 * instances onto a new ProviderHolder, maps each to a view model class name, and looks the
 * requested class up by name. The creation callback from CreationExtras is checked against whether
 * the class is assisted, and mismatches throw. The result gets a fresh CloseableRegistry whose
 * closeAll runs when the view model is cleared.
 */
package app.viewmodel;

import app.binding.HolderBinding;
import app.ids.AppComponent;
import app.ids.ProviderFactory;
import app.ids.ProviderHolder;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.EntryPoints;

import java.io.Closeable;
import java.util.Map;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

// Creates Hilt view models from a freshly built provider holder.
public final class ComponentViewModelFactory implements ViewModelProvider.Factory {
  /**
   * Supplies the target component passed to every ProviderFactory built in create.
   */
  public final HolderBinding componentManager;

  public ComponentViewModelFactory(HolderBinding componentManager) {
    this.componentManager = componentManager;
  }


  @Override
  public final ViewModel create(Class modelClass, CreationExtras extras) {
    // A new registry per call, so each view model closes only its own entries.
    CloseableRegistry registry = new CloseableRegistry();

    // Create a SavedStateHandle.
    SavedStateHandle savedState = SavedStateHandleSupport.createSavedStateHandle(extras);
    HolderBinding manager = this.componentManager;
    // Throws NullPointerException here if no handle could be built from extras.
    savedState.getClass();


    // Create a ViewModelComponent.
    ProviderHolder component = new ProviderHolder();
    AppComponent target;
    // Index 0 through 9 matches the field suffix; the map below pairs each field with one class
    // name, so adding a view model means a new index, field and entry together.
    component.viewmodel_getInstance = new ProviderFactory(target = manager.target, 0, 1);
    component.viewmodel_getInstance1 = new ProviderFactory(target, 1, 1);
    component.viewmodel_getInstance2 = new ProviderFactory(target, 2, 1);
    component.viewmodel_getInstance3 = new ProviderFactory(target, 3, 1);
    component.viewmodel_getInstance4 = new ProviderFactory(target, 4, 1);
    component.viewmodel_getInstance5 = new ProviderFactory(target, 5, 1);
    component.viewmodel_getInstance6 = new ProviderFactory(target, 6, 1);
    component.viewmodel_getInstance7 = new ProviderFactory(target, 7, 1);
    component.viewmodel_getInstance8 = new ProviderFactory(target, 8, 1);
    component.viewmodel_getInstance9 = new ProviderFactory(target, 9, 1);


    // Resolves the holder just built back through Hilt's entry point lookup; getClass fails fast
    // on null.
    ProviderHolder entryPoint = (ProviderHolder) (BannerPaidEventListener) EntryPoints.get(
            component, BannerPaidEventListener.class);
    entryPoint.getClass();

    // View model providers keyed by class name.
    ImmutableMap.Builder<String, Provider> builder = ImmutableMap.builderWithExpectedSize(10);
    // Order pairs fields to names, for example viewmodel_getInstance5 to HomeViewModel;
    // buildOrThrow rejects a repeated name with IllegalArgumentException.
    builder.put("app.translation.HistoryViewModel", entryPoint.viewmodel_getInstance);
    builder.put("app.translation.ConversationViewModel", entryPoint.viewmodel_getInstance1);
    builder.put("app.translation.ResetViewModel", entryPoint.viewmodel_getInstance2);
    builder.put("app.translation.BaseViewModel", entryPoint.viewmodel_getInstance3);
    builder.put("app.translation.TranslationViewModel", entryPoint.viewmodel_getInstance4);
    builder.put("app.translation.HomeViewModel", entryPoint.viewmodel_getInstance5);
    builder.put("app.translation.RecordedFilesViewModel", entryPoint.viewmodel_getInstance6);
    builder.put("app.translation.StartupViewModel", entryPoint.viewmodel_getInstance7);
    builder.put("app.translation.ThemeViewModel", entryPoint.viewmodel_getInstance8);
    builder.put("app.translation.StatusViewModel", entryPoint.viewmodel_getInstance9);
    Map<String, Provider> viewModels = builder.buildOrThrow();

    // The null check runs only after the map is built, so a null class still costs one full
    // wiring.
    if (modelClass == null) {
      throw new IllegalArgumentException("Key must be a class");
    }
    // Lookup is by binary name, so a class outside these ten, or a nested class with a dollar-sign
    // name, yields null.
    Provider unWrapped = viewModels.get(modelClass.getName());


    // Optional; null when the caller put no callback under EXTRA_KEY.
    Function1 assistedFactory = (Function1) extras.get(DelegatingViewModelFactory.EXTRA_KEY);

    ((BannerPaidEventListener) EntryPoints.get(component,
            BannerPaidEventListener.class)).getClass();
    // Looked up in an empty map, so this is null and any callback found above leads to the
    // IllegalStateException below.
    Object assistedViewModel = ImmutableMap.of().get(modelClass);


    ViewModel vm;

    // Without an assisted entry, a callback is an error and a provider must exist; provider.get
    // builds the instance.
    if (assistedViewModel == null) { // Not assisted view model
        if (assistedFactory != null) {
            throw new IllegalStateException("Found creation callback but class " + modelClass.getName()
                    + " does not have an assisted factory specified in @HiltViewModel.");
        }

        // Get View Model from Hilt Map
        if (unWrapped == null) {
            throw new IllegalStateException("Expected the @HiltViewModel-annotated class "
                    + modelClass.getName() + " to be available in the multi-binding of "
                    + "@HiltViewModelMap but none was found.");
        }
        vm = (ViewModel) unWrapped.get();
    } else { // Assisted view model
        // An assisted class must not also have a provider and needs a callback, which receives the
        // assisted entry.
        if (unWrapped != null) {
            throw new AssertionError("Found the @HiltViewModel-annotated class "
                    + modelClass.getName() + " in both the multi-bindings of @HiltViewModelMap and "
                    + "@HiltViewModelAssistedMap.");
        }
        if (assistedFactory == null) {
            throw new IllegalStateException("Found @HiltViewModel-annotated class "
                    + modelClass.getName() + " using @AssistedInject but no creation callback was "
                    + "provided in CreationExtras.");
        }
        // The creation callback builds the assisted view model.
        vm = (ViewModel) assistedFactory.invoke(assistedViewModel);
    }

    // Ties the registry to the view model's clearing; closeAll insists on the main thread.
    vm.addCloseable((Closeable) registry::closeAll);
    return vm;
}
}
