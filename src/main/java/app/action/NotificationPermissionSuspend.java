/*
 * Records the notification group as enabled in a shared SnapshotStateMap once a permission state
 * reports Granted. The coroutine body runs without suspending: invoke clones it with the new
 * completion via create and runs invokeSuspend. invokeSuspend only ever writes Boolean.TRUE under
 * PermissionGroup.NOTIFICATION.
 */
package app.action;

import app.viewmodel.PermissionGroup;
import app.coroutines.AppHelpers;
import com.google.accompanist.permissions.PermissionState;
import com.google.accompanist.permissions.PermissionStatus;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.snapshots.SnapshotStateMap;

public final class NotificationPermissionSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PermissionState permission;
    /**
     * Written only on the granted path; an existing entry is overwritten with TRUE, and nothing
     * here removes an entry or sets it to false.
     */
    public final SnapshotStateMap notificationMap;

    public NotificationPermissionSuspend(PermissionState permission, SnapshotStateMap notificationMap, Continuation continuation) {
        super(2, continuation);
        this.permission = permission;
        this.notificationMap = notificationMap;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(result);
        PermissionState state = permission;
        // A null permission or status, or any status other than Granted, leaves the map untouched.
        if (state != null) {
            PermissionStatus status = state.getStatus();
            if (status != null && status.equals(PermissionStatus.Granted.INSTANCE)) {
                notificationMap.put(PermissionGroup.NOTIFICATION, Boolean.TRUE);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // value is ignored; both captured references carry over unchanged.
        return new NotificationPermissionSuspend(this.permission, this.notificationMap, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((NotificationPermissionSuspend) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
