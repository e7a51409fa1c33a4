/*
 * Carries PurchaseCollector.handleState across suspensions: each resumption stores the result,
 * sets the resumption bit in label and calls handleState again with this object. The store field
 * is never written here.
 */
package app.analytics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {

    public final PurchaseCollector owner;

    public PurchaseCollector store;
    public Object result;
    public int label;

    public FetchContinuation(PurchaseCollector purchaseCollector, Continuation continuation) {
        super(continuation);
        this.owner = purchaseCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption of the suspended call.
        this.label |= Integer.MIN_VALUE;
        // Whatever handleState returns, including the suspension marker, goes straight back to the
        // resuming caller.
        return this.owner.handleState(null, this);
    }
}
