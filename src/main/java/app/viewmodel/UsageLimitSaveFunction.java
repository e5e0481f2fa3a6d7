/*
 * Records a Mission2's value in a SettingsViewModel's countdown map under the record's type, as a
 * two-argument body that completes without suspending.
 */
package app.viewmodel;

import app.model.Mission2;

public final class UsageLimitSaveFunction extends m7.i implements u7.e {
    public final SettingsViewModel usageStore;
    public final Mission2 usageRecord;

    public UsageLimitSaveFunction(SettingsViewModel settingsViewModel, Mission2 usageLimit, k7.e continuation2) {
        super(2, continuation2);
        this.usageStore = settingsViewModel;
        this.usageRecord = usageLimit;
    }

    @Override
    public final k7.e create(Object scope, k7.e continuation2) {
        UsageLimitSaveFunction listener;
        listener = new UsageLimitSaveFunction(usageStore, usageRecord, continuation2);
        return listener;
    }

    /**
     * The scope argument is only cast; a fresh instance from create does the work, and Unit is
     * returned.
     */
    @Override
    public final Object invoke(Object scope, Object object2) {
        UsageLimitSaveFunction listener;
        listener = (UsageLimitSaveFunction) create((I7.F_2) scope, (k7.e) object2);
        g7.p_2 unit2;
        unit2 = g7.p_2.a;
        listener.invokeSuspend(unit2);
        return unit2;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        l7.a_2 coroutineSingletons;
        coroutineSingletons = l7.a_2.COROUTINE_SUSPENDED;
        v0.d_2.q(object);
        // put replaces any earlier value for the same type, so the latest save wins: two saves of
        // one type with 30 and then 60 leave 60.
        usageStore.countdownMap.put(this.usageRecord.type, new Long(this.usageRecord.value));
        return g7.p_2.a;
    }
}
