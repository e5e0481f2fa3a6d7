/*
 * This continuation state serves a suspending collect on the captured flow mapper. On resume it
 * records the result, flags the label and calls collect again with itself, passing null as the
 * first argument.
 */
package app.viewmodel;

import app.coroutine.base.ContinuationBase;
import app.datastore.flow.FlowMapper;

public final class FlowContinuation extends ContinuationBase {
    public final FlowMapper flowSource;

    public int label;

    /**
     * result holds the value delivered on the latest resume.
     */
    public Object result;

    public FlowContinuation(FlowMapper flowMapper, k7.e continuation) {
        super(continuation);
        this.flowSource = flowMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the call as a resumption before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.flowSource.collect(null, this);
    }
}
