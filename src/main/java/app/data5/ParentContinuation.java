package app.data5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation re-entering owner.confirm; result holds the value it resumes with.
 */
public final class ParentContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final ConfirmCommands owner;

    public ParentContinuation(final ConfirmCommands owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // ORing MIN_VALUE leaves the low 31 bits; 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        final Object result2 = owner.confirm(null, null, this);
        if (result2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result2;
        }
        return new g7.i(result2);
    }
}
