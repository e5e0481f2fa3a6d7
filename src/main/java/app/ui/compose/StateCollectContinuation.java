/*
 * Continuation object for ResultCollector.showDuplicateWarning. Between suspension and resumption
 * it holds the owner, the last result, a MutableState and a step label, and resuming it calls
 * showDuplicateWarning again with this object and a null first argument.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// ResultCollector.showDuplicateWarning 挂起调用的续体
public final class StateCollectContinuation extends ContinuationImpl {
    public final ResultCollector owner;
    public Object result;
    public MutableState state;
    public int label;
    public StateCollectContinuation(ResultCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int previousLabel = this.label;
        // Sets the sign bit and keeps the lower bits, so label 2 becomes 0x80000002. Compiled
        // suspend functions take that bit as a resumption rather than a new call.
        this.label = previousLabel | Integer.MIN_VALUE;
        return owner.showDuplicateWarning(null, this);
    }
}
