/*
 * Wraps a source Flow and, when collected, forwards collection to that source through a
 * FlowCollector2 built around the downstream collector, with a mode chosen from a tag fixed at
 * construction. collect returns either the suspension marker, passed through so the caller
 * suspends, or Unit once the source finishes.
 */
package app.concurrent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TaggedFlow implements Flow {
    /**
     * Tags 0 to 5 pass through as the same mode number. Negative tags and any tag above 7 fall to
     * the default branch; for example, a tag of 12 or -1 both give mode 10.
     */
    public final int tag;
    public final Flow source;

    public TaggedFlow(Flow flow, int i) {
        this.tag = i;
        this.source = flow;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Unit unit;
        // The tag picks the mode of the wrapping collector; tags 6 and 7 and the default use modes 8, 9 and 10.
        switch (this.tag) {
            case 0:
                Object objCollect = this.source.collect(new FlowCollector2(collector, 0), continuation);
                unit = Unit.INSTANCE;
                // Comparing by identity with COROUTINE_SUSPENDED lets a suspension propagate to
                // the caller; any other value from the source is replaced by Unit.
                return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : unit;
            case 1:
                Object objCollect2 = this.source.collect(new FlowCollector2(collector, 1), continuation);
                unit = Unit.INSTANCE;
                return objCollect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect2 : unit;
            case 2:
                Object objCollect3 = this.source.collect(new FlowCollector2(collector, 2), continuation);
                unit = Unit.INSTANCE;
                return objCollect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect3 : unit;
            case 3:
                Object objCollect4 = this.source.collect(new FlowCollector2(collector, 3), continuation);
                unit = Unit.INSTANCE;
                return objCollect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect4 : unit;
            case 4:
                Object objCollect5 = this.source.collect(new FlowCollector2(collector, 4), continuation);
                unit = Unit.INSTANCE;
                return objCollect5 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect5 : unit;
            case 5:
                Object objCollect6 = this.source.collect(new FlowCollector2(collector, 5), continuation);
                unit = Unit.INSTANCE;
                return objCollect6 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect6 : unit;
            case 6:
                // No tag produces mode 6 or 7; tag 6 goes straight to mode 8.
                Object objCollect7 = this.source.collect(new FlowCollector2(collector, 8), continuation);
                unit = Unit.INSTANCE;
                return objCollect7 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect7 : unit;
            case 7:
                Object objCollect8 = this.source.collect(new FlowCollector2(collector, 9), continuation);
                unit = Unit.INSTANCE;
                return objCollect8 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect8 : unit;
            default:
                Object objCollect9 = this.source.collect(new FlowCollector2(collector, 10), continuation);
                unit = Unit.INSTANCE;
                return objCollect9 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect9 : unit;
        }
    }
}
