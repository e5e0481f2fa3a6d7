/*
 * This two-argument suspend lambda acts as a predicate that reports whether the value it was
 * created with is non-null. create stores the value, and invoke casts it to Mission2 and runs the
 * body at once, returning a Boolean.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.coroutines.AppHelpers;
import app.model.Mission2;
import kotlin.Unit;

public final class NonNullFilter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;

    public NonNullFilter(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NonNullFilter nonNullFilter = new NonNullFilter(2, continuation);
        nonNullFilter.result = obj;
        return nonNullFilter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast checks only the type, so a null argument passes through and the body then
        // yields false.
        return ((NonNullFilter) create((Mission2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        return Boolean.valueOf(((Mission2) this.result) != null);
    }
}
