package app.notifications.blocking;

import app.coroutines.AppHelpers;

import app.model.SellaRel;
import app.model.LockWithProfile;

import app.util3.p_2;

public final class OptionsCheckContinuation extends m7.i implements u7.e {

    public Object input;

    public OptionsCheckContinuation(int arity, k7.e continuation) {
        super(arity, continuation);
    }

    @Override
    public final k7.e create(Object obj, k7.e continuation) {
        OptionsCheckContinuation optionsCheckContinuation = new OptionsCheckContinuation(2, continuation);
        optionsCheckContinuation.input = obj;
        return optionsCheckContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every call builds a fresh instance that holds its own lock, so concurrent checks never
        // share input.
        return ((OptionsCheckContinuation) create((LockWithProfile) obj, (k7.e) obj2)).invokeSuspend(p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        l7.a_2 coroutineSingletons = l7.a_2.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before the input is read.
        AppHelpers.throwOnFailure(obj);
        LockWithProfile lockWithProfile = (LockWithProfile) this.input;
        SellaRel sellaRel = lockWithProfile == null ? null : lockWithProfile.lockProfilesV2;
        // A missing lock or missing profile counts as false. True comes only from a profile whose
        // stopNotifications is set.
        return Boolean.valueOf(sellaRel == null ? false : sellaRel.stopNotifications);
    }
}
