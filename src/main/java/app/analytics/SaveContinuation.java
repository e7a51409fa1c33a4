/*
 * Carries PurchaseStateCollector.collectState across suspensions: each resumption stores the
 * result, sets the sign bit of label and calls collectState again with this object.
 */
package app.analytics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class SaveContinuation extends ContinuationImpl {

    public final PurchaseStateCollector owner;

    public Function2 block;
    public PurchaseStateCollector repository;
    public Object result;
    public int label;

    public SaveContinuation(PurchaseStateCollector purchaseStateCollector, Continuation continuation) {
        super(continuation);
        this.owner = purchaseStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption of the suspended call.
        this.label |= Integer.MIN_VALUE;
        // The block passed is null on resumption; the block field here is the only place in this
        // object where a Function2 can survive the suspension.
        return this.owner.collectState(null, this);
    }
}
