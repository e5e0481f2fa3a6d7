package app.data5;

/**
 * Continuation re-entering owner.queryRanks with itself when resumed.
 */
public final class SellaRelContinuation extends m7.c_2 {

    public Object result;
    public int label;
    public final RankDao owner;

    public SellaRelContinuation(final RankDao owner, final k7.e continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Only the sign bit is set; e.g. label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        final Object result2 = owner.queryRanks(null, null, null, null, null, null, this);
        if (result2 == l7.a_2.COROUTINE_SUSPENDED) {
            return result2;
        }
        return new g7.i(result2);
    }
}
