/*
 * Stores the progress of one suspended FlowMapper.emit call. label holds the step to resume at,
 * and result holds the value or failure delivered on resume.
 */
package app.datastore.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.IntCompanionObject;

public final class UpdateContinuation  extends ContinuationImpl {

    public int label;
    public final FlowMapper repository;
    public Object result;

    public UpdateContinuation(FlowMapper mapper, Continuation completion) {
        super(completion);
        this.repository = mapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // result has to be in place before emit is called again with this object.
        this.result = result;
        // Sign bit tells the repository method that it is being resumed.
        this.label |= IntCompanionObject.MIN_VALUE;
        return this.repository.emit(null, this);
    }
}
