/*
 * Carries the resumed value and state label for a suspended ValueCollector.emit call and re-enters
 * emit with itself.
 */
package app.viewmodel;

import m7.c_2;

public final class SuspendActionContinuation7 extends c_2 {
    public Object result;
    public int label;

    public final ValueCollector collector;

    public SuspendActionContinuation7(ValueCollector action, k7.e continuation) {
        super(continuation);
        this.collector = action;
    }

    /**
     * Sets the top bit of label and passes null and this continuation back to emit.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
