/*
 * Keeps a resumed value and a label for EmailRepository.loadEmail, then calls loadEmail again with
 * a null argument and this continuation.
 */
package app.data5;

public final class RefreshContinuation extends m7.c_2 {

    public Object result;
    public int label;
    public final EmailRepository owner;

    public RefreshContinuation(final EmailRepository owner, final k7.e continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The low bits of label survive the OR; only bit 31 is forced on.
        this.label |= Integer.MIN_VALUE;
        final Object result2 = owner.loadEmail(null, this);
        if (result2 == l7.a_2.COROUTINE_SUSPENDED) {
            return result2;
        }
        return new g7.i(result2);
    }
}
