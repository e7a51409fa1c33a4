/*
 * Continuation object for FlowCollector2.emit: on resume it saves the result, sets the top bit of
 * label, and calls emit again on the stored collector, passing null and itself.
 */
package app.ads;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.concurrent.FlowCollector2;

public final class FlowEmitContinuationO extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollector2 collector;

    public FlowEmitContinuationO(FlowCollector2 collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
