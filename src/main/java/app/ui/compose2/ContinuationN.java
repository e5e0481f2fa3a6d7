/*
 * Continuation for GestureHost.dispatchEvents, with a slot for the current host; resuming stores
 * the result, sets the top bit of label and calls dispatchEvents with itself.
 */
package app.ui.compose2;

public final class ContinuationN extends m7.c_2 {
    public GestureHost current;
    public Object result;
    public int label;
    public final GestureHost owner;

    public ContinuationN(GestureHost owner, k7.e continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.dispatchEvents(this);
    }
}
