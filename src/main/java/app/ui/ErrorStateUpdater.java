/*
 * Runs as a coroutine body for each int it receives. It flips a shared Boolean MutableState from
 * false to true unless the value is 1990, then passes the value to a one-argument callback. invoke
 * builds a fresh copy through create, which keeps the captured state and callback and stores the
 * int in I$0. It then runs invokeSuspend on that copy straight through, without suspending.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import app.coroutines.AppHelpers;

public final class ErrorStateUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MutableState $errorState;
    public final kotlin.jvm.functions.Function1 $onPageChanged;
    public int I$0;

    public ErrorStateUpdater(MutableState mutableState, kotlin.coroutines.Continuation continuation, kotlin.jvm.functions.Function1 oneArgFunction) {
        super(2, continuation);
        this.$onPageChanged = oneArgFunction;
        this.$errorState = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        kotlin.jvm.functions.Function1 oneArgFunction = this.$onPageChanged;
        ErrorStateUpdater errorStateUpdater = new ErrorStateUpdater(this.$errorState, continuation, oneArgFunction);
        // The int is fixed here for the new copy. invoke narrows any Number to an int first, so a
        // Long 3 arrives as 3.
        errorStateUpdater.I$0 = ((Number) obj).intValue();
        return errorStateUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ErrorStateUpdater) create(Integer.valueOf(((Number) obj).intValue()), (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        int value = this.I$0;
        MutableState mutableState = this.$errorState;
        // The state only moves from false to true here, never back. For example, 2 with false
        // becomes true, 1990 with false stays false, and any value with true stays true.
        if (!((Boolean) mutableState.getValue()).booleanValue() && value != 1990) {
            mutableState.setValue(Boolean.TRUE);
        }
        // Runs for every value, 1990 included, and always after the state check, so the callback
        // sees the updated state.
        this.$onPageChanged.invoke(new Integer(value));
        return kotlin.Unit.INSTANCE;
    }
}
