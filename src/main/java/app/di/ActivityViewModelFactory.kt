/*
 * Builds every requested view model as a ViewModelHolder, wiring in the application-level
 * AppComponent reached through the activity and the CreationExtras that the ViewModelProvider
 * passes to create.
 */
package app.di

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.android.EntryPointAccessors
import app.ids.AppComponent
import app.ids.ModuleComponent
import app.di.ExtrasHolder
import app.di.ViewModelHolder

class ActivityViewModelFactory(val activity: ComponentActivity) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val entryPoint = ExtrasHolder()
        entryPoint.extras = extras
        val component = EntryPointAccessors.fromApplication(activity, AppComponent::class.java)
        // The cast to T is unchecked, so whatever modelClass is asked for, the returned object is
        // a ViewModelHolder.
        @Suppress("UNCHECKED_CAST")
        return ViewModelHolder(ModuleComponent(component), entryPoint) as T
    }

}
