package app.config;

import app.coroutines.ContinuationBase;

/**
 * Holds the state getFirstOfferLaunch keeps across a suspension. It only needs the resumed value
 * and the flags, with no saved locals.
 */
public final class GetFirstOfferLaunchContinuation extends ContinuationBase {
        public Object result;
        public final AppConfigRepository owner;
        public int flags;

    public GetFirstOfferLaunchContinuation(AppConfigRepository ownerIn, ContinuationBase completionIn) {
        super(completionIn);
        owner = ownerIn;
    }

    @Override
    public final Object invokeSuspend(Object objResult) {
        // Stored before re-entry so the owner call sees the resumed value.
        this.result = objResult;
        // the sign bit marks this call as a resumption of the suspended function
        this.flags |= Integer.MIN_VALUE;
        return owner.getFirstOfferLaunch(this);
    }
}
