/*
 * Returns the main activity's default ViewModel factory each time it is invoked, read at call
 * time.
 */
package app.inject

import androidx.lifecycle.ViewModelProvider
import com.example.voicewali.waliUserInterface.activities.MainActivity

class MainDefaultFactoryProvider(private val activity: MainActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
