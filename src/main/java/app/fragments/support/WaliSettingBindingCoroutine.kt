/*
 * Creates an action handler over the fragment's binding and hands its invocation to
 * runIfActivityAlive as the callback.
 */
package app.fragments.support

import app.ads2.ActionHandler
import app.util2.runIfActivityAlive
import com.example.voicewali.waliUserInterface.fragments.WaliSettingFragment

internal suspend fun waliSettingBindingCoroutine(fragment: WaliSettingFragment) {
    val binding = fragment.binding
    val bindAd = ActionHandler(binding, 22)
    fragment.runIfActivityAlive { bindAd(it) }
}
