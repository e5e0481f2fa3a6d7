/*
 * Wraps an upstream Flow so that each collection passes through a NotificationFilter built with
 * the blocking service and a mode. collect wraps the downstream collector in that filter, collects
 * upstream with it, and reports a finished collection as Unit.
 */
package app.notifications.blocking;

import com.fenvarex.appdetox.qualitytimeforself.core.notifications.BlockNotificationService;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class NotificationFlowCollector implements Flow {

    /**
     * Variant 0 builds the filter in mode 0; any other value, not only 1, uses mode 1.
     */
    public final int variant;

    public final Flow upstream;

    public final BlockNotificationService service;

    public NotificationFlowCollector(Flow upstream, BlockNotificationService service, int variant) {
        this.variant = variant;
        this.upstream = upstream;
        this.service = service;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.variant) {
            case 0:
                NotificationFilter notificationFilter = new NotificationFilter(collector, this.service, 0);
                // Each collect call creates a new filter, so no filter state is shared between
                // collectors.
                Object result = this.upstream.collect(notificationFilter, continuation);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // If upstream suspends, the marker is returned unchanged so the caller suspends
                // too. Any other result becomes Unit.
                return result == coroutineSingletons ? result : Unit.INSTANCE;
            default:
                NotificationFilter notificationFilter2 = new NotificationFilter(collector, this.service, 1);
                Object result2 = this.upstream.collect(notificationFilter2, continuation);
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result2 == coroutineSingletons2 ? result2 : Unit.INSTANCE;
        }
    }
}
