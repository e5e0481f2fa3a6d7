/*
 * Coroutine body that acts only once every entry in a list of pairs is confirmed. It reads
 * selectionsState as a List of Pair and returns with no side effects if any second element is
 * false. Otherwise it derives one Boolean from permissionState and passes it to onChanged, then
 * calls onDone. On SDK 34 or newer it then calls promoteToForeground on the syncer. All of this
 * runs in a single pass with no suspension.
 */
package app.action;

import app.ui.compose2.ComposeMarker;
import app.scheduler.ForegroundServiceController;
import app.coroutines.AppHelpers;
import app.permission.CacheHolder;
import app.permission.CacheStatus;
import app.permission.CacheStatuses;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.os.Build;

import androidx.compose.runtime.State;

import java.util.Collection;
import java.util.List;

public final class ResultStateSyncSuspend extends SuspendLambda implements Function2 {
    public final Function1 onChanged;
    public final CacheHolder permissionState;
    public final Function0 onDone;
    /**
     * Declared as ComposeMarker but cast to ForegroundServiceController on SDK 34 and above, so
     * there it must be one or the cast throws.
     */
    public final ComposeMarker syncer;
    public final State selectionsState;

    public ResultStateSyncSuspend(Function1 onChanged, CacheHolder permissionState, Function0 onDone, ComposeMarker syncer, State selectionsState, Continuation continuation) {
        super(2, continuation);

        this.onChanged = onChanged;
        this.permissionState = permissionState;
        this.onDone = onDone;
        this.syncer = syncer;
        this.selectionsState = selectionsState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResultStateSyncSuspend(this.onChanged, this.permissionState, this.onDone, this.syncer, this.selectionsState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invoke builds a fresh copy with the caller's completion and runs it, so the
        // receiver's own fields are only read, never changed.
        return ((ResultStateSyncSuspend) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(result);
        // The state must hold a List whose elements are Pairs with non-null Boolean second values;
        // an empty list passes straight through.
        Iterable<Pair> selections = (Iterable) ((List) selectionsState.getValue());
        boolean allGranted = true;
        // Stop as soon as any selection is not yet confirmed.
        if (!((selections instanceof Collection) && ((Collection) selections).isEmpty())) {
            for (Pair selection : selections) {
                // Example: [(a, true), (b, false)] returns at b, so neither onChanged nor onDone
                // runs.
                if (!((Boolean) selection.getSecond()).booleanValue()) {
                    return Unit.INSTANCE;
                }
            }
        }
        // A missing state or status counts as granted.
        Boolean bool;
        if (permissionState != null) {
            CacheStatus status = permissionState.status();
            if (status != null) {
                // Example: with every selection true and a status other than
                // CacheStatuses.granted, allGranted becomes false; onChanged receives false and
                // onDone still runs.
                allGranted = status.equals(CacheStatuses.granted);
            }
            bool = allGranted;
        } else {
            bool = true;
        }
        // onChanged always receives the value before onDone is called.
        onChanged.invoke(bool);
        onDone.invoke();
        // Below SDK 34 the syncer is never touched.
        if (Build.VERSION.SDK_INT >= 34) {
            ((ForegroundServiceController) syncer).promoteToForeground();
        }
        return Unit.INSTANCE;
    }
}
