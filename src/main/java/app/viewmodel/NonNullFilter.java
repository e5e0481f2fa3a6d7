package app.viewmodel;

import app.coroutine.base.SuspendLambda;
import app.coroutine.state.CoroutineSingletons;
import app.coroutines.AppHelpers;
import app.functions.Function2;
import app.model.Mission2;
import app.util3.Unit;

/**
 * Predicate that is true for a non-null Mission2 and false for null. The cast in invoke rejects
 * any other type.
 */
public final class NonNullFilter extends SuspendLambda implements Function2 {
    public Object result;

    public NonNullFilter(int i, k7.e continuation) {
        super(i, continuation);
    }

    @Override
    public final k7.e create(Object obj, k7.e continuation) {
        NonNullFilter nonNullFilter = new NonNullFilter(2, continuation);
        nonNullFilter.result = obj;
        return nonNullFilter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NonNullFilter) create((Mission2) obj, (k7.e) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        // Only nullness is checked here. The mission's contents are never inspected.
        return Boolean.valueOf(((Mission2) this.result) != null);
    }
}
