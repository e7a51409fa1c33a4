/*
 * Carries OfferPageDataSource.process across suspensions: each resumption records the result, sets
 * the sign bit of label and calls process on the owner with this object.
 */
package app.analytics;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {

    public final OfferPageDataSource owner;

    public OfferPageDataSource viewModel;
    public int step;
    public Object result;
    public int label;

    public ProcessContinuation(OfferPageDataSource offerPageDataSource, ContinuationImpl continuation) {
        super(continuation);
        this.owner = offerPageDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption of the suspended call.
        this.label |= Integer.MIN_VALUE;
        // The suspension marker or final value from process is returned unchanged to whoever
        // resumed this continuation.
        return this.owner.process(this);
    }
}
