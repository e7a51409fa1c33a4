/*
 * Resume state for a suspended FlowCollector.emit call: each resumption stores the incoming result
 * and calls emit again on the same collector, passing this object as the continuation.
 */
package app.config;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation extends ContinuationImpl {
        public Object result;
        public final FlowCollector collector;
        public int flags;

    public EmitContinuation(FlowCollector collectorIn, Continuation completionIn) {
        super(completionIn);
        collector = collectorIn;
    }

    @Override
    public final Object invokeSuspend(Object objResult) {
        this.result = objResult;
        // the sign bit marks this call as a resumption of the suspended function
        this.flags |= Integer.MIN_VALUE;
        // The value passed on re-entry is always null; the call returns either emit's result or
        // the suspension marker if it suspends again.
        return collector.emit(null, this);
    }
}
