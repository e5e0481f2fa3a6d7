/*
 * Suspend lambda that reports whether one LockWithProfile's profile asks for notifications to be
 * stopped. invoke builds a fresh instance through create, with the argument stored in input, and
 * runs invokeSuspend at once; the body never suspends.
 */
package app.notifications.blocking;

import app.coroutines.AppHelpers;

import app.model.SellaRel;
import app.model.LockWithProfile;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class OptionsCheckContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object input;

    public OptionsCheckContinuation(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        OptionsCheckContinuation optionsCheckContinuation = new OptionsCheckContinuation(2, continuation);
        optionsCheckContinuation.input = obj;
        return optionsCheckContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any argument that is not a LockWithProfile throws ClassCastException; a null passes the
        // cast and ends up as false.
        return ((OptionsCheckContinuation) create((LockWithProfile) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        LockWithProfile lockWithProfile = (LockWithProfile) this.input;
        SellaRel sellaRel = lockWithProfile == null ? null : lockWithProfile.getLockProfilesV2();
        // True only when the lock, its profile and its stop flag are all present and set; a null
        // at either level gives false.
        return Boolean.valueOf(sellaRel == null ? false : sellaRel.getStopNotifications());
    }
}
