/*
 * Continuation object for PointerEventsKt.awaitPointerEvents. It keeps the pass, scope and label
 * fields across a suspension, stores the value it is resumed with in result, and calls
 * awaitPointerEvents again with itself when resumed.
 */
package app.ui.compose2;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerEventPass;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PointerAwaitContinuation extends ContinuationImpl {
    public PointerEventPass pass;
    public AwaitPointerEventScope scope;
    public Object result;
    public int label;

    public PointerAwaitContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the resumption before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return PointerEventsKt.awaitPointerEvents(null, null, this);
    }
}
