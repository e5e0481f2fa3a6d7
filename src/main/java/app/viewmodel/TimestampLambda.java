/*
 * Suspend function that receives a Settings2 and returns its getTrackingAllowed() value unchanged;
 * create stores the input on a fresh instance that runs the body.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.coroutines.AppHelpers;
import app.model.Settings2;

public final class TimestampLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object event;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both casts happen here, so a non-Settings2 input fails before an instance is built.
        return ((TimestampLambda) create((Settings2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        return ((Settings2) this.event).getTrackingAllowed();
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TimestampLambda timestampLambda = new TimestampLambda(2, continuation);
        // Because each instance keeps its own input, separate calls never share the event field.
        timestampLambda.event = obj;
        return timestampLambda;
    }

    public TimestampLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
