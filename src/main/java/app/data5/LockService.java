package app.data5;

import app.dao.UsageRepository;
import app.datastore.actions.SetBoolValueContinuation;
import app.service.ServiceBase;
import app.viewmodel.TaggedHolder;

public final class LockService extends ServiceBase {
    public final TaggedHolder owner;

    public LockService(TaggedHolder owner) {
        this.owner = owner;
    }

    /**
     * Writes b through SetBoolValueContinuation, b after null; the payload cast needs a
     * UsageRepository.
     */
    public final Object setLockEnabled(final boolean b, final k7.e continuation) {
        final UsageRepository repository = (UsageRepository) owner.payload;
        return I7.I_2.L(I7.S_2.b, new SetBoolValueContinuation(repository, null, b), continuation);
    }
}
