/*
 * Exposes a MutableStateFlow as a plain Flow, wrapping each collector in a FlowCollector2 before
 * collecting. kind chooses the wrapper's mode: kind 0 creates it with 6, and any other kind with
 * 7.
 */
package app.ads;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.concurrent.FlowCollector2;
import kotlin.Unit;

public final class StateFlowAdapter implements Flow {
    public final int kind;
    public final MutableStateFlow stateFlow;

    public StateFlowAdapter(MutableStateFlow stateFlow, int kind) {
        this.kind = kind;
        this.stateFlow = stateFlow;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        switch (kind) {
            case 0: {
                FlowCollector2 wrapped = new FlowCollector2(collector, 6);
                MutableStateFlow flow = this.stateFlow;
                // A state flow's collect never completes normally. This returns the suspended
                // marker, or ends by throwing, for example on cancellation.
                Object result = flow.collect(wrapped, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
                return Unit.INSTANCE;
            }
        }
        FlowCollector2 wrapped2 = new FlowCollector2(collector, 7);
        MutableStateFlow flow2 = this.stateFlow;
        Object result2 = flow2.collect(wrapped2, continuation);
        if (result2 == CoroutineSingletons.COROUTINE_SUSPENDED) return result2;
        return Unit.INSTANCE;
    }
}
