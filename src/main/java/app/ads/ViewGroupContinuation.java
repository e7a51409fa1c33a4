/*
 * Suspended state for AnalyticsTracker.track, with source and group as slots kept across a
 * suspension. invokeSuspend saves the result, marks label with its top bit, and calls track on the
 * outer tracker with null and itself.
 */
package app.ads;

import android.view.ViewGroup;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.analytics.AnalyticsTracker;

public final class ViewGroupContinuation extends ContinuationImpl {
    public final AnalyticsTracker outer;
    public AnalyticsTracker source;
    public ViewGroup group;
    public Object result;
    public int label;

    public ViewGroupContinuation(AnalyticsTracker tracker, Continuation continuation) {
        super(continuation);
        this.outer = tracker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.track(null, this);
    }
}
