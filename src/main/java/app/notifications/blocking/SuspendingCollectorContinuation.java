package app.notifications.blocking;

import m7.c_2;

public final class SuspendingCollectorContinuation extends c_2 {

    public Object result;

    public int label;

    public final NotificationFilter filter;

    public SuspendingCollectorContinuation(NotificationFilter filter, k7.e continuation) {
        super(continuation);
        this.filter = filter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit tells filter.emit to resume from this frame rather than start a new call.
        this.label |= Integer.MIN_VALUE;
        return this.filter.emit(null, this);
    }
}
