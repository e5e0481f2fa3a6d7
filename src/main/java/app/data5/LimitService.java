package app.data5;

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
    public final Object setLimitMinutes(final long n, final k7.e continuation) {
        final UsageRepository repository = (UsageRepository) owner.payload;
        return I7.I_2.L(I7.S_2.b, new SetLongValueContinuation(repository, n, null), continuation);
    }
}
