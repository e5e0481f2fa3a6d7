/*
 * Runs a captured Function0 once from a two-argument coroutine body that completes with Unit.
 * invoke builds a fresh copy through create with the caller's completion, then runs that copy's
 * invokeSuspend directly, with no suspension point in between.
 */
package app.action;

import app.coroutines.AppHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ActionSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 action;

    public ActionSuspend(Function0 action, Continuation continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // result goes through AppHelpers.throwOnFailure first, then the action is invoked exactly
        // once per call.
        AppHelpers.throwOnFailure(result);
        action.invoke();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; only the completion changes, and the copy shares the same
        // action reference.
        return new ActionSuspend(this.action, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // scope must be a CoroutineScope and completion a Continuation, or the casts throw
        // ClassCastException.
        return ((ActionSuspend) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
