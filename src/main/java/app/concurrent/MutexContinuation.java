/*
 * Carries MutexImpl.lock across suspensions: each resumption stores the result, sets the sign bit
 * of label and re-enters lock with the owner and this object. The target and mutex fields are
 * never written here.
 */
package app.concurrent;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class MutexContinuation extends ContinuationImpl {

    public final MutexImpl owner;
    public Object result;
    public int label;
    public MutexImpl target;
    public Mutex mutex;

    public MutexContinuation(MutexImpl mutexImpl, ContinuationImpl continuation) {
        super(continuation);
        this.owner = mutexImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption of the suspended call.
        this.label |= Integer.MIN_VALUE;
        return MutexImpl.lock(this.owner, this);
    }
}
