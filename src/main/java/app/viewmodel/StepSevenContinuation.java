/*
 * Continuation state for UsageActionHandler.emit. Resuming saves the result, flags the label and
 * re-enters emit with null and this continuation.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.ui.compose.UsageActionHandler;

public final class StepSevenContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UsageActionHandler source;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption; the lower bits of label keep the step.
        this.label = Integer.MIN_VALUE | this.label;
        return this.source.emit(null, this);
    }

    public StepSevenContinuation(UsageActionHandler obj, Continuation continuation) {
        super(continuation);
        this.source = obj;
    }
}
