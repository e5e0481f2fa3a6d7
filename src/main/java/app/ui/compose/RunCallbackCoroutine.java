package app.ui.compose;

import app.util3.Unit;
import I7.CoroutineScope;
import kotlin.coroutines.Continuation;
import l7.CoroutineSingletons;
import m7.SuspendLambda;
import u7.Function0;
import u7.Function2;

/**
 * Runs the callback exactly once per invokeSuspend. It never suspends.
 */
public final class RunCallbackCoroutine extends SuspendLambda implements Function2 {
    public final Function0 callback;

    public RunCallbackCoroutine(Function0 callback, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored, and the copy shares the same callback.
        return new RunCallbackCoroutine(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RunCallbackCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        v0.d_2.q(obj);
        this.callback.invoke();
        return Unit.a;
    }
}
