/*
 * Resume state for a suspended AppConfigRepository.getSplashProgressBarDisabled call: each
 * resumption stores the result and calls that method again with this same object.
 */
package app.config;

import app.coroutines.ContinuationBase;
import app.query.FileQueryCoroutine;
import com.zendavia.jedy_core_sdk.data.models.ConfigModel;

public final class GetSplashProgressBarDisabledContinuation extends ContinuationBase {
        /**
         * This class never reads or writes source, query or model.
         */
        public AppConfigRepository source;
        public FileQueryCoroutine query;
        public ConfigModel model;
        public Object result;
        public final AppConfigRepository owner;
        public int flags;

    public GetSplashProgressBarDisabledContinuation(AppConfigRepository ownerIn, ContinuationBase completionIn) {
        super(completionIn);
        owner = ownerIn;
    }

    @Override
    public final Object invokeSuspend(Object objResult) {
        this.result = objResult;
        // the sign bit marks this call as a resumption of the suspended function
        this.flags |= Integer.MIN_VALUE;
        // Yields the method's value, or the suspension marker if it suspends again.
        return owner.getSplashProgressBarDisabled(this);
    }
}
