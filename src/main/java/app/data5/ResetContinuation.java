/*
 * Continuation for GetCommands.fetchCommands that records the resumed result, sets label's sign
 * bit, and calls fetchCommands with a null argument and itself.
 */
package app.data5;

public final class ResetContinuation extends m7.c_2 {

    public Object result;
    public int label;
    public final GetCommands owner;

    public ResetContinuation(final GetCommands owner, final k7.e continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the bit is idempotent, e.g. -2147483648 ORed with MIN_VALUE stays -2147483648.
        this.label |= Integer.MIN_VALUE;
        final Object result2 = owner.fetchCommands(null, this);
        if (result2 == l7.a_2.COROUTINE_SUSPENDED) {
            return result2;
        }
        return new g7.i(result2);
    }
}
