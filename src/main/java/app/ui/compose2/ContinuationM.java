package app.ui.compose2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationM extends ContinuationImpl {
    public Object result;
    public int label;
    public final GestureHost owner;

    public ContinuationM(GestureHost owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit marks this call as a resume of this continuation, not a fresh call.
        this.label |= 0x80000000;
        return this.owner.awaitRelease(this);
    }
}
