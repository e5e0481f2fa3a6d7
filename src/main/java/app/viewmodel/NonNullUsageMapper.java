package app.viewmodel;

import app.coroutine.base.SuspendLambda;
import app.coroutine.state.CoroutineSingletons;
import app.coroutines.AppHelpers;
import app.functions.Function2;
import app.model.UsageAlert;
import app.util3.Unit;

/**
 * Maps each UsageAlert to its packageName. A null alert yields null instead of throwing.
 */
public final class NonNullUsageMapper extends SuspendLambda implements Function2 {
    public Object value;

    public NonNullUsageMapper(int i, k7.e continuation) {
        super(i, continuation);
    }

    @Override
    public final k7.e create(Object obj, k7.e continuation) {
        NonNullUsageMapper nonNullUsageMapper = new NonNullUsageMapper(2, continuation);
        nonNullUsageMapper.value = obj;
        return nonNullUsageMapper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The value is cast to UsageAlert here, so a value of any other type fails with
        // ClassCastException before the body runs.
        return ((NonNullUsageMapper) create((UsageAlert) obj, (k7.e) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        UsageAlert usageAlert = (UsageAlert) this.value;
        return usageAlert != null ? usageAlert.packageName : null;
    }
}
