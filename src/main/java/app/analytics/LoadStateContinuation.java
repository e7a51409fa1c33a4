/*
 * Carries OfferPageDataSource.loadState across suspensions, storing each resumption result and
 * re-entering loadState with its owner and this object. The activity, viewModel and flag fields
 * are never written here.
 */
package app.analytics;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadStateContinuation extends ContinuationImpl {

    public final OfferPageDataSource owner;

    public AppCompatActivity activity;
    public OfferPageDataSource viewModel;
    public boolean forceRefresh;
    public boolean isLoading;
    public Object result;
    public int label;

    public LoadStateContinuation(OfferPageDataSource offerPageDataSource, ContinuationImpl continuation) {
        super(continuation);
        this.owner = offerPageDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption of the suspended call.
        this.label |= Integer.MIN_VALUE;
        // On every resumption loadState receives null and false for the activity and both flags,
        // so only the matching fields on this object can hold those values between suspensions.
        return OfferPageDataSource.loadState(this.owner, null, false, false, this);
    }
}
