/*
 * emit suspends the upstream flow until the owner is at least STARTED, so a value is never applied
 * while the screen is stopped; it waits instead of being dropped. If the owner is destroyed first,
 * withStarted ends the collection with an exception instead of running the block. handOn then
 * records the value and, for the ad kinds, either tears the observer down or attaches it.
 */
package app.concurrent

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withStarted
import com.zendavia.jedy_core_sdk.data.models.UserStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes the user's status from the app's data flow once [owner] is at least STARTED. The screens
 * (MainActivity 2, VoiceRecoderFragment 4, WaliSettingFragment 5) keep the latest value in
 * [value]; with an ad observer (2 banner, 3 template) a premium user's ad is torn down
 * and the collecting scope ends, while a free user's observer stays on the owner's lifecycle.
 */
class ActivityFlowCollector(
    private val owner: LifecycleOwner,
    private val observer: DefaultLifecycleObserver?,
    private val scope: CoroutineScope?,
    private val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Without an observer or a scope, handOn only records the value.
     */
    constructor(owner: LifecycleOwner, kind: Int) : this(owner, null, null, kind)

    /** The last value handed on. */
    var value: Any? = null
        private set

    override suspend fun emit(value: Any?) {
        // The lifecycle is touched on the main thread, where withStarted runs its block.
        owner.lifecycle.withStarted { handOn(value) }
    }

    private fun handOn(value: Any?) {
        this.value = value
        // With no observer there is no ad handling at all, whatever the kind.
        val observer = observer ?: return
        when (kind) {
            2, 3 -> {
                if (value == UserStatus.PREMIUM) {
                    owner.lifecycle.removeObserver(observer)
                    observer.onDestroy(owner)
                    // Cancelling the scope after onDestroy stops this collection, so no later
                    // status can add the observer back.
                    scope?.cancel()
                } else {
                    // The lifecycle ignores an observer that is already registered, so repeated
                    // free values do not add it twice.
                    owner.lifecycle.addObserver(observer)
                }
            }
        }
    }
}
