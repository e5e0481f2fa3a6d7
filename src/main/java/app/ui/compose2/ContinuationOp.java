/*
 * Continuation for UsageActionHandler.emit; resuming stores the result, sets the top bit of label
 * and calls emit again with a null value and this object.
 */
package app.ui.compose2;

import app.ui.compose.UsageActionHandler;

public final class ContinuationOp extends m7.c_2 {
    public Object result;
    public int label;
    public final UsageActionHandler handler;

    public ContinuationOp(UsageActionHandler handler, k7.e continuation) {
        super(continuation);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.handler.emit(null, this);
    }
}
