/*
 * Carries OfferPageDataSource.requestPermission across suspensions, storing each resumption result
 * and re-entering it with the owner and this object. The activity and granted fields are never
 * written here.
 */
package app.analytics;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PermissionContinuation extends ContinuationImpl {

    public final OfferPageDataSource owner;

    public AppCompatActivity activity;
    public boolean granted;
    public Object result;
    public int label;

    public PermissionContinuation(OfferPageDataSource offerPageDataSource, ContinuationImpl continuation) {
        super(continuation);
        this.owner = offerPageDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption of the suspended call.
        this.label |= Integer.MIN_VALUE;
        // The activity and grant flag arrive as null and false on each resumption; only the fields
        // on this object can keep them.
        return OfferPageDataSource.requestPermission(
                this.owner, null, false, this);
    }
}
