/*
 * Resumption object for MessagingSourceI.updateProfile: it stores the result, sets label's top
 * bit, and calls updateProfile with five null arguments and itself.
 */
package app.data5;

public final class ProfileUpdateContinuation extends m7.c_2 {

    public Object result;
    public int label;
    public final MessagingSourceI owner;

    public ProfileUpdateContinuation(final MessagingSourceI owner, final k7.e continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        final Object result2 = owner.updateProfile(null, null, null, null, null, this);
        // A suspension marker goes back as is; any finished value is wrapped in g7.i.
        if (result2 == l7.a_2.COROUTINE_SUSPENDED) {
            return result2;
        }
        return new g7.i(result2);
    }
}
