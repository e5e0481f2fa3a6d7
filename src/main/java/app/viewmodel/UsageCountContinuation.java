/*
 * This continuation state serves a suspending collect on the captured ResultCollector. On resume
 * it stores the result, flags the label and calls collect again with itself as the continuation
 * and null as the first argument.
 */
package app.viewmodel;

import app.coroutine.base.ContinuationBase;
import app.flow.FlowCollector;
import app.ui.compose.ResultCollector;

public final class UsageCountContinuation extends ContinuationBase {
    public ResultCollector dataSource;

    public FlowCollector collector;

    public final ResultCollector repository;

    /**
     * label holds the resume point, and the top bit set on each resume marks that collect is being
     * re-entered.
     */
    public int label;

    public Object result;

    public UsageCountContinuation(ResultCollector repository, k7.e continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the call as a resumption before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.repository.collect(null, this);
    }
}
