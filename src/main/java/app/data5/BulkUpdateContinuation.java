/*
 * Resumable state for IftttEventLog.logEvent: stores the incoming result, flags its label, and
 * re-enters logEvent with null, 0L and 0 placeholders plus itself.
 */
package app.data5;

public final class BulkUpdateContinuation extends m7.c_2 {

    public Object result;
    public int label;
    public final IftttEventLog owner;

    public BulkUpdateContinuation(final IftttEventLog owner, final k7.e continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        final Object result2 = owner.logEvent(null, null, 0L, null, 0, null, null, this);
        // A COROUTINE_SUSPENDED marker is handed back unchanged; any other value is wrapped in a
        // new g7.i.
        if (result2 == l7.a_2.COROUTINE_SUSPENDED) {
            return result2;
        }
        return new g7.i(result2);
    }
}
