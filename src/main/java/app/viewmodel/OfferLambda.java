/*
 * Suspend function that maps a possibly null User to its getUserType() value and returns null when
 * no user is given; the input rides on a fresh instance from create.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.coroutines.AppHelpers;
import app.data4.User;

public final class OfferLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OfferLambda) create((User) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        // Casting null succeeds, so a missing user reaches the null check instead of failing.
        User user = (User) this.input;
        if (user != null) {
            return user.getUserType();
        }
        // A null input gives a null result, not an exception.
        return null;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        OfferLambda offerLambda = new OfferLambda(2, continuation);
        offerLambda.input = obj;
        return offerLambda;
    }

    public OfferLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
