/*
 * Passes a long value from callers to ServiceCalls.setTime, using the UsageRepository held as its
 * TaggedHolder's payload.
 */
package app.data5;

import app.dao.UsageRepository;
import app.datastore.actions.SetTimeContinuation;
import app.service.ServiceBase;
import app.viewmodel.TaggedHolder;
import kotlin.coroutines.Continuation;

public final class BreakService extends ServiceBase {
    public final TaggedHolder owner;

    public BreakService(TaggedHolder owner) {
        this.owner = owner;
    }

    public final Object setBreakDuration(final long n, final Continuation continuation) {
        // A non-null payload of any other type makes this cast throw ClassCastException.
        final UsageRepository repository = (UsageRepository) owner.payload;
        return ServiceCalls.setTime(repository, n, continuation);
    }
}
