package app.ui.compose2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

import app.data4.AppInfo;
import app.ui.compose.UsageActionHandler;

// Continuation state of UsageActionHandler.collectOverlap.
public final class ObserveSuspendContinuation extends ContinuationImpl {
    public Object first;
    public UsageActionHandler source;
    public final UsageActionHandler owner;
    public int label;
    public FlowCollector flow;
    public AppInfo firstStore;
    public AppInfo secondStore;
    public String name;

    public ObserveSuspendContinuation(UsageActionHandler usageActionHandler, Continuation continuation) {
        super(continuation);
        this.owner = usageActionHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Holds the value delivered when collectOverlap resumes.
        this.first = obj;
        // The sign bit of label marks a resume of collectOverlap; the null argument is a
        // placeholder.
        this.label |= Integer.MIN_VALUE;

        return owner.collectOverlap(null, this);
    }
}
