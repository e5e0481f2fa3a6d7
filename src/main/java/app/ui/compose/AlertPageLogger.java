/*
 * Logs an "alert_page" analytics event with an empty bundle when run as a coroutine body. invoke
 * builds a fresh instance through create and runs its invokeSuspend at once with Unit, and that
 * call returns without suspending.
 */
package app.ui.compose;

import androidx.core.os.BundleKt;

import app.analytics.AnalyticsHolder;
import app.coroutines.AppHelpers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// 使用协程的拟合Lambda
public final class AlertPageLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public AlertPageLogger(int argumentCount, Continuation continuation) {
        super(argumentCount, continuation);
    }

    @Override
    public final Continuation create(Object p1, Continuation continuation) {
        // Ignores p1 and always passes an argument count of 2, so each run gets its own instance
        // tied to the given continuation.
        return new AlertPageLogger(2, continuation);
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        AlertPageLogger logger = (AlertPageLogger) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        logger.invokeSuspend(unit);
        return unit;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The result is checked before logging, so if this call throws, no event is sent.
        AppHelpers.throwOnFailure(result);
        AnalyticsHolder.getAnalytics().logEvent("alert_page", BundleKt.bundleOf());
        return Unit.INSTANCE;
    }
}
