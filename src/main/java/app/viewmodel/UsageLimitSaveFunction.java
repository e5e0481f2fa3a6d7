package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.model.Mission2;

/**
 * Records one mission's value in the countdown map of the settings view model, keyed by its type.
 */
public final class UsageLimitSaveFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsViewModel usageStore;
    public final Mission2 usageRecord;

    public UsageLimitSaveFunction(SettingsViewModel settingsViewModel, Mission2 usageLimit, Continuation continuation2) {
        super(2, continuation2);
        this.usageStore = settingsViewModel;
        this.usageRecord = usageLimit;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation2) {
        UsageLimitSaveFunction listener;
        // A new instance is made per call, so the captured record stays fixed for each run.
        listener = new UsageLimitSaveFunction(usageStore, usageRecord, continuation2);
        return listener;
    }

    @Override
    public final Object invoke(Object scope, Object object2) {
        UsageLimitSaveFunction listener;
        listener = (UsageLimitSaveFunction) create((CoroutineScope) scope, (Continuation) object2);
        kotlin.Unit unit2;
        unit2 = kotlin.Unit.INSTANCE;
        // The body never suspends, so its result is dropped and unit returned.
        listener.invokeSuspend(unit2);
        return unit2;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons;
        coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(object);
        // A second record of the same type overwrites the earlier value instead of adding a new
        // entry.
        usageStore.countdownMap.put(this.usageRecord.getType(), new Long(this.usageRecord.getValue()));
        return kotlin.Unit.INSTANCE;
    }
}
