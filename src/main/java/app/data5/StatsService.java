package app.data5;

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
    public final Object setStatsWindow(final long n, final k7.e continuation) {
        final UsageRepository repository = (UsageRepository) owner.payload;
        return I7.I_2.L(I7.S_2.b, new SetFirstLaunchTimeUpdate(repository, n, null), continuation);
    }
}
