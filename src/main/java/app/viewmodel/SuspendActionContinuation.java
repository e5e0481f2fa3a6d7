/*
 * Stores a resumed value and re-enters ValueCollector.emit with a null value and itself as
 * continuation.
 */
package app.viewmodel;

import m7.c_2;

public final class SuspendActionContinuation extends c_2 {
    public Object result;
    public int label;
    public final ValueCollector collector;

    public SuspendActionContinuation(ValueCollector collector, k7.e continuation) {
        super(continuation);
        this.collector = collector;
    }

    /**
     * 0x80000000 sets the top bit of label and keeps every lower bit.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return collector.emit(null, this);
    }
}
