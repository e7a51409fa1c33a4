/*
 * Supplies the theme activity's default ViewModel factory, reading it anew on each invocation.
 */
package app.inject

import com.example.voicewali.waliUserInterface.activities.ThemeCheckingActivity

class ThemeFactoryLookup(val activity: ThemeCheckingActivity) : Function0<Any> {
    override fun invoke(): Any = activity.defaultViewModelProviderFactory
}
