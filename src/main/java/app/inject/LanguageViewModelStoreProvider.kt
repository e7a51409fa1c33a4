/*
 * Returns the activity's ViewModelStore for kind 0 and its default CreationExtras for any other
 * kind.
 */
package app.inject

import com.example.voicewali.waliUserInterface.activities.LanguageActivity

class LanguageViewModelStoreProvider(
    private val activity: LanguageActivity,
    private val kind: Int,
) : Function0<Any> {

    override fun invoke(): Any = when (kind) {
        0 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
