/*
 * A coroutine body that runs a stored no-argument action once and completes without suspending.
 * Each call to invoke builds a fresh instance through create, which carries over only the action
 * and the given continuation, and then runs invokeSuspend on that new instance.
 */
package app.sellarel.ui;

import app.coroutines.AppHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ActionInvoker extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Called once per run of invokeSuspend; whatever it returns is discarded.
     */
    public final Function0 action;

    public ActionInvoker(Function0 action, Continuation continuation) {
        super(2, continuation);
        this.action = action;
    }


    @Override
    public final Continuation create(Object p1, Continuation p2) {
        // The scope argument is ignored; only the action and the new continuation carry over.
        return new ActionInvoker(action, p2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Object object = create((CoroutineScope) p1, (Continuation) p2);
        Unit unitINSTANCE = Unit.INSTANCE;
        ((ActionInvoker) object).invokeSuspend(unitINSTANCE);
        return unitINSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value holds a failure, so the action never runs after one.
        AppHelpers.throwOnFailure(p1);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
