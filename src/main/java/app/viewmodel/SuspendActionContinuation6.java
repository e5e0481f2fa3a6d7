package app.viewmodel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendActionContinuation6 extends ContinuationImpl {
    public Object result;
    public int label;

    public final ValueCollector collector;

    public SuspendActionContinuation6(ValueCollector action, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = action;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags this frame as resumed, so emit continues where it
        // stopped.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
