/*
 * Continuation object for FlowMapper.emit that keeps its result and step label between suspension
 * and resumption. Resuming it calls emit again with this object and a null first argument.
 */
package app.ui.compose;

import app.datastore.flow.FlowMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// FlowMapper.emit 挂起调用的续体
public final class FlowCollectContinuation extends ContinuationImpl {
    public final FlowMapper source;
    public Object result;
    public int label;
    public FlowCollectContinuation(FlowMapper source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int previousLabel = this.label;
        // Sets the sign bit and keeps the lower bits, so label 1 becomes 0x80000001. Compiled
        // Kotlin suspend functions read that bit as a resumption rather than a fresh call.
        this.label = previousLabel | Integer.MIN_VALUE;
        return source.emit(null, this);
    }
}
