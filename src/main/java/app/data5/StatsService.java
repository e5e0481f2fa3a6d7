package app.data5;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import app.dao.UsageRepository;
import app.datastore.actions.SetFirstLaunchTimeUpdate;
import app.service.ServiceBase;
import app.viewmodel.TaggedHolder;

public final class StatsService extends ServiceBase {
    public final TaggedHolder owner;

    public StatsService(TaggedHolder owner) {
        this.owner = owner;
    }

    /**
     * Writes n through SetFirstLaunchTimeUpdate, n before null; owner.payload must be a
     * UsageRepository.
     */
    public final Object setStatsWindow(final long n, final Continuation continuation) {
        final UsageRepository repository = (UsageRepository) owner.payload;
        return BuildersKt.withContext(Dispatchers.getIO(), new SetFirstLaunchTimeUpdate(repository, n, null), continuation);
    }
}
