/*
 * Stores a resumed value and re-enters ValueCollector.emit with a null value and itself as the
 * continuation.
 */
package app.viewmodel;

import m7.c_2;

public final class SuspendActionContinuation8 extends c_2 {
    public Object result;
    public int label;

    public final ValueCollector collector;

    public SuspendActionContinuation8(ValueCollector action, k7.e continuation) {
        super(continuation);
        this.collector = action;
    }

    /**
     * Integer.MIN_VALUE turns on the top bit of label and leaves the lower bits unchanged.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
