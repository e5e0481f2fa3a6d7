/*
 * Coroutine body that calls a stored Function0 once, discards its result, and completes with Unit
 * without suspending. invoke runs a fresh copy made by create.
 */
package app.sellarel.ui;

public final class InvokeProviderEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final kotlin.jvm.functions.Function0 provider;

    public InvokeProviderEffect(kotlin.jvm.functions.Function0 provider, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.provider = provider;
    }

    /**
     * Each start gets a new instance holding the same provider; the first argument is not used.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new InvokeProviderEffect(this.provider, continuation);
    }

    /**
     * obj must be a CoroutineScope, otherwise the cast throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        InvokeProviderEffect effect = (InvokeProviderEffect) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The returned value is thrown away, and any exception propagates out of invoke.
        this.provider.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
