package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.model.Settings2;

/**
 * Yields the start time of the lock in the settings, boxed as a Long.
 */
public final class UsageTimeSuspendFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object settings;

    public UsageTimeSuspendFunction(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UsageTimeSuspendFunction function = new UsageTimeSuspendFunction(2, continuation);
        function.settings = obj;
        return function;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UsageTimeSuspendFunction) create((Settings2) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Both settings and its lock must be non-null, or this line throws.
        return new Long(((Settings2) settings).getLock().startTime);
    }
}
