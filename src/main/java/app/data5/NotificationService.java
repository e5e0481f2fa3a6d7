package app.data5;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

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
    public final Object setNotificationsEnabled(final boolean b, final Continuation continuation) {
        final UsageRepository repository = (UsageRepository) owner.payload;
        return BuildersKt.withContext(Dispatchers.getIO(), new ToggleFlagContinuation(repository, null, b), continuation);
    }
}
