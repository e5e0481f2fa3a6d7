/*
 * Tracks a suspended SnapFlingBehavior2.runFlingAnimation call; invokeSuspend saves the resumed
 * value, sets label's sign bit and calls the static runFlingAnimation with owner and itself, with
 * null or zero in every other argument.
 */
package app.ui.compose2;

// Continuation state of SnapFlingBehavior2.runFlingAnimation.
public final class FlingAnimationContinuation extends m7.c_2 {
    public Object result;
    public final SnapFlingBehavior2 owner;
    public int label;

    public FlingAnimationContinuation(SnapFlingBehavior2 snapFlingBehavior, k7.e continuation) {
        super(continuation);
        this.owner = snapFlingBehavior;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        return SnapFlingBehavior2.runFlingAnimation(
                owner, null, 0.0f, 0.0f, null, this
        );
    }
}
