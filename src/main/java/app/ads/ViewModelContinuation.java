/*
 * Resume state for AdsViewModel.initializeSdk. It stores the result, sets label's sign bit, and
 * re-enters initializeSdk with this continuation.
 */
package app.ads;

import internal.ContinuationImpl;

public final class ViewModelContinuation extends ContinuationImpl {
    public final AdsViewModel owner;
    public Object result;
    public int label;

    public ViewModelContinuation(AdsViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.initializeSdk(this);
    }
}
