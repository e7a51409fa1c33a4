/*
 * Forwards each Resource it receives into one of the owner's shared flows: kind 0 goes to
 * bannerState, and any other kind goes to nativeState. The caller's continuation is passed
 * straight to the shared flow's emit. If that emit suspends, for example while the flow's buffer
 * is full, the suspended marker goes back up and collection waits.
 */
package app.ads;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.zendavia.jedy_core_sdk.data.models.Resource;
import kotlin.Unit;

public final class StateCollector implements FlowCollector {
    public final int kind;
    public final AdsViewModel owner;

    public StateCollector(AdsViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (kind) {
            case 0: {
                Resource resource = (Resource) value;
                MutableSharedFlow mutableStateFlow = this.owner.bannerState;
                Object result = mutableStateFlow.emit(resource, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
                return Unit.INSTANCE;
            }
        }
        // Reached for every kind other than 0.
        Resource resource = (Resource) value;
        MutableSharedFlow mutableStateFlow2 = this.owner.nativeState;
        Object result2 = mutableStateFlow2.emit(resource, continuation);
        if (result2 == CoroutineSingletons.COROUTINE_SUSPENDED) return result2;
        return Unit.INSTANCE;
    }
}
