/*
 * Supplies the enable-keyboard activity's default ViewModel factory each time it is invoked.
 */
package app.inject

import com.example.voicewali.waliUserInterface.activities.WaliEnableSwitchActivity

class EnableSwitchFactoryLookup(val activity: WaliEnableSwitchActivity) : Function0<Any> {
    override fun invoke(): Any = activity.defaultViewModelProviderFactory
}
