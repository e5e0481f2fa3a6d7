/*
 * Resumes MessagingSourceA.loadMessages by saving the incoming result, setting label's sign bit,
 * and calling loadMessages again with null and this continuation.
 */
package app.data5;

public final class FlushContinuation extends m7.c_2 {

    public Object result;
    public int label;
    public final MessagingSourceA owner;

    public FlushContinuation(final MessagingSourceA owner, final k7.e continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // With the sign bit set, label reads as negative, e.g. 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        final Object result2 = owner.loadMessages(null, this);
        if (result2 == l7.a_2.COROUTINE_SUSPENDED) {
            return result2;
        }
        return new g7.i(result2);
    }
}
