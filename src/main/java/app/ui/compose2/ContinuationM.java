/*
 * Continuation for GestureHost.awaitRelease: resuming stores the result, sets the top bit of label
 * and calls awaitRelease again with this object.
 */
package app.ui.compose2;

public final class ContinuationM extends m7.c_2 {
    public Object result;
    public int label;
    public final GestureHost owner;

    public ContinuationM(GestureHost owner, k7.e continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.awaitRelease(this);
    }
}
