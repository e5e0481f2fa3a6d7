package app.ui.compose2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.sync.Mutex;

public final class ResetFocusCoroutine extends SuspendLambda implements Function2 {
    public final GestureHost owner;

    public ResetFocusCoroutine(GestureHost owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each start gets a fresh instance bound to the same host.
        return new ResetFocusCoroutine(this.owner, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((ResetFocusCoroutine)this.create(((CoroutineScope)scope), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        GestureHost host = this.owner;
        Mutex hostMutex = host.mutex;
        // Release the lock if it is currently held and mark the host closed.
        if(hostMutex.isLocked()) {
            // Set before hostMutex.unlock(null) runs, so anything after that call already sees closed
            // as true.
            host.closed = true;
            hostMutex.unlock(null);
        }

        return Unit.INSTANCE;
    }
}
