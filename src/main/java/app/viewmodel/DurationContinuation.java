/*
 * Carries resume state for a suspended FlowMapper.emit call: result holds the resumed value and
 * label the state.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.datastore.flow.FlowMapper;

public final class DurationContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final FlowMapper mapper;

    public DurationContinuation(FlowMapper mapper, Continuation continuation) {
        super(continuation);
        this.mapper = mapper;
    }

    /**
     * Sets the top bit of label, keeping the rest, then calls emit again with null and this
     * object.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return mapper.emit(null, this);
    }
}
