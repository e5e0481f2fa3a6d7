/*
 * This two-argument suspend lambda records one boolean for one PermissionGroup in the view model's
 * checked map. create copies the captured view model, key and flag into a fresh instance bound to
 * the new continuation. invoke runs that copy once and returns Unit.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;



import app.coroutines.AppHelpers;
import kotlin.Unit;

public final class PreferenceSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScheduleViewModel viewModel;

    public final boolean value;

    public final PermissionGroup key;

    /**
     * The constructor takes the group before the flag, and create keeps that same order when it
     * rebuilds the instance.
     */
    public PreferenceSaver(ScheduleViewModel scheduleViewModel, PermissionGroup profile, boolean z, Continuation continuation) {
        super(2, continuation);
        this.viewModel = scheduleViewModel;
        this.key = profile;
        this.value = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PermissionGroup permissionGroup = this.key;
        return new PreferenceSaver(this.viewModel, permissionGroup, this.value, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PreferenceSaver preferenceSaver = (PreferenceSaver) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        preferenceSaver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        // put replaces any existing flag for this key, so the last write for a key wins. The
        // boolean is autoboxed as it goes into the map.
        this.viewModel.getCheckedMap().put(this.key, this.value);
        return Unit.INSTANCE;
    }
}
