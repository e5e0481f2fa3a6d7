/*
 * Continuation for GestureHost.cancelGesture, with slots for the current host and mutex; resuming
 * stores the result, sets the top bit of label and calls cancelGesture with itself.
 */
package app.ui.compose2;

public final class ContinuationO extends m7.c_2 {
    public GestureHost current;
    public S7.d_2 mutex;
    public Object result;
    public int label;
    public final GestureHost owner;

    public ContinuationO(GestureHost owner, k7.e continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.cancelGesture(this);
    }
}
