/*
 * Coroutine body that takes a scope, captures nothing, calls flush(null) on the object returned by
 * AnalyticsHolder.getAnalytics(), and finishes with Unit.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.analytics.AnalyticsHolder;
import app.coroutines.AppHelpers;

public final class AnalyticsFlushLambda extends SuspendLambda implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create ignores the scope argument, so each run gets a fresh instance with the same empty
        // state.
        AnalyticsFlushLambda analyticsFlushLambda = (AnalyticsFlushLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its return value is dropped and Unit is returned directly.
        analyticsFlushLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        AnalyticsHolder.getAnalytics().flush(null);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Arity 2 matches Function2: a scope plus the completion continuation.
        return new AnalyticsFlushLambda(2, continuation);
    }

    public AnalyticsFlushLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
