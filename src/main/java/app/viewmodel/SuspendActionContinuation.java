package app.viewmodel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendActionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ValueCollector collector;

    public SuspendActionContinuation(ValueCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // 0x80000000 is Integer.MIN_VALUE; the sign bit marks this frame as resumed before emit
        // runs again.
        this.label |= 0x80000000;
        return collector.emit(null, this);
    }
}
