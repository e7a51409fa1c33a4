/*
 * Resume state for a suspended AppConfigRepository.incrementPostponedLaunchRoutSessions call: each
 * resumption stores the result and calls that method again with this same object.
 */
package app.config;

import app.coroutines.ContinuationBase;

public final class IncrementPostponedLaunchRoutSessionsContinuation extends ContinuationBase {
        public Object result;
        /**
         * This class never reads or writes source.
         */
        public AppConfigRepository source;
        public final AppConfigRepository owner;
        public int flags;

    public IncrementPostponedLaunchRoutSessionsContinuation(AppConfigRepository ownerIn, ContinuationBase completionIn) {
        super(completionIn);
        owner = ownerIn;
    }

    @Override
    public final Object invokeSuspend(Object objResult) {
        this.result = objResult;
        // the sign bit marks this call as a resumption of the suspended function
        this.flags |= Integer.MIN_VALUE;
        // Yields the method's value, or the suspension marker if it suspends again.
        return owner.incrementPostponedLaunchRoutSessions(this);
    }
}
