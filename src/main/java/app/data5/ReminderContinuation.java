/*
 * Resumes EmailRepository.verifyEmail: records the result, flags the label, and re-invokes
 * verifyEmail with three null arguments and itself.
 */
package app.data5;

public final class ReminderContinuation extends m7.c_2 {

    public Object result;
    public int label;
    public final EmailRepository owner;

    public ReminderContinuation(final EmailRepository owner, final k7.e continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        final Object result2 = owner.verifyEmail(null, null, null, this);
        // COROUTINE_SUSPENDED passes straight through; everything else comes back in a new g7.i.
        if (result2 == l7.a_2.COROUTINE_SUSPENDED) {
            return result2;
        }
        return new g7.i(result2);
    }
}
