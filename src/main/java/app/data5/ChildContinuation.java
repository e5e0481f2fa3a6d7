/*
 * Re-enters CheckForUpdatedSettings.checkUpdates with two nulls and itself after recording the
 * resumed result and setting bit 31 of label.
 */
package app.data5;

public final class ChildContinuation extends m7.c_2 {

    public Object result;
    public int label;
    public final CheckForUpdatedSettings owner;

    public ChildContinuation(final CheckForUpdatedSettings owner, final k7.e continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        final Object result2 = owner.checkUpdates(null, null, this);
        // Only the COROUTINE_SUSPENDED marker is returned as is; other results come back inside a
        // new g7.i.
        if (result2 == l7.a_2.COROUTINE_SUSPENDED) {
            return result2;
        }
        return new g7.i(result2);
    }
}
