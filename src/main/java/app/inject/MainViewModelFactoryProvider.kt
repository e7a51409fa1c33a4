/*
 * Returns the main activity's default ViewModel factory each time it is invoked, so callers read
 * it when needed.
 */
package app.inject

import androidx.lifecycle.ViewModelProvider
import com.example.voicewali.waliUserInterface.activities.MainActivity

class MainViewModelFactoryProvider(private val activity: MainActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
