package app.viewmodel;

import androidx.lifecycle.viewmodel.CreationExtras;

// Key for the view model creation callback in {@link CreationExtras}.
public final class FactoryKey implements CreationExtras.Key {

}
