package app.viewmodel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendActionContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;

    public final ValueCollector collector;

    public SuspendActionContinuation2(ValueCollector action, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = action;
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
