package app.block.ui;

import androidx.core.os.BundleKt;

import app.analytics.AnalyticsHolder;
import kotlin.coroutines.Continuation2;
import app.coroutines.AppHelpers;
import app.functions.Function2;
import app.intrinsics.CoroutineSingletons;
import app.model.BreakProcess;
import app.model.ImmediateLock;
import app.model.LockWithProfile;
import app.model.ScheduledLock;
import app.scope.CoroutineScope;
import app.scope.IllegalStateError;
import app.suspending.SuspendLambda;
import app.util3.Unit;

/**
 * Logs one analytics event for the app list, chosen by the lock type in the given state.
 */
public final class BreakProcessAnalyticsCoroutine extends SuspendLambda implements Function2 {
    public final LockWithProfile state;

    public BreakProcessAnalyticsCoroutine(LockWithProfile lockWithProfile, Continuation2 continuation2) {
        super(2, continuation2);
        this.state = lockWithProfile;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new BreakProcessAnalyticsCoroutine(this.state, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BreakProcessAnalyticsCoroutine breakProcessProgressVM$trackAppListViewedCoroutine = (BreakProcessAnalyticsCoroutine) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        breakProcessProgressVM$trackAppListViewedCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object $result = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);

        LockWithProfile state2 = this.state;

        // A null state, or a state whose typedLock is null, logs nothing and returns.
        final BreakProcess breakProcess = state2 != null ? state2.typedLock : null;
        if (breakProcess instanceof ImmediateLock) {
            // Immediate locks log "break_process_app_list", and scheduled locks log the same name
            // with the "sc_" prefix.
            AnalyticsHolder.getAnalytics().logEvent(BundleKt.a(), "break_process_app_list");
            return Unit.INSTANCE;
        } else if (!(breakProcess instanceof ScheduledLock)) {
            if (breakProcess == null) {
                return Unit.INSTANCE;
            }
            // Any other BreakProcess subtype throws IllegalStateError, so a new lock type needs
            // its own branch here.
            throw new IllegalStateError(0);
        } else {
            AnalyticsHolder.getAnalytics().logEvent(BundleKt.a(), "sc_break_process_app_list");
            return Unit.INSTANCE;
        }
    }
}
