/*
 * Suspend block that checks the lock held by its GestureHost when it runs. If lock.c() returns
 * true, it sets the host's released field and calls lock.f(null). It completes with Unit without
 * suspending, and each invoke builds a fresh instance through create that shares the same host.
 */
package app.ui.compose2;

import app.coroutines.AppHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SwitchOwnerEffect extends SuspendLambda implements Function2 {
    public final GestureHost owner;

    public SwitchOwnerEffect(GestureHost gestureHost, Continuation continuation) {
        super(2, continuation);
        this.owner = gestureHost;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new SwitchOwnerEffect(this.owner, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SwitchOwnerEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        GestureHost gestureHost = this.owner;
        S7.d_2 lock = gestureHost.lock;
        // Release the host's lock if it is still held
        if (lock.c()) {
            // released becomes true before lock.f(null) is called. When lock.c() returns false,
            // released is left as it was.
            gestureHost.released = true;
            lock.f(null);
        }
        return Unit.INSTANCE;
    }
}
