/*
 * Supplies the intro activity's default ViewModel factory each time it is invoked.
 */
package app.inject

import com.example.voicewali.waliUserInterface.activities.IntoActivity

class IntroFactoryLookup(val activity: IntoActivity) : Function0<Any> {
    override fun invoke(): Any = activity.defaultViewModelProviderFactory
}
