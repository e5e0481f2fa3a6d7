/*
 * Holds the state needed to resume a suspended FlowMapper.emit call, which it re-enters with
 * itself as the continuation.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.datastore.flow.FlowMapper;

public final class ListContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final FlowMapper mapper;

    public ListContinuation(FlowMapper mapper, Continuation continuation) {
        super(continuation);
        this.mapper = mapper;
    }

    /**
     * Stores the resumed value, sets the top bit of label while keeping its other bits, then calls
     * emit with null.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return mapper.emit(null, this);
    }
}
