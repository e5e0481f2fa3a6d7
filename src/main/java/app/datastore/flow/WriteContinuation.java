/*
 * Keeps the state of one suspended FlowMapper.emit call. result gets the resume value, and label
 * the step where emit picks up again.
 */
package app.datastore.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.IntCompanionObject;

public final class WriteContinuation  extends ContinuationImpl {

    public final FlowMapper repository;
    public int label;
    public Object result;

    public WriteContinuation(FlowMapper mapper, Continuation completion) {
        super(completion);
        this.repository = mapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The value is stored before re-entry, so emit sees it once it is called with this
        // continuation.
        this.result = result;
        // Sign bit tells the repository method that it is being resumed.
        this.label |= IntCompanionObject.MIN_VALUE;
        return this.repository.emit(null, this);
    }
}
