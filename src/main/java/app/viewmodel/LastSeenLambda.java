/*
 * Suspend function that takes a Settings2, reads lock.accountType and returns it as a boxed Long,
 * using a fresh instance from create to hold the input.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.coroutines.AppHelpers;
import app.model.Settings2;

public final class LastSeenLambda extends SuspendLambda implements Function2 {
    public Object event;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LastSeenLambda) create((Settings2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        // A null lock field makes this throw NullPointerException.
        return new Long(((Settings2) this.event).lock.accountType);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LastSeenLambda lastSeenLambda = new LastSeenLambda(2, continuation);
        // The input is stored on the copy, not on the receiver, so the receiver can be reused for
        // later calls.
        lastSeenLambda.event = obj;
        return lastSeenLambda;
    }

    public LastSeenLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
