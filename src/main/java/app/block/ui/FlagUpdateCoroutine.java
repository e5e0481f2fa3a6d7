/*
 * Coroutine body that calls action once, with Boolean false as its first argument and the current
 * valueProvider result as its second. create copies both functions into a new instance for each
 * continuation. invoke runs invokeSuspend directly, and that body has no suspension point.
 */
package app.block.ui;

import kotlin.coroutines.Continuation;
import app.coroutines.AppHelpers;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class FlagUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function2 action;
    /**
     * Called inside invokeSuspend, so the value is taken when the body runs, not when the
     * coroutine is created.
     */
    public final Function0 valueProvider;

    /**
     * Parameters come in continuation, provider, action order, unlike the field order.
     */
    public FlagUpdateCoroutine(Continuation continuation2, Function0 valueProvider2, Function2 function2) {
        super(2, continuation2);
        this.action = function2;
        this.valueProvider = valueProvider2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        Function0 valueProvider = this.valueProvider;
        return new FlagUpdateCoroutine(continuation2, valueProvider, this.action);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FlagUpdateCoroutine flagUpdateCoroutine = (FlagUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        flagUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object $result = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);

        Function2 action = this.action;
        // No path passes true here.
        Boolean valueOf = false;
        Object putKey = this.valueProvider.invoke();
        action.invoke(valueOf, putKey);

        return Unit.INSTANCE;
    }
}
