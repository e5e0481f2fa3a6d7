/*
 * Coroutine body that takes an int as its first argument and writes it into a long state, widened
 * to long.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableLongState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LongStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLongState state;
    /**
     * Set only on the copy made by create. An instance built by the constructor alone still holds
     * 0.
     */
    public int pendingValue;

    public LongStateUpdater(MutableLongState state, Continuation cont) {
        super(2, cont);
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation cont) {
        LongStateUpdater updater = new LongStateUpdater(state, cont);
        // obj must be a Number. Its intValue truncates, so 3.9 becomes 3.
        updater.pendingValue = ((Number) obj).intValue();
        return updater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LongStateUpdater) create(Integer.valueOf(((Number) obj).intValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Widening keeps the sign: 42 becomes 42L and -1 becomes -1L.
        long value = (long) pendingValue;
        state.setLongValue(value);
        return Unit.INSTANCE;
    }
}
