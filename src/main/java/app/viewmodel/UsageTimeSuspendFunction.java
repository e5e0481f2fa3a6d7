package app.viewmodel;

import app.model.Settings2;

/**
 * Yields the start time of the lock in the settings, boxed as a Long.
 */
public final class UsageTimeSuspendFunction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object settings;

    public UsageTimeSuspendFunction(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        UsageTimeSuspendFunction function = new UsageTimeSuspendFunction(2, continuation);
        function.settings = obj;
        return function;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UsageTimeSuspendFunction) create((Settings2) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Both settings and its lock must be non-null, or this line throws.
        return new Long(((Settings2) settings).lock.startTime);
    }
}
