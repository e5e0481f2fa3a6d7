/*
 * Forwards a long to ServiceCalls.setFirstLaunchTime with the UsageRepository taken from the
 * TaggedHolder payload.
 */
package app.data5;

import app.dao.UsageRepository;
import app.datastore.actions.SetFirstLaunchTimeUpdate;
import app.service.ServiceBase;
import app.viewmodel.TaggedHolder;
import kotlin.coroutines.Continuation;

public final class StatsService extends ServiceBase {
    public final TaggedHolder owner;

    public StatsService(TaggedHolder owner) {
        this.owner = owner;
    }

    public final Object setStatsWindow(final long n, final Continuation continuation) {
        // Neither n nor the continuation is checked here; a non-null payload that isn't a
        // UsageRepository throws ClassCastException.
        final UsageRepository repository = (UsageRepository) owner.payload;
        return ServiceCalls.setFirstLaunchTime(repository, n, continuation);
    }
}
