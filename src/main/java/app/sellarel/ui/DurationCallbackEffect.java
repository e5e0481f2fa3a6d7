/*
 * Coroutine body that hands a stored schedule id to a one-argument callback and completes with
 * Unit without suspending. The callback and the holder are fixed at construction and copied by
 * create into each new instance that invoke runs.
 */
package app.sellarel.ui;

public final class DurationCallbackEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * Receives the id as a boxed Long; whatever it returns is discarded.
     */
    public final kotlin.jvm.functions.Function1 callback;
    /**
     * Declared as ProfileKey, but invokeSuspend casts it to ScheduleId, so any other runtime type
     * throws ClassCastException.
     */
    public final ProfileKey durationHolder;

    public DurationCallbackEffect(kotlin.jvm.functions.Function1 callback, ProfileKey durationHolder, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.durationHolder = durationHolder;
    }

    /**
     * Copies both the callback and the holder into the new instance; the scope argument is not
     * kept.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new DurationCallbackEffect(this.callback, this.durationHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DurationCallbackEffect effect = (DurationCallbackEffect) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The id is read when the body runs, not when the effect is built, so it reflects the
        // holder's field at that moment.
        long scheduleId = ((ScheduleId) this.durationHolder).scheduleId;
        // The callback takes an Object, so the primitive long is boxed first.
        Long boxedId = new Long(scheduleId);
        this.callback.invoke(boxedId);
        return kotlin.Unit.INSTANCE;
    }
}
