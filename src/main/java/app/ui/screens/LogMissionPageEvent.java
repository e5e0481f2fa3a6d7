/*
 * Logs the analytics event "mission_page" with an empty bundle, as a coroutine body. create
 * ignores the scope it is given and returns a new instance. invoke runs that instance at once, and
 * the body finishes in one step without suspending.
 */
package app.ui.screens;

import androidx.core.os.BundleKt;

import app.analytics.AnalyticsHolder;
import app.coroutines.AppHelpers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LogMissionPageEvent extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LogMissionPageEvent(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LogMissionPageEvent) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume result goes through AppHelpers.throwOnFailure before anything is logged.
        AppHelpers.throwOnFailure(result);
        AnalyticsHolder.getAnalytics().logEvent("mission_page", BundleKt.bundleOf());
        return Unit.INSTANCE;
    }
    
    /**
     * The caller supplies the arity; create always passes 2, which matches the two invoke
     * arguments.
     */
    public LogMissionPageEvent(int arity, Continuation completion) {
        super(arity, completion);
    }
}
