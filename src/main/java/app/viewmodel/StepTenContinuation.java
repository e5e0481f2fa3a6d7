/*
 * Continuation state for StepOwner.step. When resumed it stores the result, flags the label and
 * calls step again with null and itself.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepTenContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StepOwner repository;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption; the remaining bits still hold the step.
        this.label = Integer.MIN_VALUE | this.label;
        return this.repository.step(null, this);
    }

    public StepTenContinuation(StepOwner stepRepository, Continuation continuation) {
        super(continuation);
        this.repository = stepRepository;
    }
}
