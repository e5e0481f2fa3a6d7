package app.data5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation handed to owner.fetchCommands whenever it resumes.
 */
public final class ResetContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final GetCommands owner;

    public ResetContinuation(final GetCommands owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets bit 31 only; label 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        final Object result2 = owner.fetchCommands(null, this);
        if (result2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result2;
        }
        return new g7.i(result2);
    }
}
