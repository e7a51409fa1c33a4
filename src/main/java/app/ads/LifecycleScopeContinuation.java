/*
 * Suspended state for AdsViewModel.refreshBanner. outer is the view model it belongs to, and owner
 * and scope are slots kept across a suspension. invokeSuspend marks a resume in label and calls
 * refreshBanner again with itself.
 */
package app.ads;

import androidx.lifecycle.LifecycleCoroutineScope;

import internal.ContinuationImpl;

public final class LifecycleScopeContinuation extends ContinuationImpl {
    public final AdsViewModel outer;
    public Object result;
    public int label;
    public AdsViewModel owner;
    public LifecycleCoroutineScope scope;

    public LifecycleScopeContinuation(AdsViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.outer = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return AdsViewModel.refreshBanner(this.outer, null, this);
    }
}
