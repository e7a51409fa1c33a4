/*
 * Returns the enable sheet activity's default ViewModel factory each time it is invoked, so
 * callers read it only when needed.
 */
package app.inject

import androidx.lifecycle.ViewModelProvider
import com.example.voicewali.waliUserInterface.activities.EnableBottomSheetActivity

class EnableSheetViewModelFactoryProvider(private val activity: EnableBottomSheetActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
