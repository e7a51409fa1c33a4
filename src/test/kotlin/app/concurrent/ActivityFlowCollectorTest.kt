/*
 * Feeds user statuses into ActivityFlowCollector by hand and watches what it does to a lifecycle,
 * an observer and a coroutine scope.
 */
package app.concurrent

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.zendavia.jedy_core_sdk.data.models.UserStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityFlowCollectorTest {

    private val owner = object : LifecycleOwner {
        // createUnsafe skips the main-thread checks, and STARTED lets an added observer be counted
        // straight away.
        val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.STARTED }
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun premiumTearsDownTheAdObserverAndEndsCollection() = runBlocking {
        var destroyed = false
        val observer = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) { destroyed = true }
        }
        // Has its own Job, so cancellation shows in scope.isActive without touching the test's
        // runBlocking.
        val scope = CoroutineScope(Job())
        val collector = ActivityFlowCollector(owner, observer, scope, 2)

        // A free user gets the ad observer added to the owner's lifecycle.
        collector.emit(UserStatus.FREE)
        assertEquals(1, owner.registry.observerCount)

        // Premium removes the observer, calls its onDestroy and cancels the scope, ending further
        // collection.
        collector.emit(UserStatus.PREMIUM)
        assertEquals(0, owner.registry.observerCount)
        assertTrue(destroyed)
        assertFalse(scope.isActive)
    }
}
