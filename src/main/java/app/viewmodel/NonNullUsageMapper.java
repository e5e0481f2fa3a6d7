/*
 * This two-argument suspend lambda maps a UsageAlert to its package name, giving null when the
 * alert itself is null. create stores the argument, and invoke casts it and runs the body at once.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.coroutines.AppHelpers;
import app.model.UsageAlert;
import kotlin.Unit;

public final class NonNullUsageMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * value is the alert captured by create, and it may be null.
     */
    public Object value;

    public NonNullUsageMapper(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NonNullUsageMapper nonNullUsageMapper = new NonNullUsageMapper(2, continuation);
        nonNullUsageMapper.value = obj;
        return nonNullUsageMapper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NonNullUsageMapper) create((UsageAlert) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        UsageAlert usageAlert = (UsageAlert) this.value;
        // A null alert gives null here instead of a NullPointerException, so a null result can
        // mean either a missing alert or whatever getPackageName returns.
        return usageAlert != null ? usageAlert.getPackageName() : null;
    }
}
