/*
 * Holds the state of a suspended PrefsProvider.loadPrefs call and, when resumed, records the
 * result, flags label and calls loadPrefs with a null argument and itself.
 */
package app.data5;

public final class FlagContinuation extends m7.c_2 {

    public Object result;
    public int label;
    public final PrefsProvider owner;

    public FlagContinuation(final PrefsProvider owner, final k7.e continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        final Object result2 = owner.loadPrefs(null, this);
        // Suspension passes through unchanged; other results are wrapped in g7.i.
        if (result2 == l7.a_2.COROUTINE_SUSPENDED) {
            return result2;
        }
        return new g7.i(result2);
    }
}
