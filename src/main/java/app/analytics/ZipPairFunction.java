/*
 * Suspend lambda that takes two Resource values and returns them as a kotlin Pair. Each invoke
 * builds a fresh instance holding both arguments and runs its body at once; the body never
 * suspends.
 */
package app.analytics;

import com.zendavia.jedy_core_sdk.data.models.Resource;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ZipPairFunction extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public Resource first;
    public Resource second;

    @Override
    public final Object invoke(Object resource, Object resource2, Object continuation) {
        Resource firstResource = (Resource) resource;
        Resource secondResource = (Resource) resource2;
        Continuation completion = (Continuation) continuation;
        // The arity 3 passed to SuspendLambda matches Function3: two values plus the continuation.
        ZipPairFunction zipPairFunction = new ZipPairFunction(3, completion);
        zipPairFunction.first = firstResource;
        zipPairFunction.second = secondResource;
        // A new instance per call keeps concurrent invocations from sharing the first and second
        // fields.
        return zipPairFunction.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only if obj is a failure result; invoke always passes Unit, so this matters
        // only on other resumption paths.
        ResultKt.throwOnFailure(obj);
        // Either resource may be null; the pair keeps them as given, in argument order.
        return new Pair(this.first, this.second);
    }

    public ZipPairFunction(int i, Continuation continuation) {
        super(i, continuation);
    }
}
