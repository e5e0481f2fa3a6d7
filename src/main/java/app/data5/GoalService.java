/*
 * Forwards a long from setGoalMinutes to ServiceCalls.setLastSyncTime against the UsageRepository
 * stored as the TaggedHolder payload.
 */
package app.data5;

import app.dao.UsageRepository;
import app.datastore.actions.SetLastSyncTimeUpdate;
import app.service.ServiceBase;
import app.viewmodel.TaggedHolder;
import kotlin.coroutines.Continuation;

public final class GoalService extends ServiceBase {
    public final TaggedHolder owner;

    public GoalService(TaggedHolder owner) {
        this.owner = owner;
    }

    public final Object setGoalMinutes(final long n, final Continuation continuation) {
        // Fails with ClassCastException if the payload is non-null and not a UsageRepository.
        final UsageRepository repository = (UsageRepository) owner.payload;
        return ServiceCalls.setLastSyncTime(repository, n, continuation);
    }
}
