/*
 * Coroutine body that reads a BreakMode from a state pair and logs a start or end analytics event
 * for it, then completes with Unit without suspending. The state provider is stored at
 * construction and copied into each instance that create makes, and invoke runs that instance's
 * body straight away.
 */
package app.sellarel.ui;

import androidx.core.os.BundleKt;
import app.analytics.AnalyticsHolder;
import app.ui.compose2.BreakMode;

public final class ScheduleBreakProfileEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * Called once per run; its result is read as described below.
     */
    public final kotlin.jvm.functions.Function0 stateProvider;

    public ScheduleBreakProfileEffect(kotlin.jvm.functions.Function0 stateProvider, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.stateProvider = stateProvider;
    }

    /**
     * Copies the provider into the new instance; the scope argument is dropped.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ScheduleBreakProfileEffect(this.stateProvider, continuation);
    }

    /**
     * obj must be a CoroutineScope, or the cast throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScheduleBreakProfileEffect effect = (ScheduleBreakProfileEffect) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // stateProvider must return a kotlin.Pair whose b is a BreakMode or null. Anything else throws
        // ClassCastException.
        BreakMode mode = (BreakMode) ((kotlin.Pair) this.stateProvider.invoke()).getSecond();
        // A null mode logs nothing and the body still completes with Unit.
        if (mode != null) {
            // Ordinal 0 logs the start event and ordinal 1 logs the end event. Any other ordinal
            // throws kotlin.NoWhenBranchMatchedException, so a new BreakMode constant needs its own case here.
            switch (mode.ordinal()) {
                case 0:
                    AnalyticsHolder.getAnalytics().logEvent("sc_break_profile_start_pop", BundleKt.bundleOf());
                    break;
                case 1:
                    AnalyticsHolder.getAnalytics().logEvent("sc_break_profile_end_pop", BundleKt.bundleOf());
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
