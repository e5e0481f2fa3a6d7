package app.data5;

import app.dao.UsageRepository;
import app.datastore.actions.SetLastSyncTimeUpdate;
import app.service.ServiceBase;
import app.viewmodel.TaggedHolder;

public final class GoalService extends ServiceBase {
    public final TaggedHolder owner;

    public GoalService(TaggedHolder owner) {
        this.owner = owner;
    }

    /**
     * Writes n through SetLastSyncTimeUpdate, n before null; the payload must be a
     * UsageRepository.
     */
    public final Object setGoalMinutes(final long n, final k7.e continuation) {
        final UsageRepository repository = (UsageRepository) owner.payload;
        return I7.I_2.L(I7.S_2.b, new SetLastSyncTimeUpdate(repository, n, null), continuation);
    }
}
