/*
 * Suspended state for AdsViewModel.refreshNativeStatus. outer is its view model, and owner and
 * scope hold values across a suspension. invokeSuspend sets the resume bit in label and re-enters
 * refreshNativeStatus with this continuation.
 */
package app.ads;

import androidx.lifecycle.LifecycleCoroutineScope;

import internal.ContinuationImpl;

public final class LifecycleScopeContinuationAlt extends ContinuationImpl {
    public final AdsViewModel outer;
    public Object result;
    public int label;
    public AdsViewModel owner;
    public LifecycleCoroutineScope scope;

    public LifecycleScopeContinuationAlt(AdsViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.outer = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return AdsViewModel.refreshNativeStatus(this.outer, null, this);
    }
}
