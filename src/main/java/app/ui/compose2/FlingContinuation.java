/*
 * Tracks a suspended SnapFlingBehavior2.fling call on owner; invokeSuspend saves the resumed value
 * in result, sets label's sign bit and calls owner.fling again with itself last, and with null and
 * 0.0f elsewhere.
 */
package app.ui.compose2;

// Continuation state of SnapFlingBehavior2.fling.
public final class FlingContinuation extends m7.c_2 {
    public Object result;
    public final SnapFlingBehavior2 owner;
    public int label;

    public FlingContinuation(SnapFlingBehavior2 snapFlingBehavior, k7.e continuation) {
        super(continuation);
        this.owner = snapFlingBehavior;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        return owner.fling(null, 0.0f, null, this);
    }
}
