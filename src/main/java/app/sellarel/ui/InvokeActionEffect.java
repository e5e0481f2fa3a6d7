/*
 * Coroutine body that calls a stored Function0 once per run; create passes the same action to each
 * new copy, so every launch of the effect reaches the same callback.
 */
package app.sellarel.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class InvokeActionEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Invoked once per run with its return value ignored; an exception it throws propagates out of
     * invokeSuspend.
     */
    public final Function0 action;

    public InvokeActionEffect(Function0 valueProvider, Continuation i) {
        super(2, i);
        this.action = valueProvider;
    }

    @Override
    public final Continuation create(Object obj, Continuation i) {
        return new InvokeActionEffect(action, i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InvokeActionEffect q = (InvokeActionEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit k = Unit.INSTANCE;
        q.invokeSuspend(k);
        return k;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendCoroutine = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the action runs, so the action is skipped in
        // that case.
        ResultKt.throwOnFailure(obj);
        action.invoke();
        return Unit.INSTANCE;
    }
}
