/*
 * Returns the preview activity's default ViewModel factory each time it is invoked, so callers
 * read it when needed.
 */
package app.inject

import androidx.lifecycle.ViewModelProvider
import com.example.voicewali.waliUserInterface.activities.PreviewActivity

class PreviewViewModelFactoryProvider(private val activity: PreviewActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
