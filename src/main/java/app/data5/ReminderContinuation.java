package app.data5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation re-entering owner.verifyEmail; result keeps the resumed value.
 */
public final class ReminderContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final EmailRepository owner;

    public ReminderContinuation(final EmailRepository owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Only the sign bit changes; label 5 becomes 0x80000005.
        this.label |= Integer.MIN_VALUE;
        final Object result2 = owner.verifyEmail(null, null, null, this);
        if (result2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result2;
        }
        return new g7.i(result2);
    }
}
