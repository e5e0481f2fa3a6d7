package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TransformingFlow implements Flow {
    public final Flow upstream;

    public TransformingFlow(L7.m0_2 upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object obj = upstream.collect(new SwipeDismissHandler(collector, 2), continuation);
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }

        return Unit.INSTANCE;
    }
}
