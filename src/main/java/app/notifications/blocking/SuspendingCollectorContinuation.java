package app.notifications.blocking;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingCollectorContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final NotificationFilter filter;

    public SuspendingCollectorContinuation(NotificationFilter filter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.filter = filter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit tells filter.a to resume from this frame rather than start a new call.
        this.label |= Integer.MIN_VALUE;
        return this.filter.a(null, this);
    }
}
