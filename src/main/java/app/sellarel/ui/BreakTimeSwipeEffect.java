/*
 * Coroutine body that handles a pair of values: it logs a "break_time_swipe" analytics event, then
 * calls the stored two-argument action with the pair's first and second parts. create puts the
 * pair into the new instance and invokeSuspend reads it back, so create must run before
 * invokeSuspend.
 */
package app.sellarel.ui;

import androidx.core.os.BundleKt;
import app.analytics.AnalyticsHolder;

public final class BreakTimeSwipeEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * Set by create to the pair passed in. invokeSuspend reads it as a kotlin.Pair.
     */
    public Object pendingEvent;
    /**
     * Receives the two parts of the pair; its return value is ignored.
     */
    public final kotlin.jvm.functions.Function2 action;

    public BreakTimeSwipeEffect(kotlin.jvm.functions.Function2 action, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        BreakTimeSwipeEffect effect = new BreakTimeSwipeEffect(this.action, continuation);
        // The pair travels to invokeSuspend only through this field.
        effect.pendingEvent = obj;
        return effect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a kotlin.Pair; any other type throws ClassCastException here.
        BreakTimeSwipeEffect effect = (BreakTimeSwipeEffect) create((kotlin.Pair) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // A null pendingEvent makes the getFirst call below throw NullPointerException.
        kotlin.Pair pair = (kotlin.Pair) this.pendingEvent;
        // The event is logged before the action runs, so it is recorded even when the action
        // throws.
        AnalyticsHolder.getAnalytics().logEvent("break_time_swipe", BundleKt.bundleOf());
        this.action.invoke(pair.getFirst(), pair.getSecond());
        return kotlin.Unit.INSTANCE;
    }
}
