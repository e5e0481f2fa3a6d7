/*
 * Holds the suspended state of a pointer-event wait: the scope, the pass, the unconsumed flag, the
 * last result and the label.
 */
package app.ui.compose2;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerEventPass;

public final class AwaitPointerEventContinuation extends m7.c_2 {
    public AwaitPointerEventScope scope;
    public PointerEventPass pass;
    public boolean unconsumed;
    public Object result;
    public int label;

    public AwaitPointerEventContinuation(k7.e continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label, then calls PointerEventsKt.awaitEvent again with this object
        // as its continuation.
        this.label |= 0x80000000;
        return PointerEventsKt.awaitEvent(null, false, null, this);
    }
}
