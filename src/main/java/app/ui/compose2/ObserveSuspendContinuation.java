/*
 * Holds a suspended UsageActionHandler.collectOverlap call: owner, label and the resumed value in
 * first, plus slots for another UsageActionHandler, an L7.j, two AppInfo values and a name.
 * invokeSuspend saves the value, sets label's sign bit and calls collectOverlap again with null
 * and itself.
 */
package app.ui.compose2;

import app.data4.AppInfo;
import app.ui.compose.UsageActionHandler;

// Continuation state of UsageActionHandler.collectOverlap.
public final class ObserveSuspendContinuation extends m7.c_2 {
    public Object first;
    public UsageActionHandler source;
    public final UsageActionHandler owner;
    public int label;
    public L7.j flow;
    public AppInfo firstStore;
    public AppInfo secondStore;
    public String name;

    public ObserveSuspendContinuation(UsageActionHandler usageActionHandler, k7.e continuation) {
        super(continuation);
        this.owner = usageActionHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.first = obj;
        this.label |= Integer.MIN_VALUE;

        return owner.collectOverlap(null, this);
    }
}
