/*
 * Continuation for ListScrollFlow.emit. It captures the value the suspended call resumed with and
 * calls emit again with itself, letting emit continue from the step it stored in label.
 */
package app.usage.ui;

import app.ui.compose.ListScrollFlow;
import m7.c_2;

public final class SuspendLoadContinuation extends c_2 {
    public Object result;
    public int label;
    public final ListScrollFlow owner;

    public SuspendLoadContinuation(ListScrollFlow listScrollFlow, k7.e continuation) {
        super(continuation);
        this.owner = listScrollFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as resumed for the suspend state machine
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
