/*
 * Holds the suspended state of AdsViewModel.createBannerView, with adView as a slot kept across a
 * suspension. invokeSuspend stores the result, marks label and re-enters that method with itself.
 */
package app.ads;

import com.google.android.gms.ads.AdView;

import internal.ContinuationImpl;

public final class AdViewContinuation extends ContinuationImpl {
    public final AdsViewModel owner;
    public Object result;
    public int label;
    public AdView adView;

    public AdViewContinuation(AdsViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.createBannerView(null, null, null, this);
    }
}
