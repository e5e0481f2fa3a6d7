/*
 * Resumption frame for a suspended NotificationFilter.emit call; it holds the filter, the latest
 * result and the label, and invokeSuspend passes itself back to emit.
 */
package app.notifications.blocking;

import m7.c_2;

public final class CollectorContinuation extends c_2 {

    public Object result;

    public int label;

    public final NotificationFilter filter;

    public CollectorContinuation(NotificationFilter filter, k7.e continuation) {
        super(continuation);
        this.filter = filter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit marks re-entry, so filter.emit resumes from this frame.
        this.label |= Integer.MIN_VALUE;
        return this.filter.emit(null, this);
    }
}
