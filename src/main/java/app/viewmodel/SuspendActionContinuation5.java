package app.viewmodel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendActionContinuation5 extends ContinuationImpl {
    public Object result;
    public int label;

    public final ValueCollector collector;

    public SuspendActionContinuation5(ValueCollector function, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = function;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resume before collector.emit runs again with this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
