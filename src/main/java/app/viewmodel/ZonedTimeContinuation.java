/*
 * Holds the resumed value and state label for a suspended FlowMapper.emit call and re-enters emit
 * with itself.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.datastore.flow.FlowMapper;

public final class ZonedTimeContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final FlowMapper mapper;

    public ZonedTimeContinuation(FlowMapper mapper, Continuation continuation) {
        super(continuation);
        this.mapper = mapper;
    }

    /**
     * Sets the top bit of label while keeping the lower bits, then calls emit with a null value.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return mapper.emit(null, this);
    }
}
