/*
 * This continuation state serves a suspending emit on the captured handler. On resume it stores
 * the result, flags the label and re-enters emit with itself as the continuation.
 */
package app.viewmodel;

import app.coroutine.base.ContinuationBase;
import app.flow.FlowCollector;
import app.ui.compose.UsageActionHandler;

public final class FlowCollectContinuation2 extends ContinuationBase {
    public FlowCollector flow;

    public final UsageActionHandler source;

    /**
     * label holds the resume point, and its top bit is set on each resumption.
     */
    public int label;

    /**
     * result holds the value or failure delivered on the latest resume.
     */
    public Object result;

    public FlowCollectContinuation2(UsageActionHandler usageActionHandler, k7.e continuation) {
        super(continuation);
        this.source = usageActionHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the call as a resumption before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
