/*
 * Delivers one boolean, fixed at construction, to a Function1 from a coroutine body that never
 * suspends. invoke copies the instance via create with the new completion and runs the copy's
 * invokeSuspend on Unit.INSTANCE, returning Unit.
 */
package app.action;

import app.coroutines.AppHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that passes the captured flag to the callback.
 */
public final class BooleanCallbackSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onResult;
    /**
     * Boxed to a Boolean on each call to onResult, since Function1 takes an Object.
     */
    public final boolean flag;

    public BooleanCallbackSuspend(Function1 onResult, boolean flag, Continuation continuation) {
        super(2, continuation);
        this.onResult = onResult;
        this.flag = flag;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(result);
        onResult.invoke(flag);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Copies both captured values; the value argument is not used.
        return new BooleanCallbackSuspend(this.onResult, this.flag, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Throws ClassCastException when scope is not a CoroutineScope or completion is not a
        // Continuation.
        return ((BooleanCallbackSuspend) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
