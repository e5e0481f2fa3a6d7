/*
 * Continuation for EmailRepository.loadEmail: it records the resumed result, flags label, and
 * re-enters loadEmail with a null argument and itself.
 */
package app.data5;

public final class SyncContinuation extends m7.c_2 {

    public Object result;
    public int label;
    public final EmailRepository owner;

    public SyncContinuation(final EmailRepository owner, final k7.e continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        final Object result2 = owner.loadEmail(null, this);
        // Returns COROUTINE_SUSPENDED untouched; other results are wrapped in g7.i.
        if (result2 == l7.a_2.COROUTINE_SUSPENDED) {
            return result2;
        }
        return new g7.i(result2);
    }
}
