package app.data5;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import app.dao.UsageRepository;
import app.datastore.actions.SetLongValueContinuation;
import app.service.ServiceBase;
import app.viewmodel.TaggedHolder;

public final class LimitService extends ServiceBase {
    public final TaggedHolder owner;

    public LimitService(TaggedHolder owner) {
        this.owner = owner;
    }

    /**
     * Writes n through SetLongValueContinuation; unlike the boolean setters, n comes before null.
     */
    public final Object setLimitMinutes(final long n, final Continuation continuation) {
        final UsageRepository repository = (UsageRepository) owner.payload;
        return BuildersKt.withContext(Dispatchers.getIO(), new SetLongValueContinuation(repository, n, null), continuation);
    }
}
