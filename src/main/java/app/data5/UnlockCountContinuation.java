/*
 * Stores the resumed result for LockDao.updateLock, flags label, and calls updateLock again with
 * two nulls and itself.
 */
package app.data5;

public final class UnlockCountContinuation extends m7.c_2 {

    public Object result;
    public int label;
    public final LockDao owner;

    public UnlockCountContinuation(final LockDao owner, final k7.e continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Only bit 31 changes; a label of 1 reads -2147483647 afterwards.
        this.label |= Integer.MIN_VALUE;
        final Object result2 = owner.updateLock(null, null, this);
        if (result2 == l7.a_2.COROUTINE_SUSPENDED) {
            return result2;
        }
        return new g7.i(result2);
    }
}
