/*
 * Suspended state for AdsViewModel.observeNetwork, with viewModel and sharedFlow as slots kept
 * across a suspension. invokeSuspend flags label with its sign bit and re-enters observeNetwork
 * with itself.
 */
package app.ads;

import kotlinx.coroutines.flow.MutableSharedFlow;

import internal.ContinuationImpl;

public final class SharedFlowContinuation extends ContinuationImpl {
    public final AdsViewModel outer;
    public Object result;
    public int label;
    public AdsViewModel viewModel;
    public MutableSharedFlow sharedFlow;

    public SharedFlowContinuation(AdsViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.outer = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return AdsViewModel.observeNetwork(this.outer, this);
    }
}
