package app.viewmodel;

import app.delegate.HolderBinding;
import app.ids.AppComponent;
import app.ids.ProviderFactory;
import app.ids.ProviderHolder;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.io.Closeable;

// Creates Hilt view models from a freshly built provider holder.
public final class ComponentViewModelFactory implements ViewModelProvider.Factory {
  public final HolderBinding componentManager;

  public ComponentViewModelFactory(HolderBinding componentManager) {
    this.componentManager = componentManager;
  }


  @Override
  public final ViewModel create(Class modelClass, CreationExtras extras) {
    // The registry is attached to the returned view model at the end, so it closes together with
    // it.
    CloseableRegistry registry = new CloseableRegistry();

    // Create a SavedStateHandle.
    SavedStateHandle savedState = SavedStateHandleSupport.createSavedStateHandle(extras);
    HolderBinding manager = this.componentManager;
    savedState.getClass();


    // Create a ViewModelComponent.
    ProviderHolder component = new ProviderHolder();
    AppComponent target;
    // Ten providers with indices 0 to 9, all over the same target. Each index must stay paired
    // with its map entry below.
    component.viewmodel_getInstance = new ProviderFactory(target = (AppComponent) manager.target, 0, 1);
    component.viewmodel_getInstance1 = new ProviderFactory(target, 1, 1);
    component.viewmodel_getInstance2 = new ProviderFactory(target, 2, 1);
    component.viewmodel_getInstance3 = new ProviderFactory(target, 3, 1);
    component.viewmodel_getInstance4 = new ProviderFactory(target, 4, 1);
    component.viewmodel_getInstance5 = new ProviderFactory(target, 5, 1);
    component.viewmodel_getInstance6 = new ProviderFactory(target, 6, 1);
    component.viewmodel_getInstance7 = new ProviderFactory(target, 7, 1);
    component.viewmodel_getInstance8 = new ProviderFactory(target, 8, 1);
    component.viewmodel_getInstance9 = new ProviderFactory(target, 9, 1);


    ProviderHolder entryPoint = (ProviderHolder) (BannerPaidEventListener) android.support.v4.media.session.b_2.s(
            component, BannerPaidEventListener.class);
    entryPoint.getClass();

    // View model providers keyed by class name.
    U1.v_2.d(10, "expectedSize");
    U1.T_2 builder = new U1.T_2(10);
    // Keys are class names compared with modelClass.getName(), so renaming a view model class
    // without updating its key loses its provider.
    builder.b("U0.a", entryPoint.viewmodel_getInstance);
    builder.b("U0.g", entryPoint.viewmodel_getInstance1);
    builder.b("U0.h", entryPoint.viewmodel_getInstance2);
    builder.b("U0.i", entryPoint.viewmodel_getInstance3);
    builder.b("U0.q", entryPoint.viewmodel_getInstance4);
    builder.b("U0.r", entryPoint.viewmodel_getInstance5);
    builder.b("U0.t", entryPoint.viewmodel_getInstance6);
    builder.b("U0.u", entryPoint.viewmodel_getInstance7);
    builder.b("U0.v", entryPoint.viewmodel_getInstance8);
    builder.b("U0.B", entryPoint.viewmodel_getInstance9);
    U1.u0_2 viewModels = builder.a();

    // This check runs only after the whole map is built; a null class fails with
    // IllegalArgumentException.
    if (modelClass == null) {
      throw new IllegalArgumentException("Key must be a class");
    }
    w3.a_2 unWrapped = (w3.a_2) viewModels.get(modelClass.getName());


    // A creation callback in extras is allowed only for assisted view models. The branches below
    // reject every other combination.
    L3.k_2 assistedFactory = (L3.k_2) extras.get(DelegatingViewModelFactory.EXTRA_KEY);

    ((BannerPaidEventListener) android.support.v4.media.session.b_2.s(component,
            BannerPaidEventListener.class)).getClass();
    Object assistedViewModel = U1.u0_2.g.get(modelClass);


    ViewModel vm;

    // A non-null lookup marks the class as assisted. Plain view models must come from the
    // class-name map and must not carry a callback.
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
        // An assisted class must appear in exactly one map and requires a callback.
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

    // Closing the view model runs closeAll, which enforces the main thread.
    vm.addCloseable((Closeable) registry::closeAll);
    return vm;
}
}
