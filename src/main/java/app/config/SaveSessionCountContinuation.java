package app.config;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state saveIntOptionEight keeps across a suspension. The source and label fields carry
 * its saved locals.
 */
public final class SaveSessionCountContinuation extends ContinuationImpl {
        public Object result;
        public AppConfigRepository source;
        public int label;
        public final AppConfigRepository owner;
        public int flags;

    public SaveSessionCountContinuation(AppConfigRepository ownerIn, ContinuationImpl completionIn) {
        super(completionIn);
        owner = ownerIn;
    }

    @Override
    public final Object invokeSuspend(Object objResult) {
        this.result = objResult;
        // the sign bit marks this call as a resumption of the suspended function
        this.flags |= Integer.MIN_VALUE;
        // Re-enters with 0 for the int argument and passes this object, so the call can pick up
        // its saved fields.
        return owner.saveIntOptionEight(0, this);
    }
}
