/*
 * Returns the starting activity's ViewModelStore for kind 0 and its default CreationExtras for
 * every other kind.
 */
package app.inject

import com.example.voicewali.waliUserInterface.activities.WaliStartingActivity

class StartingViewModelStoreProvider(
    private val activity: WaliStartingActivity,
    private val kind: Int,
) : Function0<Any> {

    override fun invoke(): Any = when (kind) {
        0 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
