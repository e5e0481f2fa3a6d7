package app.data5;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import app.dao.UsageRepository;
import app.datastore.actions.SetTimeContinuation;
import app.service.ServiceBase;
import app.viewmodel.TaggedHolder;

public final class BreakService extends ServiceBase {
    public final TaggedHolder owner;

    public BreakService(TaggedHolder owner) {
        this.owner = owner;
    }

    /**
     * Writes n through SetTimeContinuation, n before null; the payload must be a UsageRepository.
     */
    public final Object setBreakDuration(final long n, final Continuation continuation) {
        final UsageRepository repository = (UsageRepository) owner.payload;
        return BuildersKt.withContext(Dispatchers.getIO(), new SetTimeContinuation(repository, n, null), continuation);
    }
}
