/*
 * Coroutine body built as a two-argument suspend lambda that captures a MeasurementHost and
 * receives its CoroutineScope through create. invoke makes a fresh instance bound to the given
 * scope and continuation, then runs invokeSuspend with Unit. invokeSuspend first rethrows any
 * failure carried in its argument and only then reads the stored scope.
 */
package app.network;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class SourceCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create on each new instance and read back as a CoroutineScope in invokeSuspend.
     */
    public Object scope;
    public final MeasurementHost source;

    public SourceCollector(MeasurementHost measurementHost, Continuation continuation) {
        super(2, continuation);
        this.source = measurementHost;
    }

    /**
     * Copies the captured host into a new instance and stores the argument as that instance's
     * scope, so each run keeps its own state.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SourceCollector sourceCollector = new SourceCollector(this.source, continuation);
        sourceCollector.scope = obj;
        return sourceCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((SourceCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        throw null;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        throw null;
    }
}
