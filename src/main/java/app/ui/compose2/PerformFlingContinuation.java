package app.ui.compose2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

// Continuation state of SnapFlingBehavior2.performFling.
public final class PerformFlingContinuation extends ContinuationImpl {
    public Object result;
    public final SnapFlingBehavior2 owner;
    public int label;
    public Function1 collector;

    public PerformFlingContinuation(SnapFlingBehavior2 snapFlingBehavior, Continuation continuation) {
        super(continuation);
        this.owner = snapFlingBehavior;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label so performFling can tell a resume from a fresh call; the null
        // and zero arguments are placeholders.
        this.label |= Integer.MIN_VALUE;

        // May return the suspension marker, which then passes up to the caller unchanged.
        return owner.performFling(null, 0.0f, null, this);
    }
}
