/*
 * A coroutine body that takes an Int, logs the alert_device_unlock_time_swipe event and then
 * writes that number into a shared MutableLongState. create copies the argument onto a new
 * instance, and invokeSuspend reads it back, so the state is always written after the log call.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableLongState;
import androidx.core.os.BundleKt;

import app.analytics.AnalyticsHolder;
import kotlin.coroutines.Continuation;
import app.coroutines.AppHelpers;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class UnlockTimeSwipeTracker extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Per-run copy of the argument; create sets it before invokeSuspend reads it.
     */
    public int value;
    /**
     * Shared with the caller, and passed on to every instance that create makes.
     */
    public final MutableLongState unlockTimeState;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        UnlockTimeSwipeTracker unlockTimeSwipeTracker = new UnlockTimeSwipeTracker(this.unlockTimeState, completion);
        unlockTimeSwipeTracker.value = ((Number) value).intValue();
        return unlockTimeSwipeTracker;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Any Number is narrowed to int first, so for example 5.7 becomes 5.
        return ((UnlockTimeSwipeTracker) create(Integer.valueOf(((Number) p1).intValue()), (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so neither the log call nor the state write
        // happens in that case.
        AppHelpers.throwOnFailure(result);
        int i = this.value;
        AnalyticsHolder.getAnalytics().logEvent("alert_device_unlock_time_swipe", BundleKt.bundleOf());
        // The int widens to long, so for example a value of 30 is stored as 30L.
        this.unlockTimeState.setLongValue(i);
        return Unit.INSTANCE;
    }

    public UnlockTimeSwipeTracker(MutableLongState mutableLongState, Continuation completion) {
        super(2, completion);
        this.unlockTimeState = mutableLongState;
    }
}
