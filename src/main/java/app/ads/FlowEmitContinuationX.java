/*
 * Carries suspended state for FlowCollector2.emit. invokeSuspend keeps the resumed result, tags
 * label with its sign bit, and re-enters emit on the collector with a null value and this
 * continuation.
 */
package app.ads;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.concurrent.FlowCollector2;

public final class FlowEmitContinuationX extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollector2 collector;

    public FlowEmitContinuationX(FlowCollector2 collector, Continuation continuation) {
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
