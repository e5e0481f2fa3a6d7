/*
 * Resumes EmailRepository.checkEmail by saving the result, setting bit 31 of label, and calling
 * checkEmail with null and this object.
 */
package app.data5;

public final class TimerContinuation extends m7.c_2 {

    public Object result;
    public int label;
    public final EmailRepository owner;

    public TimerContinuation(final EmailRepository owner, final k7.e continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        final Object result2 = owner.checkEmail(null, this);
        // Suspension passes through as is; a finished value is wrapped in a new g7.i.
        if (result2 == l7.a_2.COROUTINE_SUSPENDED) {
            return result2;
        }
        return new g7.i(result2);
    }
}
