/*
 * Returns the language activity's default ViewModel factory each time it is invoked, so callers
 * read it when needed.
 */
package app.inject

import androidx.lifecycle.ViewModelProvider
import com.example.voicewali.waliUserInterface.activities.AppLanguageActivity

class LanguageViewModelFactoryProvider2(private val activity: AppLanguageActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
