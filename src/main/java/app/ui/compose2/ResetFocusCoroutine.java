/*
 * Two-argument coroutine body bound to one GestureHost: invoke builds a fresh copy for the given
 * continuation and runs it, and the body checks the host's mutex field, setting closed before
 * calling f(null) on it.
 */
package app.ui.compose2;

public final class ResetFocusCoroutine extends m7.i implements u7.e {
    public final GestureHost owner;

    public ResetFocusCoroutine(GestureHost owner, k7.e continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final k7.e create(Object value, k7.e continuation) {
        return new ResetFocusCoroutine(this.owner, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // create copies owner into a new instance, so each invocation runs with its own
        // continuation.
        return ((ResetFocusCoroutine)this.create(((I7.F_2)scope), ((k7.e)continuation))).invokeSuspend(g7.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        v0.d_2.q(result);

        GestureHost host = this.owner;
        S7.d_2 hostMutex = host.mutex;
        // Release the lock if it is currently held and mark the host closed.
        if(hostMutex.c()) {
            // closed is set before f(null), so it is already true when f runs.
            host.closed = true;
            hostMutex.f(null);
        }

        return g7.p_2.a;
    }
}
