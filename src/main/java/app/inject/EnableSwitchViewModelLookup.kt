/*
 * Returns the enable-keyboard activity's ViewModelStore for kind 0 and its default CreationExtras
 * for any other kind.
 */
package app.inject

import com.example.voicewali.waliUserInterface.activities.WaliEnableSwitchActivity

class EnableSwitchViewModelLookup(val activity: WaliEnableSwitchActivity, val kind: Int) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
