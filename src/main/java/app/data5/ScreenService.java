package app.data5;

import app.dao.UsageRepository;
import app.datastore.actions.SetPrimaryFlagCoroutine;
import app.service.ServiceBase;
import app.viewmodel.TaggedHolder;

public final class ScreenService extends ServiceBase {
    public final TaggedHolder owner;

    public ScreenService(TaggedHolder owner) {
        this.owner = owner;
    }

    /**
     * Writes b through SetPrimaryFlagCoroutine; b comes after null here, and the cast needs a
     * UsageRepository payload.
     */
    public final Object setScreenEnabled(final boolean b, final k7.e continuation) {
        final UsageRepository repository = (UsageRepository) owner.payload;
        return I7.I_2.L(I7.S_2.b, new SetPrimaryFlagCoroutine(repository, null, b), continuation);
    }
}
