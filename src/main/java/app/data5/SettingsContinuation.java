/*
 * Resumes EmailRepository.sendMessage: stores the result, sets the label flag, and calls
 * sendMessage with null, null, 0, null and itself.
 */
package app.data5;

public final class SettingsContinuation extends m7.c_2 {

    public Object result;
    public int label;
    public final EmailRepository owner;

    public SettingsContinuation(final EmailRepository owner, final k7.e continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The OR keeps the state number in the low 31 bits.
        this.label |= Integer.MIN_VALUE;
        final Object result2 = owner.sendMessage(null, null, 0, null, this);
        if (result2 == l7.a_2.COROUTINE_SUSPENDED) {
            return result2;
        }
        return new g7.i(result2);
    }
}
