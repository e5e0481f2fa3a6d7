package app.ui.compose2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

import app.data4.AppInfo;
import app.ui.compose.ResultCollector;

// Continuation state of ResultCollector.collectRange.
public final class FetchSuspendContinuation extends ContinuationImpl {
    public Object first;
    public ResultCollector source;
    public final ResultCollector owner;
    public int label;
    public FlowCollector flow;
    public AppInfo firstStore;
    public AppInfo secondStore;
    public String name;

    public FetchSuspendContinuation(ResultCollector resultCollector, Continuation continuation) {
        super(continuation);
        this.owner = resultCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Holds the value handed back on resume.
        this.first = obj;
        // The sign bit of label marks a resume of collectRange; the null argument is a
        // placeholder.
        this.label |= Integer.MIN_VALUE;

        return owner.collectRange(null, this);
    }
}
