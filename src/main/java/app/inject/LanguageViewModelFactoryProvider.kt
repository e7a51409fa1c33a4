/*
 * Returns the activity's default ViewModel factory, read anew on each invoke.
 */
package app.inject

import com.example.voicewali.waliUserInterface.activities.LanguageActivity

class LanguageViewModelFactoryProvider(
    private val activity: LanguageActivity,
) : Function0<Any> {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
