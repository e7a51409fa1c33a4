/*
 * Carries OfferPageDataSource.initialize across suspensions: each resumption records the result,
 * sets the sign bit of label and re-enters initialize with the same owner and this object. The
 * fields other than owner, result and label are never written in this class.
 */
package app.analytics;

import data.DataSource;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InitContinuation extends ContinuationImpl {

    public final OfferPageDataSource owner;

    public OfferPageDataSource viewModel;
    public DataSource startRange;
    public DataSource endRange;
    public int index;
    public int count;
    public Object result;
    public int label;

    public InitContinuation(OfferPageDataSource offerPageDataSource, ContinuationImpl continuation) {
        super(continuation);
        this.owner = offerPageDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption of the suspended call.
        this.label |= Integer.MIN_VALUE;
        // initialize is static, so the owner is passed explicitly as its first argument.
        return OfferPageDataSource.initialize(this.owner, this);
    }
}
