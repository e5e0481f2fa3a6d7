package app.data5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation passed to owner.loadEmail; result stores what it resumes with.
 */
public final class SessionContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final EmailRepository owner;

    public SessionContinuation(final EmailRepository owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        final Object result2 = owner.loadEmail(null, this);
        // The suspension marker goes straight back so the caller stops here.
        if (result2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result2;
        }
        return new g7.i(result2);
    }
}
