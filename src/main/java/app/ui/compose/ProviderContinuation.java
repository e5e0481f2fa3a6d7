/*
 * Continuation for ListScrollFlow.emit. On resume it stores the value in result, sets the sign bit
 * of label, and calls its owner's emit again with a null value and itself.
 */
package app.ui.compose;

import kotlin.coroutines.Continuation2;
import app.suspending.BaseContinuation;

public final class ProviderContinuation extends BaseContinuation {
    public Object result;

    public int label;

    public final ListScrollFlow this$0;

    public ProviderContinuation(ListScrollFlow owner, Continuation2 completion) {
        super(completion);
        this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        ListScrollFlow owner = this$0;
        return owner.emit(null, this);
    }
}
