/*
 * Coroutine body that runs a stored no-argument action once and finishes with Unit without
 * suspending. invoke builds a fresh copy through create and runs that copy's invokeSuspend
 * directly.
 */
package app.sellarel.ui;

public final class ActionInvokeEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final kotlin.jvm.functions.Function0 action;

    public ActionInvokeEffect(kotlin.jvm.functions.Function0 action, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.action = action;
    }

    /**
     * Makes a new instance bound to the given continuation that carries the same action; the first
     * argument is not kept.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ActionInvokeEffect(this.action, continuation);
    }

    /**
     * The first argument must be a CoroutineScope, or the cast throws ClassCastException; Unit is
     * returned unless the action throws.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ActionInvokeEffect effect = (ActionInvokeEffect) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // An exception thrown by the action propagates out of invokeSuspend and invoke.
        this.action.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
