/*
 * Carries OfferPageDataSource.observe across suspensions: each resumption stores the result, sets
 * the sign bit of label and calls observe on the owner with this object.
 */
package app.analytics;

import app.config.AppConfigRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ObserveContinuation extends ContinuationImpl {

    public final OfferPageDataSource owner;

    public AppConfigRepository repository;
    public int step;
    public Object result;
    public int label;

    public ObserveContinuation(OfferPageDataSource offerPageDataSource, ContinuationImpl continuation) {
        super(continuation);
        this.owner = offerPageDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption of the suspended call.
        this.label |= Integer.MIN_VALUE;
        // observe is an instance method, unlike the static initialize and loadState entry points,
        // so it is called on the owner directly.
        return this.owner.observe(this);
    }
}
