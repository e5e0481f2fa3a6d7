package app.viewmodel;

import app.coroutine.base.SuspendLambda;
import app.coroutine.state.CoroutineSingletons;
import app.concurrent.CoroutineScope;
import app.coroutines.AppHelpers;
import app.functions.Function2;
import app.util3.Unit;

/**
 * Writes the enabled flag for profile into the view model's checkedMap, boxed as a Boolean.
 */
public final class PreferenceWriter extends SuspendLambda implements Function2 {
    public final ScheduleViewModel viewModel;

    public final PermissionGroup profile;

    public final boolean enabled;

    public PreferenceWriter(ScheduleViewModel scheduleViewModel, PermissionGroup profile, boolean z, k7.e continuation) {
        super(2, continuation);
        this.viewModel = scheduleViewModel;
        this.profile = profile;
        this.enabled = z;
    }

    @Override
    public final k7.e create(Object obj, k7.e continuation) {
        PermissionGroup permissionGroup = this.profile;
        return new PreferenceWriter(this.viewModel, permissionGroup, this.enabled, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope passed in is not kept. The new instance copies only the captured view model,
        // profile and flag.
        PreferenceWriter preferenceWriter = (PreferenceWriter) create((CoroutineScope) obj, (k7.e) obj2);
        Unit unit = Unit.INSTANCE;
        preferenceWriter.invokeSuspend(unit);
        // Returns Unit whatever invokeSuspend produced. The body never suspends, so the write is
        // already done.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        this.viewModel.checkedMap.put(this.profile, Boolean.valueOf(this.enabled));
        return Unit.INSTANCE;
    }
}
