package app.data5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation passed to owner.sendMessage, re-entering it on resume.
 */
public final class SettingsContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final EmailRepository owner;

    public SettingsContinuation(final EmailRepository owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets bit 31 only; low bits survive, so 4 becomes 0x80000004.
        this.label |= Integer.MIN_VALUE;
        final Object result2 = owner.sendMessage(null, null, 0, null, this);
        if (result2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result2;
        }
        return new g7.i(result2);
    }
}
