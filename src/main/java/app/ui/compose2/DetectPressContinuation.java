/*
 * Holds the owner and progress of a suspended InteractiveClickNode.detectPress call; invokeSuspend
 * stores the resumed value, sets label's sign bit while keeping its lower bits, and calls
 * detectPress again with null and itself.
 */
package app.ui.compose2;

// Continuation state of InteractiveClickNode.detectPress.
public final class DetectPressContinuation extends m7.c_2 {
    public Object result;
    public final InteractiveClickNode owner;
    public int label;

    public DetectPressContinuation(InteractiveClickNode interactiveClickNode, k7.e continuation) {
        super(continuation);
        this.owner = interactiveClickNode;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        return owner.detectPress(null, this);
    }
}
