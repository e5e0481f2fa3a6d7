package app.data5;

import app.dao.UsageRepository;
import app.datastore.actions.ToggleFlagContinuation;
import app.service.ServiceBase;
import app.viewmodel.TaggedHolder;

public final class NotificationService extends ServiceBase {
    public final TaggedHolder owner;

    public NotificationService(TaggedHolder owner) {
        this.owner = owner;
    }

    /**
     * Writes b through ToggleFlagContinuation, b after null; owner.payload must be a
     * UsageRepository.
     */
    public final Object setNotificationsEnabled(final boolean b, final k7.e continuation) {
        final UsageRepository repository = (UsageRepository) owner.payload;
        return I7.I_2.L(I7.S_2.b, new ToggleFlagContinuation(repository, null, b), continuation);
    }
}
