/*
 * Returns the theme activity's ViewModelStore for kinds 0 and 2, and its default CreationExtras
 * for kind 1 and every other kind.
 */
package app.inject

import com.example.voicewali.waliUserInterface.activities.ThemeCheckingActivity

class ThemeViewModelLookup(val activity: ThemeCheckingActivity, val kind: Int) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> activity.viewModelStore
        1 -> activity.defaultViewModelCreationExtras
        2 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
