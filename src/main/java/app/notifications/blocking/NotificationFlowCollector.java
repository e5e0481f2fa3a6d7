package app.notifications.blocking;

import com.fenvarex.appdetox.qualitytimeforself.core.notifications.BlockNotificationService;

import app.util3.p_2;

public final class NotificationFlowCollector implements L7.i {

    public final int variant;

    public final L7.i upstream;

    public final BlockNotificationService service;

    public NotificationFlowCollector(L7.i upstream, BlockNotificationService service, int variant) {
        this.variant = variant;
        this.upstream = upstream;
        this.service = service;
    }

    /**
     * Every upstream value first passes through a NotificationFilter built with this collector's
     * service and mode.
     */
    @Override
    public final Object c(L7.j collector, k7.e continuation) {
        // Variant 0 uses filter mode 0. Every other variant uses mode 1.
        switch (this.variant) {
            case 0:
                NotificationFilter notificationFilter = new NotificationFilter(collector, this.service, 0);
                Object result = this.upstream.c(notificationFilter, continuation);
                l7.a_2 coroutineSingletons = l7.a_2.COROUTINE_SUSPENDED;
                // If upstream suspends, the marker is returned unchanged so the caller suspends
                // too. Any other result becomes p_2.a.
                return result == coroutineSingletons ? result : p_2.a;
            default:
                NotificationFilter notificationFilter2 = new NotificationFilter(collector, this.service, 1);
                Object result2 = this.upstream.c(notificationFilter2, continuation);
                l7.a_2 coroutineSingletons2 = l7.a_2.COROUTINE_SUSPENDED;
                return result2 == coroutineSingletons2 ? result2 : p_2.a;
        }
    }
}
