package app.ui.compose2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state of InteractiveClickNode.detectPress.
public final class DetectPressContinuation extends ContinuationImpl {
    public Object result;
    public final InteractiveClickNode owner;
    public int label;

    public DetectPressContinuation(InteractiveClickNode interactiveClickNode, Continuation continuation) {
        super(continuation);
        this.owner = interactiveClickNode;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label flags a resume of detectPress; the null argument is only a
        // placeholder.
        this.label |= Integer.MIN_VALUE;

        return owner.detectPress(null, this);
    }
}
