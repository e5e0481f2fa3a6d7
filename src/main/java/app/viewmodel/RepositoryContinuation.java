/*
 * This continuation state serves a suspending load on the captured RepositoryLoader. Resuming
 * saves the result, sets the label's top bit and calls load again with this object and a null
 * first argument.
 */
package app.viewmodel;

import app.coroutine.base.ContinuationBase;

public final class RepositoryContinuation extends ContinuationBase {
    public final RepositoryLoader repository;

    /**
     * label holds the resume point, and its sign bit marks that load is being re-entered.
     */
    public int label;

    public Object result;

    public RepositoryContinuation(RepositoryLoader repository, k7.e continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the call as a resumption before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.repository.load(null, this);
    }
}
