/*
 * Carries OfferPageDataSource.refresh across suspensions, storing each resumption result and
 * re-entering the static refresh with the owner and this object. The pending, attempt and retries
 * fields are never written in this class.
 */
package app.analytics;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {

    public final OfferPageDataSource owner;

    public OfferPageDataSource viewModel;
    public Object pending;
    public int attempt;
    public int retries;
    public Object result;
    public int label;

    public RefreshContinuation(OfferPageDataSource offerPageDataSource, ContinuationImpl continuation) {
        super(continuation);
        this.owner = offerPageDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption of the suspended call.
        this.label |= Integer.MIN_VALUE;
        // The second argument is null on every resumption, so refresh must rely on this object's
        // fields for anything it needs from before the suspension.
        return OfferPageDataSource.refresh(this.owner, null, this);
    }
}
