package app.ui.compose;

import androidx.compose.runtime.MutableLongState;
import androidx.core.os.BundleKt;

import app.analytics.AnalyticsHolder;
import app.continuation.Continuation;
import app.coroutines.AppHelpers;
import app.functions.Function2;
import app.intrinsics.CoroutineSingletons;
import app.suspending.SuspendLambda;
import app.util3.Unit;

/**
 * Suspend block run with an int. It logs the swipe event and then passes that int to the
 * unlock-time state.
 */
public final class UnlockTimeSwipeTracker extends SuspendLambda implements Function2 {
    public int value;
    public final MutableLongState unlockTimeState;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        UnlockTimeSwipeTracker unlockTimeSwipeTracker = new UnlockTimeSwipeTracker(this.unlockTimeState, completion);
        // intValue() truncates, so a Double 3.7 becomes 3 and a Long outside the int range wraps.
        unlockTimeSwipeTracker.value = ((Number) value).intValue();
        return unlockTimeSwipeTracker;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UnlockTimeSwipeTracker) create(Integer.valueOf(((Number) p1).intValue()), (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(result);
        int i = this.value;
        // The event is logged before the state call, so it is recorded even if that call throws.
        AnalyticsHolder.getAnalytics().logEvent(BundleKt.a(), "alert_device_unlock_time_swipe");
        this.unlockTimeState.l(i);
        return Unit.INSTANCE;
    }

    public UnlockTimeSwipeTracker(MutableLongState mutableLongState, Continuation completion) {
        super(2, completion);
        this.unlockTimeState = mutableLongState;
    }
}
