/*
 * Coroutine body that receives a long value, logs a "profile_exit_time_swipe" analytics event with
 * an empty bundle, then hands the value to the stored callback, all without suspending. invoke
 * boxes its first argument as a Long, create copies it into exitTime on a fresh instance, and
 * invokeSuspend reads it back from there.
 */
package app.sellarel.ui;

import androidx.core.os.BundleKt;
import app.analytics.AnalyticsHolder;
import app.coroutines.AppHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ExitTimeSwipeLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Written by create before invokeSuspend runs; on an instance built by the constructor alone
     * it stays 0.
     */
    public long exitTime;
    public final Function1 onExitTime;


    public ExitTimeSwipeLogger(Function1 onExitTime, Continuation continuation) {
        super(2, continuation);
        this.onExitTime = onExitTime;
    }

    @Override
    public final Continuation create(Object p1, Continuation p2) {
        ExitTimeSwipeLogger logger = new ExitTimeSwipeLogger(this.onExitTime, p2);
        // Any Number is accepted; a Double such as 12.9 becomes 12 through longValue.
        logger.exitTime = ((Number) p1).longValue();
        return logger;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ExitTimeSwipeLogger logger = (ExitTimeSwipeLogger) create(Long.valueOf(((Number) p1).longValue()), (Continuation) p2);
        Unit unitINSTANCE = Unit.INSTANCE;
        logger.invokeSuspend(unitINSTANCE);
        return unitINSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resumed value, so neither the event nor the callback
        // happens after one.
        AppHelpers.throwOnFailure(p1);
        long time = this.exitTime;
        AnalyticsHolder.getAnalytics().logEvent("profile_exit_time_swipe", BundleKt.bundleOf());
        // The callback receives the value only after the event has been logged.
        this.onExitTime.invoke(new Long(time));
        return Unit.INSTANCE;
    }
}
