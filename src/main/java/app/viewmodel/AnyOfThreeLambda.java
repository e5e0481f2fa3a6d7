/*
 * Suspend function of three Booleans that returns (first && !second) || third, boxed. Each call
 * builds its own instance, so calls never share the three fields.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

import kotlin.Unit;

import app.coroutines.AppHelpers;

public final class AnyOfThreeLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public boolean first;
    public boolean second;
    public boolean third;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object completion) {
        boolean v1 = (Boolean) obj;
        boolean v2 = (Boolean) obj2;
        boolean v3 = (Boolean) obj3;
        Continuation continuation = (Continuation) completion;
        // Built directly rather than through create, with arity 4 for the three inputs plus the
        // continuation.
        AnyOfThreeLambda lambda = new AnyOfThreeLambda(4, continuation);
        lambda.first = v1;
        lambda.second = v2;
        lambda.third = v3;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        boolean v1 = this.first;
        boolean v2 = this.second;
        boolean v3 = this.third;
        // Example: true, true, false gives false because second blocks the first term; false,
        // false, true gives true from third alone.
        return Boolean.valueOf((v1 && !v2) || v3);
    }

    public AnyOfThreeLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
