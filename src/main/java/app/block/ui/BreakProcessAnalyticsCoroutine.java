/*
 * Coroutine body that logs one analytics event naming the kind of lock in the given
 * LockWithProfile, with an empty Bundle as parameters. invoke creates a fresh instance and runs
 * invokeSuspend once. An ImmediateLock logs "break_process_app_list", a ScheduledLock logs the
 * same name with an "sc_" prefix, and a null state or lock logs nothing.
 */
package app.block.ui;

import androidx.core.os.BundleKt;

import app.analytics.AnalyticsHolder;
import kotlin.coroutines.Continuation;
import app.coroutines.AppHelpers;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.model.BreakProcess;
import app.model.ImmediateLock;
import app.model.LockWithProfile;
import app.model.ScheduledLock;
import kotlinx.coroutines.CoroutineScope;
import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class BreakProcessAnalyticsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Nullable; a null value ends the coroutine without logging.
     */
    public final LockWithProfile state;

    public BreakProcessAnalyticsCoroutine(LockWithProfile lockWithProfile, Continuation continuation2) {
        super(2, continuation2);
        this.state = lockWithProfile;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // The scope argument is not kept; only the state is carried into the new instance.
        return new BreakProcessAnalyticsCoroutine(this.state, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BreakProcessAnalyticsCoroutine breakProcessProgressVM$trackAppListViewedCoroutine = (BreakProcessAnalyticsCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        breakProcessProgressVM$trackAppListViewedCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object $result = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);

        LockWithProfile state2 = this.state;

        // A null state and a state whose typed lock is null take the same path.
        final BreakProcess breakProcess = state2 != null ? state2.getTypedLock() : null;
        if (breakProcess instanceof ImmediateLock) {
            AnalyticsHolder.getAnalytics().logEvent("break_process_app_list", BundleKt.bundleOf());
            return Unit.INSTANCE;
        } else if (!(breakProcess instanceof ScheduledLock)) {
            if (breakProcess == null) {
                return Unit.INSTANCE;
            }
            // Any other BreakProcess subtype lands here, so a new subtype without its own branch
            // makes this coroutine throw.
            throw new kotlin.NoWhenBranchMatchedException();
        } else {
            AnalyticsHolder.getAnalytics().logEvent("sc_break_process_app_list", BundleKt.bundleOf());
            return Unit.INSTANCE;
        }
    }
}
