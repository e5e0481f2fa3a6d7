/*
 * Suspend function that reads lock.userType from a Settings2 input and returns it boxed as a Long;
 * create copies the input onto a new instance before the body runs.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.coroutines.AppHelpers;
import app.model.Settings2;

public final class ExpiryLambda extends SuspendLambda implements Function2 {
    public Object event;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast to Settings2 happens before create, so a wrong input type fails before any
        // instance is built.
        return ((ExpiryLambda) create((Settings2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        // new Long allocates a fresh box on each call, so compare results with equals rather than
        // ==.
        return new Long(((Settings2) this.event).lock.userType);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ExpiryLambda expiryLambda = new ExpiryLambda(2, continuation);
        expiryLambda.event = obj;
        return expiryLambda;
    }

    public ExpiryLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
