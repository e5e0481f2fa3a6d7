/*
 * Coroutine body that logs the analytics event sc_break_page with an empty bundle each time it
 * runs; invoke builds a fresh copy through create and runs its body at once.
 */
package app.sellarel.ui;

import androidx.core.os.BundleKt;

import app.analytics.AnalyticsHolder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BreakPageLogEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public BreakPageLogEffect(int n, Continuation i) {
        super(n, i);
    }

    @Override
    public final Continuation create(Object obj, Continuation i) {
        // Every copy is made with arity 2, whatever n the current instance was built with.
        return new BreakPageLogEffect(2, i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BreakPageLogEffect c = (BreakPageLogEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit kUnit = Unit.INSTANCE;
        c.invokeSuspend(kUnit);
        return kUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so the event is logged only when the coroutine
        // resumes normally.
        ResultKt.throwOnFailure(obj);
        AnalyticsHolder.getAnalytics().logEvent("sc_break_page", BundleKt.bundleOf());
        return Unit.INSTANCE;
    }
}
