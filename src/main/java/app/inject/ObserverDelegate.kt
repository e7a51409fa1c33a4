/*
 * Wraps a Kotlin function as a LiveData Observer that passes each value to it. Equality and
 * hashCode follow the wrapped function, so two wrappers of the same function count as equal.
 */
package app.inject

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverDelegate(private val kind: Int, private val delegate: Function1<Any?, Any?>) :
    Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        val ob = other !is Observer<*>

        if (!ob && other is FunctionAdapter) {
            if (delegate == other.getFunctionDelegate()) return true
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = delegate

    override fun hashCode(): Int = delegate.hashCode()

    override fun onChanged(obj: Any?) {
        delegate.invoke(obj)
    }
}
