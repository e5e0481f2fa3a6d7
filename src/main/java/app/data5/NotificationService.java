/*
 * Sends a boolean on to ServiceCalls.toggleFlag with the UsageRepository taken from the
 * TaggedHolder payload.
 */
package app.data5;

import app.dao.UsageRepository;
import app.datastore.actions.ToggleFlagContinuation;
import app.service.ServiceBase;
import app.viewmodel.TaggedHolder;
import kotlin.coroutines.Continuation;

public final class NotificationService extends ServiceBase {
    public final TaggedHolder owner;

    public NotificationService(TaggedHolder owner) {
        this.owner = owner;
    }

    /**
     * Nothing is checked or changed here: b and the continuation reach toggleFlag as given, and
     * its result is returned directly.
     */
    public final Object setNotificationsEnabled(final boolean b, final Continuation continuation) {
        final UsageRepository repository = (UsageRepository) owner.payload;
        return ServiceCalls.toggleFlag(repository, b, continuation);
    }
}
