/*
 * Suspended state for AdsViewModel.showAd, with slots for two views and four objects kept across
 * its suspension points. invokeSuspend stores the result, sets the sign bit of label, and calls
 * showAd again with nulls and itself.
 */
package app.ads;

import android.view.View;

import internal.ContinuationImpl;

public final class MultiStepContinuation extends ContinuationImpl {
    public final AdsViewModel outer;
    public Object result;
    public int label;
    public AdsViewModel owner;
    public View firstView;
    public View secondView;
    public Object first, second, third, fourth;

    public MultiStepContinuation(AdsViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.outer = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return AdsViewModel.showAd(this.outer, null, null, null, null, this);
    }
}
