package app.ui.compose2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class ContinuationO extends ContinuationImpl {
    public GestureHost current;
    public Mutex mutex;
    public Object result;
    public int label;
    public final GestureHost owner;

    public ContinuationO(GestureHost owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit tells cancelGesture to continue from label instead of starting over.
        this.label |= 0x80000000;
        return this.owner.cancelGesture(this);
    }
}
