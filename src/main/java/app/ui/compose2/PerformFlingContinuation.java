/*
 * Tracks a suspended SnapFlingBehavior2.performFling call, with an extra u7.c_2 slot beside owner,
 * label and result; invokeSuspend saves the value, sets label's sign bit and calls
 * owner.performFling again with itself.
 */
package app.ui.compose2;

// Continuation state of SnapFlingBehavior2.performFling.
public final class PerformFlingContinuation extends m7.c_2 {
    public Object result;
    public final SnapFlingBehavior2 owner;
    public int label;
    public u7.c_2 collector;

    public PerformFlingContinuation(SnapFlingBehavior2 snapFlingBehavior, k7.e continuation) {
        super(continuation);
        this.owner = snapFlingBehavior;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        return owner.performFling(null, 0.0f, null, this);
    }
}
