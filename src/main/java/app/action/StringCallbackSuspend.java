/*
 * Hands one String, captured at construction, to a Function1 from a coroutine body that finishes
 * without suspending and returns Unit. Each invoke builds a copy through create with the caller's
 * completion and runs that copy.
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

public final class StringCallbackSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onValue;
    /**
     * Passed as is to onValue, null included; nothing here checks or transforms it.
     */
    public final String text;

    public StringCallbackSuspend(Function1 onValue, String text, Continuation continuation) {
        super(2, continuation);

        this.onValue = onValue;
        this.text = text;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // result goes through AppHelpers.throwOnFailure before onValue is called exactly once.
        AppHelpers.throwOnFailure(result);
        onValue.invoke(text);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // value is ignored; both captured fields carry over to the copy.
        return new StringCallbackSuspend(this.onValue, this.text, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StringCallbackSuspend) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
