/*
 * Continuation state for FlowMapper.emit. Each resume stores the result, flags the label and calls
 * emit again with null and this continuation.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;


import app.datastore.flow.FlowMapper;

public final class StepTwoContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowMapper source;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption while the low bits keep the current step.
        this.label = Integer.MIN_VALUE | this.label;
        return this.source.emit(null, this);
    }

    public StepTwoContinuation(FlowMapper obj, Continuation continuation) {
        super(continuation);
        this.source = obj;
    }
}
