/*
 * Returns the starting activity's default ViewModel factory, read anew on each invoke.
 */
package app.inject

import com.example.voicewali.waliUserInterface.activities.WaliStartingActivity

class StartingViewModelFactoryProvider(
    private val activity: WaliStartingActivity,
) : Function0<Any> {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
