/*
 * Carries a suspended ResultCollector.collectRange call: besides owner, label and the resumed
 * value in first, it has slots for a second ResultCollector, an L7.j, two AppInfo values and a
 * name. invokeSuspend records the value, sets label's sign bit and calls collectRange again with
 * null and itself.
 */
package app.ui.compose2;

import app.data4.AppInfo;
import app.ui.compose.ResultCollector;

// Continuation state of ResultCollector.collectRange.
public final class FetchSuspendContinuation extends m7.c_2 {
    public Object first;
    public ResultCollector source;
    public final ResultCollector owner;
    public int label;
    public L7.j flow;
    public AppInfo firstStore;
    public AppInfo secondStore;
    public String name;

    public FetchSuspendContinuation(ResultCollector resultCollector, k7.e continuation) {
        super(continuation);
        this.owner = resultCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.first = obj;
        this.label |= Integer.MIN_VALUE;

        return owner.collectRange(null, this);
    }
}
