/*
 * Returns the theme activity's default ViewModel factory, the same value ThemeFactoryLookup
 * returns.
 */
package app.inject

import com.example.voicewali.waliUserInterface.activities.ThemeCheckingActivity

class ThemeFactoryLookupDup(val activity: ThemeCheckingActivity) : Function0<Any> {
    override fun invoke(): Any = activity.defaultViewModelProviderFactory
}
