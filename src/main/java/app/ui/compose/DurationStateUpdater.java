/*
 * Coroutine body that writes an int into a MutableLongState. invoke narrows its first argument to
 * an int, create stores that int on a fresh instance sharing the same state, and invokeSuspend
 * writes it without suspending, so the state is set before invoke returns.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableLongState;

public final class DurationStateUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int milliseconds;
    public final MutableLongState durationState;

    public DurationStateUpdater(MutableLongState mutableLongState, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.durationState = mutableLongState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        DurationStateUpdater durationStateUpdater = new DurationStateUpdater(this.durationState, continuation2);
        // The int is set after construction, so each invocation carries its own value while the
        // state object stays shared.
        durationStateUpdater.milliseconds = ((Number) obj).intValue();
        return durationStateUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DurationStateUpdater durationStateUpdater = (DurationStateUpdater) create(Integer.valueOf(((Number) obj).intValue()), (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        durationStateUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The int widens to long; for example invoke(1500, continuation) leaves the state holding
        // 1500L.
        this.durationState.setLongValue(this.milliseconds);
        return kotlin.Unit.INSTANCE;
    }
}
