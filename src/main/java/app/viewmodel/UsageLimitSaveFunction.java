package app.viewmodel;

import app.model.Mission2;

/**
 * Records one mission's value in the countdown map of the settings view model, keyed by its type.
 */
public final class UsageLimitSaveFunction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SettingsViewModel usageStore;
    public final Mission2 usageRecord;

    public UsageLimitSaveFunction(SettingsViewModel settingsViewModel, Mission2 usageLimit, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.usageStore = settingsViewModel;
        this.usageRecord = usageLimit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation2) {
        UsageLimitSaveFunction listener;
        // A new instance is made per call, so the captured record stays fixed for each run.
        listener = new UsageLimitSaveFunction(usageStore, usageRecord, continuation2);
        return listener;
    }

    @Override
    public final Object invoke(Object scope, Object object2) {
        UsageLimitSaveFunction listener;
        listener = (UsageLimitSaveFunction) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) object2);
        kotlin.Unit unit2;
        unit2 = kotlin.Unit.INSTANCE;
        // The body never suspends, so its result is dropped and unit returned.
        listener.invokeSuspend(unit2);
        return unit2;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons;
        coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(object);
        // A second record of the same type overwrites the earlier value instead of adding a new
        // entry.
        usageStore.countdownMap.put(this.usageRecord.type, new Long(this.usageRecord.value));
        return kotlin.Unit.INSTANCE;
    }
}
