/*
 * Suspend block that runs a stored callback once each time it starts and completes with Unit
 * without suspending. Each invoke builds a fresh instance through create, carrying over the same
 * callback, and runs its body. AppHelpers.throwOnFailure rethrows a failure result before the
 * callback is touched.
 */
package app.ui.compose2;

import app.coroutines.AppHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class InvokeCallbackEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 callback;

    public InvokeCallbackEffect(Function0 valueProvider, Continuation continuation) {
        super(2, continuation);
        this.callback = valueProvider;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new InvokeCallbackEffect(this.callback, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((InvokeCallbackEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        Function0 valueProvider = this.callback;
        // A null callback is allowed: the block then does nothing and still returns Unit. An
        // exception thrown by the callback propagates out of invokeSuspend.
        if (valueProvider != null) {
            valueProvider.invoke();
        }
        return Unit.INSTANCE;
    }
}
