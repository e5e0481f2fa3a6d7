/*
 * This two-argument suspend lambda sets the checked flag of one PermissionGroup in the view
 * model's map to a captured boolean. create rebinds the same view model, group and flag to a new
 * continuation. invoke runs that instance once without suspending and returns Unit. Its body makes
 * the same write as PreferenceSaver.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;



import app.coroutines.AppHelpers;
import kotlin.Unit;

public final class PreferenceWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScheduleViewModel viewModel;

    public final PermissionGroup profile;

    public final boolean enabled;

    public PreferenceWriter(ScheduleViewModel scheduleViewModel, PermissionGroup profile, boolean z, Continuation continuation) {
        super(2, continuation);
        this.viewModel = scheduleViewModel;
        this.profile = profile;
        this.enabled = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PermissionGroup permissionGroup = this.profile;
        return new PreferenceWriter(this.viewModel, permissionGroup, this.enabled, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PreferenceWriter preferenceWriter = (PreferenceWriter) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        preferenceWriter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        // An existing entry for the group is overwritten, so repeated calls leave only the latest
        // flag. The value is boxed explicitly before it is stored.
        this.viewModel.getCheckedMap().put(this.profile, Boolean.valueOf(this.enabled));
        return Unit.INSTANCE;
    }
}
