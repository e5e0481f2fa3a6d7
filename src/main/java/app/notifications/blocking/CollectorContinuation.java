package app.notifications.blocking;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectorContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final NotificationFilter filter;

    public CollectorContinuation(NotificationFilter filter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.filter = filter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit marks re-entry, so filter.a resumes from this frame.
        this.label |= Integer.MIN_VALUE;
        return this.filter.a(null, this);
    }
}
