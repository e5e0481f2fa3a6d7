/*
 * Saves a resumed result for ConfirmCommands.confirm, marks its label, and runs confirm again with
 * two null arguments and itself as the continuation.
 */
package app.data5;

public final class ParentContinuation extends m7.c_2 {

    public Object result;
    public int label;
    public final ConfirmCommands owner;

    public ParentContinuation(final ConfirmCommands owner, final k7.e continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        final Object result2 = owner.confirm(null, null, this);
        // A suspension marker is returned as is; otherwise the value is wrapped in g7.i.
        if (result2 == l7.a_2.COROUTINE_SUSPENDED) {
            return result2;
        }
        return new g7.i(result2);
    }
}
